/*
 * Passes the pop-up to SocialLinks.rateApp when its button is clicked, then finishes the pop-up.
 * Every step sits in one try block whose handlers only log.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.view.View;

/**
 * Listener class for the pop-up button that leads to rating the app
 * and closes the pop-up.
 */
class PopUpDismissListener implements View.OnClickListener
{
    final PopUpAssociation popUp;
    
    //{{{ PopUpDismissListener constructor 
    PopUpDismissListener(PopUpAssociation popAssociation)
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
            SocialLinks.rateApp(popUp);
            // Reached only when the vibration and rateApp return normally; on an exception the
            // pop-up remains open.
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
