package ssd.vica.sysinfo;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

/**
 * Subclass to create a custom clickable span object
 *
 */
class FeedbackSpan extends ClickableSpan
{
    final PrivacyActivity activity;

    //{{{ FeedbackSpan() constructor
    FeedbackSpan(PrivacyActivity thisAct)
    {
        activity = thisAct;
    }
    //}}}
    
    //{{{ onClick() method
    @Override
    public void onClick(View widget)
    {
        // The subject is the app name plus " Feedback". The thank-you toast follows as soon as
        // this call returns, whether or not anything was sent.
        activity.sendFeedback(activity.getString(R.string.app_name) + " Feedback", activity.feedbackRecipient);
        // tell user thank you
        Toast.makeText(activity.getApplicationContext(), "Thank you for sharing your feedback", Toast.LENGTH_SHORT).show();
    }
    //}}}
}
