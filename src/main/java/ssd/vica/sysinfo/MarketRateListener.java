/*
 * Opens the store listing for a fixed package id. It tries a market: URI that a store app can
 * handle first, then falls back to the web page with the same id when no activity accepts the
 * first intent.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketRateListener implements View.OnClickListener
{
    final MoreActivity activity;
    
    MarketRateListener (MoreActivity moreActivity)
    {
        activity = moreActivity;
    }
    //}}}
    
    //{{{ onClick
    @Override
    public void onClick(View v)
    {
        activity.vibrator.vibrate(50); 
        // Both URIs are built from this one id, so changing it here changes the store target and
        // the web target together.
        String link = "com.example.recipeapp";
        Uri marketUri = Uri.parse("market://details?id=" 
        + link);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        
        try 
        {  
            activity.startActivity(marketIntent);
        } 
        catch (ActivityNotFoundException anfe) 
        {
            // no store app installed, fall back to the web page
            activity.startActivity(new Intent(Intent.ACTION_VIEW, 
            Uri.parse("http://play.google.com/store/apps/details?id=" 
            + link)));
        }
    }
    //}}}
}
