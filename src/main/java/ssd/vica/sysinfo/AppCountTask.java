/*
 * Counts the owner's totalAppsCounter up to appAmount and posts a TotalAppsUpdater to the owner's
 * handler for each step, so the label is set there. The counter is a field on the owner and is not
 * reset, so a start above appAmount posts nothing.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

class AppCountTask implements Runnable
{
    final BatteryFragment owner;
    /**
     * Inclusive upper bound, fixed at construction and checked before every step.
     */
    final int appAmount;

    AppCountTask (BatteryFragment owner, int appAmount)
    {
        this.owner = owner;
        this.appAmount = appAmount;
    }

    @Override
    public void run()
    {
        // Counts totalAppsCounter up to appAmount inclusive every 10 ms. For example, 150 from 0
        // gives 151 posts, about 1.5 s. An interrupt is only logged.
        while (owner.totalAppsCounter <= appAmount)
        {
            // The updater reads totalAppsCounter when it runs, so it can show a later value than
            // the one current at post time.
            owner.handler.post(new TotalAppsUpdater(this));
            try
            {
                Thread.sleep(10);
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
            // The increment comes after the catches, so an interrupted sleep still moves the count
            // on.
            owner.totalAppsCounter++;
        }
    }
}
