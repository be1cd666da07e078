/*
 * Click handler that flips the TabActivity slide-out menu between open and closed, with the
 * activity's menuOpen flag as its only state. Each click vibrates for 50 ms and starts the open or
 * close animation on both menu buttons and the panel. The toggle icon gets the opposite animation,
 * and the buttons' clickability is set to match the new state.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.view.View;

class AltToggleClickListener implements View.OnClickListener
{
    final TabActivity activity;

    AltToggleClickListener(TabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        try
        {
            // menuOpen is assigned last in each branch, so if an earlier call throws, the flag
            // keeps its old value and the next click tries the same direction again.
            if (activity.menuOpen)
            {
                activity.vibrator.vibrate(50);
                activity.firstMenuButton.startAnimation(activity.closeAnimation);
                activity.secondMenuButton.startAnimation(activity.closeAnimation);
                activity.menuPanel.startAnimation(activity.closeAnimation);
                activity.toggleIcon.startAnimation(activity.openAnimation);
                // Once the menu is shut, its buttons are made unclickable so taps on them do
                // nothing.
                activity.firstMenuButton.setClickable(false);
                activity.secondMenuButton.setClickable(false);
                activity.menuOpen = false;
            }
            else
            {
                activity.vibrator.vibrate(50);
                activity.firstMenuButton.startAnimation(activity.openAnimation);
                activity.secondMenuButton.startAnimation(activity.openAnimation);
                activity.menuPanel.startAnimation(activity.openAnimation);
                activity.toggleIcon.startAnimation(activity.closeAnimation);
                activity.firstMenuButton.setClickable(true);
                activity.secondMenuButton.setClickable(true);
                activity.menuOpen = true;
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
