/*
 * Runs once the first boost's delay ends. BoostClickListener posts it on a Handler with
 * optimizeDelayMs, and it closes the wait dialog and opens PopUpAssociation, with the same steps
 * that AlertDelayRunnable takes for later boosts.
 */
package ssd.vica.sysinfo;

import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

class OptimizeDelayRunnable implements Runnable {

    final BoostClickListener clickHandler;
    final ProgressDialog dialog;

    OptimizeDelayRunnable(BoostClickListener handler, ProgressDialog dialog){
        this.clickHandler = handler;
        this.dialog       = dialog;
    }

    @Override
    public void run() {

        // The dialog is dismissed before the start attempt, so it closes even when the activity
        // cannot be started.
        dialog.dismiss(); /* close the progress dialog */

        if(Build.VERSION.SDK_INT > 15) {             /* ActivityOptions.makeCustomAnimation needs API 16 */
            try{
                Intent i = new Intent(clickHandler.batteryFragment.getActivity(), PopUpAssociation.class);
                // The bundle carries the slide-in and slide-out animations. Any failure while
                // building it or starting the activity is only logged.
                Bundle bundle = ActivityOptions.makeCustomAnimation(clickHandler.batteryFragment.getActivity(), R.anim.slide_in_left, R.anim.slide_out_left).toBundle();
                clickHandler.batteryFragment.startActivity(i, bundle);
            } catch (android.content.ActivityNotFoundException e){
                Log.e("exception",""+e);
            } catch (IllegalStateException e){
                Log.e("exception",""+e);
            } catch (SecurityException e){
                Log.e("exception",""+e);
            }catch (NullPointerException e){
                Log.e("exception",""+e);
            }catch (Exception e){
                Log.e("exception",""+e);
            }
        }else{
            // On API 15 and below the activity starts without animation options.
            clickHandler.batteryFragment.startActivity(new Intent(clickHandler.batteryFragment.getActivity(), PopUpAssociation.class));
        }

    }
}
