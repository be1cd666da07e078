/*
 * Counts the owner's systemAppsCounter up to amount and posts a SystemAppsUpdater to the owner's
 * handler each step, so the label is set there with the count current when it runs. The sleeps
 * happen on the calling thread, between posts.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

class SystemAppsCountTask implements Runnable
{
    final BatteryFragment owner;
    /**
     * Inclusive bound, fixed at construction; a counter already above it means the loop body never
     * runs.
     */
    final int amount;

    SystemAppsCountTask (BatteryFragment owner, int amount)
    {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void run()
    {
        // Counts systemAppsCounter up to amount inclusive every 20 ms. For example, 40 from 0 gives
        // 41 posts, about 0.8 s. systemAppsCounter is not reset here.
        while (owner.systemAppsCounter <= amount)
        {
            owner.handler.post(new SystemAppsUpdater(this));
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                // An interrupt is printed and the loop goes on to the next step.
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
            // The increment comes after the catches, so each pass moves the counter on whatever
            // the sleep did.
            owner.systemAppsCounter++;
        }
    }
}
