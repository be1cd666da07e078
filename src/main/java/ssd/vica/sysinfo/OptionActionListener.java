package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for an option button, which hands the click to the activity
 */
class OptionActionListener implements View.OnClickListener
{
    final OptionActivity activity;
    
    //{{{ OptionActionListener constructor
    OptionActionListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}
    
    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        // Vibrates 50 ms before handing over, so the tap is felt even if handleOptionClick throws.
        activity.vibrator.vibrate(50); 
        activity.handleOptionClick();
    }
    //}}}
}
