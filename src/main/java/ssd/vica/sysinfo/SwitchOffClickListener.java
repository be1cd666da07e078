/*
 * Shows the off state of a two-image switch held by the activity. After a short vibration it swaps
 * the visibility values of switchOnImage and switchOffImage and sets the off drawable.
 */
package ssd.vica.sysinfo;

import android.view.View;

class SwitchOffClickListener implements View.OnClickListener
{
    final OptionActivity activity;
    
    SwitchOffClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}
    
    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        activity.switchOnImage.setVisibility(4);
        activity.switchOffImage.setVisibility(0);
        activity.switchOffImage.setImageResource(R.drawable.switch_off6);    
    }
}
