/*
 * Steps the owner's alphaLevel up to 255, posting to the owner's handler one runnable with an
 * empty run per step and sleeping 20 ms between steps. The counter is a field on the owner, so any
 * code reading alphaLevel sees it climb as the loop runs. The loop itself changes no view.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

class AlphaFadeTask implements Runnable
{
    final BatteryFragment owner;

    AlphaFadeTask (BatteryFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // The bound is inclusive: from 0 this makes 256 steps of 20 ms, about 5.1 s. alphaLevel is
        // not reset here.
        while (owner.alphaLevel <= 255)
        {
            // Each post only queues a no-op on the handler's thread.
            owner.handler.post(new NoOpRunnable(this));
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                // An interrupt is printed and the loop carries on, so it does not cut the fade
                // short.
                e.printStackTrace();
            }
            catch (IllegalStateException e)
            {
                Log.e("exception", "" + e);
            }
            catch (ActivityNotFoundException e)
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

            // The count goes up after the sleep and its catches, so even a failed sleep advances
            // the loop toward its end.
            owner.alphaLevel++;
        }
    }
}
