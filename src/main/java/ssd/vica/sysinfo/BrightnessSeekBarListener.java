/*
 * Tracks a seek bar for screen brightness. onProgressChanged only records the value in the shared
 * activity.brightness field, and onStopTrackingTouch applies it once the user lets go, both to the
 * system setting and to the current window.
 */
package ssd.vica.sysinfo;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.SeekBar;

class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    final OptionActivity activity;
    final AlertDialog.Builder dialogBuilder;
    
    BrightnessSeekBarListener(OptionActivity optionActivity, AlertDialog.Builder builder)
    {
        activity = optionActivity;
        dialogBuilder = builder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int brightness, boolean fromUser)
    {
        // brightness is kept at a minimum of 20
        if(brightness <= 20)
        {
            // Sets an icon on the builder passed in; nothing in this listener shows the dialog.
            dialogBuilder.setIcon(R.drawable.flag_rupe4);
            // Progress is clamped to at least 20, so a progress of 5 stores 20 and a progress of
            // 21 stores 21.
            activity.brightness = 20;
        }
        else
        {
            activity.brightness = brightness;
        }
    }
    //}}}

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        // empty because we don't do anything here
    }
    //}}}

    //{{{ onStopTrackingTouch() method
    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        try
        {
            Settings.System.putInt(activity.contentResolver , Settings.System.SCREEN_BRIGHTNESS, activity.brightness);

            WindowManager.LayoutParams layoutParams = activity.window.getAttributes();
            // The cast to float comes before the division, so 128 gives about 0.50 rather than the
            // 0 that integer division would give, and 255 gives 1.0.
            layoutParams.screenBrightness = (float)activity.brightness / 255;

            activity.window.setAttributes(layoutParams);
        }
        catch (ActivityNotFoundException e)
        {
            // Any failure is only logged; if putInt throws, the window attributes are not changed
            // either.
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
    //}}}
}
