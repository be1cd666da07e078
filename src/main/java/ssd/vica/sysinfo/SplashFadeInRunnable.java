/*
 * Background loop for the splash screen's fade-in. Each pass posts a SplashFadeInStepRunnable to
 * fadeInHandler, sleeps 1.5 seconds and increments the SplashScreenActivity's alphaLevel, stopping
 * once the value exceeds 255. The posted step reads alphaLevel when the handler runs it, so the
 * view gets whatever value is current then. Starting from 0, the loop posts 256 steps over about
 * 384 seconds.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

/**
 * Runnable that continually repeats a task to show the staggered or time-lapse fade progression
 * animation for the splash message. Has a reference of the activity called
 *  {@link SplashFadeInRunnable#activity}.
 */

class SplashFadeInRunnable implements Runnable
{
    final SplashScreenActivity activity;

    SplashFadeInRunnable(SplashScreenActivity activity)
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
                activity.fadeInHandler.post(new SplashFadeInStepRunnable(this));
                try
                {
                    // Any exception from the sleep, an interrupt included, is only logged. The
                    // loop then increments alphaLevel and carries on, so an interrupt does not end
                    // the fade.
                    Thread.sleep(1500);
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
