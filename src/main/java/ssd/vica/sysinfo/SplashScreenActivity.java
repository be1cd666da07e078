/*
 * Shows the splash layout and starts two fade threads that share alphaLevel and can post through
 * the two handlers created here. It then schedules TabLaunchRunnable on this thread's looper after
 * 3000 ms.
 */
package ssd.vica.sysinfo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

/**
 * The launcher: fades in the logo and the app's name, then opens TabActivity after 3000 ms.
 */
public class SplashScreenActivity extends Activity
{
    /** Shared by both fade threads, each of which steps it. */
    int alphaLevel = 0;
    Handler fadeInHandler, fadeSlowHandler;
    View fadeInView, fadeSlowView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        fadeInView      = findViewById(R.id.imgSplashLogo);
        fadeSlowView    = findViewById(R.id.textSplashName);
        fadeInHandler   = new Handler();
        fadeSlowHandler = new Handler();

        new Thread(new SplashFadeInRunnable(this)).start();
        new Thread(new SplashFadeSlowRunnable(this)).start();

        // The delay counts from onCreate, not from the end of the fades, so the launch runnable
        // runs after 3000 ms whether or not a fade has finished.
        fadeInHandler.postDelayed(new TabLaunchRunnable(this), 3000);
    }
}
