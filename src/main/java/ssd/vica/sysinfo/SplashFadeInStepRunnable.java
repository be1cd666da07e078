package ssd.vica.sysinfo;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Runnable for the {@link SplashFadeInRunnable} to call Fade-In Step Animation repeatedly. Has a
 * reference of the fading program called {@link SplashFadeInStepRunnable#fadeRunnable}.
 */

class SplashFadeInStepRunnable implements Runnable
{
    final SplashFadeInRunnable fadeRunnable;

    SplashFadeInStepRunnable(SplashFadeInRunnable fadeRunnable)
    {
        this.fadeRunnable = fadeRunnable;
    }

    /**
     * The annotation only silences the lint API check. It adds no runtime guard for older devices.
     */
    @TargetApi (Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void run()
    {
        // Runs on fadeInHandler's thread and reads alphaLevel when it runs, not when it was
        // posted.
        fadeRunnable.activity.fadeInView.setAlpha(fadeRunnable.activity.alphaLevel);
    }
}
