package ssd.vica.sysinfo;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Runnable for the {@link SplashFadeSlowRunnable} to call Fade-In Step Animation repeatedly.
 * Has a reference of the fading program called {@link SplashFadeSlowStepRunnable#fadeRunnable}.
 */

class SplashFadeSlowStepRunnable implements Runnable
{
    final SplashFadeSlowRunnable fadeRunnable;

    SplashFadeSlowStepRunnable(SplashFadeSlowRunnable fadeRunnable)
    {
        this.fadeRunnable = fadeRunnable;
    }

    /**
     * Lint-only annotation, with no runtime API-level check.
     */
    @TargetApi (Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void run()
    {
        // Runs on fadeSlowHandler's thread and uses alphaLevel as it stands at that moment.
        fadeRunnable.activity.fadeSlowView.setAlpha(fadeRunnable.activity.alphaLevel);
    }
}
