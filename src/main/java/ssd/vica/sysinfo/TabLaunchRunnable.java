/*
 * Moves from the splash screen to TabActivity by starting the tab activity and then finishing the
 * splash, so Back from the tabs does not return to the splash.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

/**
 * Runnable that launches TabActivity class for {@link SplashScreenActivity}.
 * Has a reference of the activity called {@link TabLaunchRunnable#activity}.
 */

@SuppressWarnings("WeakerAccess")
class TabLaunchRunnable implements Runnable
{
    final SplashScreenActivity activity;

    TabLaunchRunnable(SplashScreenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            // The explicit intent names TabActivity, so only that class receives it.
            Intent tab = new Intent(activity, TabActivity.class);
            activity.startActivity(tab);
            // finish comes after startActivity; if the start throws, finish is skipped and the
            // splash screen stays open, with the failure only logged.
            activity.finish();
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
