/*
 * Renders the policy string with the part that matches privacyLink turned into a clickable
 * FeedbackSpan. sendFeedback builds a mailto intent with a subject and hands it to an email app.
 */
package ssd.vica.sysinfo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

/**
 * The privacy policy page; its "send feedback" part opens an email through FeedbackSpan.
 */
public class PrivacyActivity extends Activity
{
    /** The address that the about dialog names. */
    final String feedbackRecipient = "contact@developer.example";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        String policy = getString(R.string.privacyText);
        String link   = getString(R.string.privacyLink);
        // The link text must occur in the policy, because indexOf otherwise gives -1 and setSpan
        // rejects the negative start. Only the first occurrence becomes clickable.
        int start     = policy.indexOf(link);
        SpannableString text = new SpannableString(policy);
        text.setSpan(new FeedbackSpan(this), start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView privacyText = (TextView) findViewById(R.id.textPrivacy);
        privacyText.setText(text);
        // Without LinkMovementMethod, the TextView does not pass taps on to the span.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void sendFeedback(String subject, String recipient)
    {
        // ACTION_SENDTO with a mailto URI reaches only apps that handle email. When none is
        // installed, the exception is logged and nothing opens.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + recipient));
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        try
        {
            startActivity(email);
        }
        catch (ActivityNotFoundException e)
        {
            Log.e("exception", "" + e);
        }
    }
}
