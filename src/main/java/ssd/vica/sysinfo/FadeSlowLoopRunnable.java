/*
 * Background loop that drives the slow fade of the splash view. Each pass posts a
 * FadeSlowLoopStepRunnable to fadeSlowHandler, waits 3 seconds and increments the shared
 * alphaLevel, stopping once it passes 255. Started from 0, that is 256 posts over about 768
 * seconds.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

class FadeSlowLoopRunnable implements Runnable
{
    final AnimatedSplashActivity outer;

    FadeSlowLoopRunnable(AnimatedSplashActivity outer)
    {
        this.outer = outer;
    }

    @Override
    public void run()
    {
        try
        {
            while (outer.alphaLevel <= 255)
            {
                // The step reads alphaLevel when the handler runs it, not at the moment of this
                // post.
                outer.fadeSlowHandler.post(new FadeSlowLoopStepRunnable(this));
                try
                {
                    Thread.sleep(3000);
                }
                catch (InterruptedException e)
                {
                    // An interrupt is only printed; the loop keeps going and still increments
                    // alphaLevel.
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
