package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the 10 minute screen timeout option.
 */
class ScreenTime10mClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ ScreenTime10mClickListener constructor
    ScreenTime10mClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Vibrates 50 ms, then applies the 10 minute timeout through the activity with the clicked
        // view.
        activity.setScreenTime10m(v);
    }
    //}}}
}
