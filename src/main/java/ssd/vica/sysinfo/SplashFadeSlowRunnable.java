/*
 * Background loop for the splash screen's slow fade. Each pass posts a SplashFadeSlowStepRunnable
 * to fadeSlowHandler, sleeps 3 seconds and increments the SplashScreenActivity's alphaLevel,
 * stopping once the value exceeds 255. The step reads alphaLevel when the handler runs it, not
 * when posted. Starting from 0, the loop posts 256 steps over about 768 seconds.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

/**
 * Runnable that continually repeats a task to show the staggered or time-lapse fade progression
 * animation for the splash message. Has a reference of the activity called
 * {@link SplashFadeSlowRunnable#activity}.
 */

class SplashFadeSlowRunnable implements Runnable
{
    final SplashScreenActivity activity;

    SplashFadeSlowRunnable(SplashScreenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            // alphaLevel is a field of the activity that the step runnable reads on the handler's
            // thread; this loop re-reads it on every pass.
            while (activity.alphaLevel <= 255)
            {
                activity.fadeSlowHandler.post(new SplashFadeSlowStepRunnable(this));
                try
                {
                    // Any exception from the sleep, an interrupt included, is only logged. The
                    // loop then increments alphaLevel and carries on, so an interrupt does not end
                    // the fade.
                    Thread.sleep(3000);
                }
                catch (ActivityNotFoundException e)
                {
                    Log.e("exception", "" + e);
                }
                catch (IllegalStateException e)
                {
                    Log.e("exception", "" + e);
                }
                catch (IllegalArgumentException e)
                {
                    Log.e("exception", "" + e);
                }
                catch (SecurityException e)
                {
                    Log.e("exception", "" + e);
                }
                catch (NullPointerException e)
                {
                    Log.e("exception", "" + e);
                }
                catch (Exception e)
                {
                    Log.e("exception", "" + e);
                }
                activity.alphaLevel++;
            }
        }
        catch (ActivityNotFoundException e)
        {
            Log.e("exception", "" + e);
        }
        catch (IllegalStateException e)
        {
            Log.e("exception", "" + e);
        }
        catch (IllegalArgumentException e)
        {
            Log.e("exception", "" + e);
        }
        catch (SecurityException e)
        {
            Log.e("exception", "" + e);
        }
        catch (NullPointerException e)
        {
            Log.e("exception", "" + e);
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
    }
}
