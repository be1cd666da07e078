/*
 * Shows three choices with a banner ad, and each button has its own listener holding this
 * activity. performAction opens MoreActivity, and handleAdCallback is the only shown path that
 * makes the banner visible.
 */
package ssd.vica.sysinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * Opened after a boost: more apps, the pro version or rating, each of which closes it.
 */
public class PopUpAssociation extends Activity
{
    Vibrator vibrator;
    AdView   banner;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_up);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        findViewById(R.id.btnMoreApps).setOnClickListener(new PopUpActionListener(this));
        findViewById(R.id.btnProVersion).setOnClickListener(new PopUpConfirmListener(this));
        findViewById(R.id.btnRate).setOnClickListener(new PopUpDismissListener(this));

        banner = (AdView) findViewById(R.id.adBanner);
        banner.setAdListener(new PopUpAdListener(this));
        banner.loadAd();
    }

    public void performAction()
    {
        // Starts MoreActivity without finishing this one, so back from there returns here unless a
        // caller finishes it.
        startActivity(new Intent(this, MoreActivity.class));
    }

    public void handleAdCallback()
    {
        banner.setVisibility(View.VISIBLE);
    }
}
