/*
 * Drives the percent display through the receiver's fragment. Each step posts a
 * ScanPercentUpdater, which sets progressBar and progressText from levelCounter on the handler's
 * thread. levelCounter lives on the fragment, is shared with that updater and is not reset here.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

/**
 * Steps the shared levelCounter up to amount, posting a ScanPercentUpdater every 30 ms.
 */
class ScanCounterTask implements Runnable
{
    final BatteryStatusReceiver owner;
    /**
     * Inclusive bound: for example, 80 from 0 gives 81 posts, about 2.4 s at 30 ms each.
     */
    final int amount;

    ScanCounterTask (BatteryStatusReceiver owner, int amount)
    {
        this.owner = owner;
        this.amount = amount;
    }


    @Override
    public void run()
    {

        // owner.fragment is read again at every check, outside any try, so it must be non-null
        // before run starts.
        while (owner.fragment.levelCounter <= amount) {

            owner.fragment.handler.post(new ScanPercentUpdater(this));
            try {
                Thread.sleep(30);
            } catch (IllegalStateException e)
            {
                e.printStackTrace();
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            } catch (SecurityException e) {
                Log.e("exception", "" + e);
            } catch (IllegalArgumentException e) {
                Log.e("exception", "" + e);
            } catch (ActivityNotFoundException e) {
                Log.e("exception", "" + e);
            } catch (NullPointerException e) {
                Log.e("exception", "" + e);
            } catch (RuntimeException e) {
                Log.e("exception", "" + e);
            } catch (Exception e) {
                Log.e("exception", "" + e);
            }

            // The increment runs after the catches, so an interrupted sleep still advances the
            // count and the loop ends.
            owner.fragment.levelCounter++;

        }

    }
}
