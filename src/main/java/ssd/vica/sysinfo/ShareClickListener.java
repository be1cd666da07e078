/*
 * Click handler that closes the TabActivity menu and then shares a text to WhatsApp through
 * SocialLinks.shareToWhatsApp. The close runs whether or not menuOpen was set, leaving both menu
 * buttons unclickable and the flag false.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.view.View;

class ShareClickListener implements View.OnClickListener
{
    final TabActivity activity;

    ShareClickListener(TabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        try
        {
            activity.vibrator.vibrate(50);
            activity.firstMenuButton.startAnimation(activity.closeAnimation);
            activity.secondMenuButton.startAnimation(activity.closeAnimation);
            activity.toggleIcon.startAnimation(activity.openAnimation);
            activity.menuPanel.startAnimation(activity.closeAnimation);
            activity.firstMenuButton.setClickable(false);
            activity.secondMenuButton.setClickable(false);
            activity.menuOpen = false;
            // This is called last, after the menu state is settled. A missing WhatsApp is handled
            // inside shareToWhatsApp with a dialog, so only exceptions it lets through reach these
            // catches.
            SocialLinks.shareToWhatsApp(activity);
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
