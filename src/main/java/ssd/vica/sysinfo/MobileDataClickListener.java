package ssd.vica.sysinfo;

import android.view.View;

/**
 * Listener class for the mobile data option.
 */
class MobileDataClickListener implements View.OnClickListener
{
    final OptionActivity activity;

    //{{{ MobileDataClickListener constructor
    MobileDataClickListener(OptionActivity optionActivity)
    {
        activity = optionActivity;
    }
    //}}}

    //{{{ onClick() method
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Vibrates 50 ms, then passes the clicked view to setMobData. The toggle listener does the
        // same.
        activity.setMobData(v);
    }
    //}}}
}
