/*
 * Passes the pop-up to SocialLinks.openProVersion when its button is clicked, then finishes the
 * pop-up. Every step sits in one try block whose handlers only log.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.view.View;

/**
 * Listener class for the pop-up button that opens the pro version
 * and closes the pop-up
 */
class PopUpConfirmListener implements View.OnClickListener
{
    final PopUpAssociation popUp;
    
    //{{{ PopUpConfirmListener constructor 
    PopUpConfirmListener(PopUpAssociation popAssociation)
    {
        popUp = popAssociation;
    }
    //}}}
    
    //{{{ onClick() method
    @Override
    public void onClick(View view)
    {
        try
        {
            popUp.vibrator.vibrate(50); 
            SocialLinks.openProVersion(popUp);
            // Reached only when the vibration and openProVersion return normally; on an exception
            // the pop-up remains open.
            popUp.finish();
        }
        catch (ActivityNotFoundException e)
        {
            Log.e("exception", "" + e);
        }
        catch (IllegalStateException e)
        {
            Log.e("exception", "" + e);
        }
        catch (IllegalArgumentException e)
        {
            Log.e("exception", "" + e);
        }
        catch (SecurityException e)
        {
            Log.e("exception", "" + e);
        }
        catch (NullPointerException e)
        {
            Log.e("exception", "" + e);
        }
        catch (Exception e)
        {
            // Catches any Exception the earlier clauses missed, so only an Error can escape
            // onClick.
            Log.e("exception", "" + e);
        }
    }
    //}}}
}
