package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

/**
 * Runnable that continually repeats a task to show the staggered or time-lapse fade progression
 * animation, posting each step from a non-UI thread. Has a reference of the activity called
 * {@link FadeLoopRunnable#outer}.
 */

@SuppressWarnings("WeakerAccess")
class FadeLoopRunnable implements Runnable
{
    final AnimatedSplashActivity outer;

    FadeLoopRunnable(AnimatedSplashActivity outer)
    {
        this.outer = outer;
    }

    /**
     * Must run off the UI thread, because it sleeps between steps. Each step is posted to
     * fadeHandler.
     */
    @Override
    public void run()
    {
        try
        {
            // Steps alphaLevel up to 255 inclusive, every 1500 ms. Starting from 0 that is 256
            // posts, about 384 s.
            while (outer.alphaLevel <= 255)
            {
                outer.fadeHandler.post(new FadeLoopStepRunnable(this));
                try
                {
                    Thread.sleep(1500);
                }
                catch (InterruptedException e)
                {
                    // An interrupt is printed and the loop carries on. The increment below still
                    // runs.
                    e.printStackTrace();
                }
                outer.alphaLevel++;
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
