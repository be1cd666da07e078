/*
 * Static helpers that send the user from a given Activity to outside targets: a Facebook page, a
 * WhatsApp share, the store listing of this app or of a second package, and an about dialog. Four
 * of them build an ACTION_VIEW or ACTION_SEND intent and start it. When the first target is
 * missing, they fall back to a web URL or a dialog. None keeps state; callers pass in the current
 * activity each time.
 */
package ssd.vica.sysinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Class - SocialLinks contains all the social media links and share options.
 * Methods implemented are openFacebook, shareToWhatsApp, showAboutDialog,
 * rateApp and openProVersion.
 */

public class SocialLinks
{
    public static void openFacebook(Activity activity)
    {
        try
        {
            PackageManager packageManager = activity.getPackageManager();
            // This throws NameNotFoundException when the Facebook app is not installed, which
            // sends the flow to the web-page fallback below.
            PackageInfo info = packageManager.getPackageInfo("com.facebook.katana", 0);

            int version = info.versionCode;

            String link = "https://www.facebook.com/developerpage";
            String linkApp = "fb://page/000000000000000";

            // An installed app at or above this version code gets the facewebmodal URI wrapping
            // the web link; an older one gets the page URI instead.
            if (version >= 3002850)
            {
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + link);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
            else
            {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkApp)));
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // This fallback runs inside a catch, so an ActivityNotFoundException from it is not
            // handled by the sibling catches and passes to the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/developerpage")));
        }
        catch (SecurityException e)
        {
            Log.e("exception", "" + e);
        }
        catch (IllegalArgumentException e)
        {
            Log.e("exception", "" + e);
        }
        catch (ActivityNotFoundException e)
        {
            Log.e("exception", "" + e);
        }
        catch (NullPointerException e)
        {
            Log.e("exception", "" + e);
        }
        catch (RuntimeException e)
        {
            Log.e("exception", "" + e);
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
    }

    public static void shareToWhatsApp(Activity activity)
    {
        Intent shareWhatsApp = new Intent(android.content.Intent.ACTION_SEND);
        shareWhatsApp.setType("text/plain");
        // Restricting the intent to one package makes startActivity throw
        // ActivityNotFoundException when that app is absent, instead of letting another app take
        // the share.
        shareWhatsApp.setPackage("com.whatsapp");
        shareWhatsApp.putExtra(Intent.EXTRA_TEXT,
                "Cool Android app \"CPU Hardware Info\", Complete hardware information app for your Android Smartphone with all details. Click here: https://play.google.com/store/apps/details?id=ssd.vica.duhi");

        try
        {
            activity.startActivity(shareWhatsApp);
        }
        catch (ActivityNotFoundException e)
        {
            // Without WhatsApp, the user sees a dialog built from the about-us layout, with the
            // WhatsApp icon and title, in place of the share.
            View wsDialogView = activity.getLayoutInflater().inflate(R.layout.activity_about_us,
                null, false);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setIcon(R.drawable.ws).setTitle(R.string.whatsapp_title).setView(wsDialogView);
            builder.create();
            builder.show();
        }
        catch (SecurityException e)
        {
            Log.e("exception", "" + e);
        }
        catch (IllegalArgumentException e)
        {
            Log.e("exception", "" + e);
        }
        catch (NullPointerException e)
        {
            Log.e("exception", "" + e);
        }
        catch (RuntimeException e)
        {
            Log.e("exception", "" + e);
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
    }

    @SuppressWarnings("deprecation")
    public static void showAboutDialog(Activity activity)
    {
        // There is no try block here, so any exception from the telephony lookup or the dialog
        // build goes straight to the caller.
        TelephonyManager manager = ((TelephonyManager) activity.getSystemService(
            Context.TELEPHONY_SERVICE));
        // The operator name is upper-cased and placed at the end of the message, after the
        // manufacturer, model and OS release. toUpperCase uses the default locale, so the result
        // can depend on the device language.
        String status = manager.getNetworkOperatorName();

        String manufacturer = Build.MANUFACTURER;
        String capitalMan = manufacturer.toUpperCase();
        String simStatus = status.toUpperCase();

        // The positive button opens the website through WebsiteClickListener; the negative one
        // just cancels the dialog.
        new AlertDialog.Builder(activity)
            .setIcon(R.drawable.flag_rupee)
            .setTitle(activity.getString(R.string.app_name))
            .setMessage(activity.getString(R.string.magicalApp) + " 1.0.21 \n" +
                activity.getString(R.string.nameDev) + "\n\ncontact@developer.example\n" +
                activity.getString(R.string.copyRight) + "\n\n" + capitalMan + ", " +
                Build.MODEL + "\nOS: " + Build.VERSION.RELEASE + ", " + simStatus)
            .setPositiveButton(activity.getString(R.string.btnKnowMore),
                new WebsiteClickListener(activity))
            .setNegativeButton(activity.getString(R.string.btnThanks), new DismissDialogListener2())
            .show();
    }

    public static void rateApp(Activity activity)
    {
        // The toast is shown before the store opens, so it appears even if both launches fail.
        Toast.makeText(activity, activity.getString(R.string.rate), Toast.LENGTH_SHORT).show();
        // A market URI needs a store app; without one, the ActivityNotFoundException branch
        // retries with the Play web URL for the same package.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try
        {
            activity.startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            // As in openFacebook, a failure of this fallback escapes the method.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id="
                + activity.getPackageName())));
        }
        catch (SecurityException e)
        {
            Log.e("exception", "" + e);
        }
        catch (IllegalArgumentException e)
        {
            Log.e("exception", "" + e);
        }
        catch (NullPointerException e)
        {
            Log.e("exception", "" + e);
        }
        catch (RuntimeException e)
        {
            Log.e("exception", "" + e);
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
    }

    public static void openProVersion(Activity activity)
    {
        Toast.makeText(activity, activity.getString(R.string.thanksPro), Toast.LENGTH_SHORT).show();
        // This uses the same two-step launch as rateApp, but for a fixed package id rather than
        // this app's own.
        Uri uri = Uri.parse("market://details?id=" + "com.example.systemdetailspro");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try
        {
            activity.startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.systemdetailspro")));
        }
        catch (SecurityException e)
        {
            Log.e("exception", "" + e);
        }
        catch (IllegalArgumentException e)
        {
            Log.e("exception", "" + e);
        }
        catch (NullPointerException e)
        {
            Log.e("exception", "" + e);
        }
        catch (RuntimeException e)
        {
            Log.e("exception", "" + e);
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
    }
}
