/*
 * Dialog button handler that opens a fixed website in whatever app handles ACTION_VIEW, then
 * cancels the dialog.
 */
package ssd.vica.sysinfo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

final class WebsiteClickListener implements DialogInterface.OnClickListener
{
    final Activity activity;

    WebsiteClickListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        String weblink = "http://www.developer.example";

        Uri webpage = Uri.parse(weblink);
        Intent website = new Intent(Intent.ACTION_VIEW, webpage);
        try
        {
            activity.startActivity(website);
        }
        catch (ActivityNotFoundException e)
        {
            // Only a missing handler is caught here; any other exception from startActivity leaves
            // the method before the dialog is cancelled.
            Log.e("exception", "" + e);
        }
        // Runs whether or not an app took the link.
        dialog.cancel();
    }
}
