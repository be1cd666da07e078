/*
 * Counts the owner's userAppsCounter up to amount, posting a ThreatUpdater to the owner's handler
 * and sleeping 20 ms each step. The counter is a field on the owner, shared with whatever reads
 * it, and is not reset here.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

class ThreatCountTask implements Runnable
{
    final BatteryFragment owner;
    /**
     * Inclusive upper bound, set once at construction.
     */
    final int amount;

    ThreatCountTask (BatteryFragment owner, int amount)
    {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void run()
    {
        // Counts userAppsCounter up to amount inclusive every 20 ms. For example, 10 from 0 gives
        // 11 posts, about 0.2 s. userAppsCounter is not reset here.
        while (owner.userAppsCounter <= amount)
        {
            // The posted ThreatUpdater runs on the handler's thread, later than the post, so the
            // counter may have moved on by then.
            owner.handler.post(new ThreatUpdater(this));
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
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
            // The increment runs after the catches, so an interrupted sleep still ends the step.
            owner.userAppsCounter++;
        }
    }

}
