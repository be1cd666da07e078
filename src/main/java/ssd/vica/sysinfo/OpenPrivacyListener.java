/*
 * Moves from the splash screen to PrivacyActivity, then finishes the splash activity so it is not
 * left under it on the back stack. Platforms above API level 15 get a custom slide animation.
 */
package ssd.vica.sysinfo;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

/**
 * Class to open up the privacy policy page.
 *
 */
class OpenPrivacyListener implements View.OnClickListener
{
    final AnimatedSplashActivity activity;

    //{{{ OpenPrivacyListener() constructor
    OpenPrivacyListener(AnimatedSplashActivity animSplash)
    {
        activity = animSplash;
    }
    //}}}

    //{{{ onClick() method
    /**
     * Opens the privacy policy page, animated where the platform supports it
     */
    @Override
    public void onClick(View view)
    {
        activity.vibrator.vibrate(50); 
        // ActivityOptions.makeCustomAnimation exists from API level 16, so the animated path is
        // used only above level 15.
        if (Build.VERSION .SDK_INT > 15)
        {
            try
            {
                Intent intent = new Intent(activity.getActivity(), PrivacyActivity.class);
                Bundle bundle = ActivityOptions.makeCustomAnimation(activity.getActivity(), R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                activity.startActivity(intent, bundle);
                activity.getActivity().finish();
            }
            catch (Exception e)
            {
                // On any exception the splash screen stays open, because finish() is only reached
                // after startActivity succeeds.
                Log.e("exception", "" + e);
            }
        }
        else
        {
            Intent intent = new Intent(activity.getActivity(), PrivacyActivity.class);
            activity.startActivity(intent);
            activity.getActivity().finish();
        }
    }
    //}}}
}
