/*
 * Shows the on state of a two-image switch held by the activity. After a short vibration it
 * applies the reverse of SwitchOffClickListener's visibility values and sets the on drawable.
 */
package ssd.vica.sysinfo;

import android.view.View;

class SwitchOnClickListener implements View.OnClickListener
{
    final OptionActivity activity;
    
    SwitchOnClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}
    
    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        activity.switchOffImage.setVisibility(4);
        activity.switchOnImage.setVisibility(0);
        activity.switchOnImage.setImageResource(R.drawable.switch_on6);
    }
}
