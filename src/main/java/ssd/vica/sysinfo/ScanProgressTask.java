package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;

/**
 * Steps the shared scanCounter up to 100 and posts one ScanStatusUpdater per step, so the views are
 * changed on the handler's thread.
 */
class ScanProgressTask implements Runnable
{
    final BatteryStatusReceiver owner;

    ScanProgressTask (BatteryStatusReceiver owner)
    {
        this.owner = owner;
    }


    @Override
    public void run()
    {

        try {

            // The bound is inclusive: starting at 0 this posts 101 updates, about 5 s at 50 ms
            // each. scanCounter is not reset here, so a value already above 100 posts nothing.
            while (owner.fragment.scanCounter <= 100) {
                owner.fragment.handler.post(new ScanStatusUpdater(this));
                try {
                    // An interrupt is only logged and the loop continues to 100.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                catch (IllegalStateException e) {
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

                // This increment follows the post, so the updater may read a value one or more
                // steps ahead.
                owner.fragment.scanCounter++;

            }

        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            Log.e("exception", "" + e);
        }
        catch (IllegalArgumentException e)
        {
            Log.e("exception", "" + e);
        }
        catch (ActivityNotFoundException e)
        {
            Log.e("exception", "" + e);
        }
        catch (NullPointerException e)
        {
            Log.e("exception", "" + e);
        }
        catch (RuntimeException e)
        {
            Log.e("exception", "" + e);
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }

    }
}
