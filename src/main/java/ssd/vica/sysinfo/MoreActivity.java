/*
 * Lists other apps, and each name text and each Get button gets its own listener class holding
 * this activity. Back asks before leaving, through the exit dialog shared with the tab screen. The
 * banner ad loads at start and becomes visible only when handleAdCallback runs.
 */
package ssd.vica.sysinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * More apps: a row per listing; its name and its Get button open it in the store.
 */
public class MoreActivity extends Activity
{
    Vibrator vibrator;
    AdView   banner;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Each listing has one listener for its name and a separate one for its Get button. The
        // cookbook row registers only its name, and the recipe text goes to MarketRateListener.
        findViewById(R.id.textMainApp).setOnClickListener(new RateMainAppListener(this));
        findViewById(R.id.btnGetMainApp).setOnClickListener(new RateMainAppAltListener(this));
        findViewById(R.id.textBatteryMagicPro).setOnClickListener(new RateBatteryMagicProListener(this));
        findViewById(R.id.btnGetBatteryMagicPro).setOnClickListener(new RateBatteryMagicProAltListener(this));
        findViewById(R.id.textCookbookMagic).setOnClickListener(new RateCookbookMagicListener(this));
        findViewById(R.id.textFlashMagic).setOnClickListener(new RateFlashMagicListener(this));
        findViewById(R.id.btnGetFlashMagic).setOnClickListener(new RateFlashMagicAltListener(this));
        findViewById(R.id.textJava8).setOnClickListener(new RateJava8AppListener(this));
        findViewById(R.id.btnGetJava8).setOnClickListener(new RateJava8AppAltListener(this));
        findViewById(R.id.textOptimizerPro).setOnClickListener(new RateOptimizerProListener(this));
        findViewById(R.id.btnGetOptimizerPro).setOnClickListener(new RateOptimizerProAltListener(this));
        findViewById(R.id.textRamCleaner).setOnClickListener(new RateRamCleanerListener(this));
        findViewById(R.id.btnGetRamCleaner).setOnClickListener(new RateRamCleanerAltListener(this));
        findViewById(R.id.textSystemDetailsPro).setOnClickListener(new RateSystemDetailsProListener(this));
        findViewById(R.id.btnGetSystemDetailsPro).setOnClickListener(new RateSystemDetailsProAltListener(this));
        findViewById(R.id.textUssdCodes).setOnClickListener(new RateUssdCodesListener(this));
        findViewById(R.id.btnGetUssdCodes).setOnClickListener(new RateUssdCodesAltListener(this));
        findViewById(R.id.textRecipe).setOnClickListener(new MarketRateListener(this));

        // The cast needs the layout's adBanner view to be an AdView. The listener is set before
        // loadAd, so no callback of this load can arrive without it.
        banner = (AdView) findViewById(R.id.adBanner);
        banner.setAdListener(new MoreActivityAdListener(this));
        banner.loadAd();
    }

    @Override
    public void onBackPressed()
    {
        // exitDialog supplies the title, the message and Yes and No, and both buttons report to
        // the one ExitConfirmDialogListener.
        TabActivity.exitDialog(this, new ExitConfirmDialogListener(this)).show();
    }

    public void handleAdCallback()
    {
        banner.setVisibility(View.VISIBLE);
    }
}
