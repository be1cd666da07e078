/*
 * Click handler that opens or closes the TabActivity menu, deciding by the activity's menuOpen
 * flag and then flipping it. Each click vibrates for 50 ms and starts the matching animation on
 * both menu buttons and the panel. The toggle icon gets the opposite animation, and the buttons
 * are made clickable only while the menu is open.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.view.View;

class ToggleClickListener implements View.OnClickListener
{
    final TabActivity activity;

    ToggleClickListener(TabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        try
        {
            // The flag is set last in each branch, so if any earlier call throws, menuOpen keeps
            // its old value and the next click repeats the same direction.
            if (activity.menuOpen)
            {
                activity.vibrator.vibrate(50);
                activity.firstMenuButton.startAnimation(activity.closeAnimation);
                activity.secondMenuButton.startAnimation(activity.closeAnimation);
                activity.toggleIcon.startAnimation(activity.openAnimation);
                activity.menuPanel.startAnimation(activity.closeAnimation);
                // Once the menu is closed, its buttons are made unclickable so taps on them do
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
                activity.toggleIcon.startAnimation(activity.closeAnimation);
                activity.menuPanel.startAnimation(activity.openAnimation);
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
