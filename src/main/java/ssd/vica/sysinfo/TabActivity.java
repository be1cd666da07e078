/*
 * Hosts the main screen. A FragmentPagerAdapter builds one fragment per TAB_TITLES entry and keeps
 * all of them alive. The toggle icon and menu panel have listeners holding this activity, and the
 * options menu maps item ids straight onto MENU_SCREENS. exitDialog is shared with other
 * activities, which pass their own listener and may add buttons. The banner and interstitial ads
 * load at start and both report to onAdEvent.
 */
package ssd.vica.sysinfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The main screen: six tabs in a ViewPager, a floating menu (Facebook, share), the options menu
 * and the ads.
 */
public class TabActivity extends FragmentActivity
{
    /**
     * This order is the pager order. getItem must return the fragments in the same order, and the
     * last index falls to its default branch.
     */
    static final int[] TAB_TITLES = {R.string.tabHome, R.string.tabDevice, R.string.tabOs,
            R.string.tabBattery, R.string.tabDisplay, R.string.tabMemory};
    /** The options menu's entries, in the order of their item ids. */
    static final int[] MENU_TITLES = {R.string.options, R.string.moreApps, R.string.like};
    /**
     * Parallel to MENU_TITLES: entry i here is the screen for title i, so both arrays must keep
     * the same length and order.
     */
    static final Class[] MENU_SCREENS = {OptionActivity.class, MoreActivity.class, LikeApp.class};

    Vibrator vibrator;
    /**
     * Starts false to match the closing animations run in onCreate.
     */
    boolean menuOpen = false;
    View firstMenuButton, secondMenuButton, menuPanel, toggleIcon;
    Animation openAnimation, closeAnimation;
    AdView banner;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);

        vibrator         = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        firstMenuButton  = findViewById(R.id.btnFacebook);
        secondMenuButton = findViewById(R.id.btnShare);
        menuPanel        = findViewById(R.id.menuPanel);
        toggleIcon       = findViewById(R.id.btnMenuToggle);
        openAnimation    = AnimationUtils.loadAnimation(this, R.anim.menu_open);
        closeAnimation   = AnimationUtils.loadAnimation(this, R.anim.menu_close);

        // The menu starts closed: the panel and its buttons are hidden until the icon opens them.
        firstMenuButton.startAnimation(closeAnimation);
        secondMenuButton.startAnimation(closeAnimation);
        menuPanel.startAnimation(closeAnimation);

        toggleIcon.setOnClickListener(new ToggleClickListener(this));
        menuPanel.setOnClickListener(new AltToggleClickListener(this));
        firstMenuButton.setOnClickListener(new FacebookClickListener(this));
        secondMenuButton.setOnClickListener(new ShareClickListener(this));
        // The two menu buttons start unclickable, so taps on their hidden area do nothing.
        firstMenuButton.setClickable(false);
        secondMenuButton.setClickable(false);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // All six pages keep their views, as the fragments fill them once.
        pager.setOffscreenPageLimit(TAB_TITLES.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                switch (position)
                {
                    case 0:  return new AnimatedSplashActivity();
                    case 1:  return new DeviceFragment();
                    case 2:  return new OsInfoFragment();
                    case 3:  return new BatteryFragment();
                    case 4:  return new DisplayFragment();
                    // Position 5, the Memory tab, returns ProgressScreen, and so would any higher
                    // index.
                    default: return new ProgressScreen();
                }
            }

            @Override
            public int getCount()
            {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                // Indexes TAB_TITLES directly, so only positions 0 to 5 work; getCount keeps the
                // pager inside that range.
                return getString(TAB_TITLES[position]);
            }
        });

        banner = (AdView) findViewById(R.id.adBanner);
        banner.setAdListener(new BannerAdListener(this));
        banner.loadAd();
        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new InterstitialAdListener(this));
        interstitial.loadAd();
    }

    /** Both ad listeners end here: the banner shows, and the interstitial once it has loaded. */
    public void onAdEvent()
    {
        banner.setVisibility(View.VISIBLE);
        // The interstitial's state is checked on every ad event, so it shows at the first event
        // that arrives after it has loaded.
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }

    @Override
    public void onBackPressed()
    {
        exitDialog(this, new ExitDialogListener2(this)).show();
    }

    /** The exit dialog that back opens on the app's screens: Yes and No on one listener. */
    static AlertDialog.Builder exitDialog(Context context, DialogInterface.OnClickListener listener)
    {
        // Returns the builder unshown, so callers can add buttons before show(), as OptionActivity
        // adds a neutral one.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.exitTitle)
                .setMessage(R.string.exitMessage)
                .setPositiveButton(R.string.yes, listener)
                .setNegativeButton(R.string.no, listener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        for (int i = 0; i < MENU_TITLES.length; i++)
        {
            // Both the item id and the order equal the index i, which onOptionsItemSelected relies
            // on to look up MENU_SCREENS.
            menu.add(Menu.NONE, i, i, MENU_TITLES[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Every selected item is looked up as one of the three, so item 1 opens MoreActivity; any
        // other id would be out of range for MENU_SCREENS.
        startActivity(new Intent(this, MENU_SCREENS[item.getItemId()]));
        return true;
    }
}
