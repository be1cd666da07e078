/*
 * Runs the pop-up's action when its button is clicked, then finishes the pop-up. Every step sits
 * in one try block, and each exception caught is only logged.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.view.View;

/**
 * Listener class for the action button
 */
class PopUpActionListener implements View.OnClickListener
{
    final PopUpAssociation popUp;

    //{{{ PopUpActionListener constructor 
    PopUpActionListener(PopUpAssociation popAssociation)
    {
        popUp = popAssociation;
    }
    //}}}
    
    //{{{ onClick() method
    /**
     * Performs the pop-up's action and closes it
     */
    @Override
    public void onClick(View view)
    {
        try
        {
            popUp.vibrator.vibrate(50); 
            popUp.performAction();
            // finish() comes last, so if the vibration or the action throws, the pop-up stays
            // open.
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
            // Every handler logs in the same way, and this last one catches any other Exception,
            // so only an Error can leave onClick.
            Log.e("exception", "" + e);
        }
    }
    //}}}
}
