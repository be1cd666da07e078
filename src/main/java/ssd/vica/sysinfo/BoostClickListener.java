package ssd.vica.sysinfo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.util.Date;

/**
 * BoostClickListener handles clicks on the boost button. It kills background apps and,
 * unless the last optimize was less than a minute ago, opens PopUpAssociation after a short delay.
 *
 * */


class BoostClickListener implements View.OnClickListener {

    /**
     * The fragment's fields hold the optimize state between clicks; this listener keeps none of
     * its own.
     */
    final BatteryFragment batteryFragment;

    BoostClickListener(BatteryFragment fragment){
        this.batteryFragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The vibration and the kill run on every click, before the one-minute check decides which
        // dialog is shown.
        batteryFragment.vibrator.vibrate(50);
        batteryFragment.killBackgroundApps();

        try {

            /* On first optimize we dont need any time comparison, so we simply switch to PopUpAssociation Activity,
             *  and also remember the time for the 2nd optimize */

            if(batteryFragment.firstOptimize){
                // Both times are set to now, so the next click measures from this first boost.
                batteryFragment.previousOptimizeTime = new Date(System.currentTimeMillis());
                batteryFragment.lastOptimizeTime     = new Date(System.currentTimeMillis());


                ProgressDialog dialog = ProgressDialog.show(batteryFragment.getActivity(), "",
                        batteryFragment.getString(R.string.waitOptomize), true);

                try {
                    /* delaying the switching */
                    new Handler().postDelayed(new OptimizeDelayRunnable(this, dialog), batteryFragment.optimizeDelayMs);
                    // Cleared only after the post succeeds; if posting throws, the next click is
                    // handled as a first boost again.
                    batteryFragment.firstOptimize   = false;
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

                /*
                *  From 2nd optimize we need some comparison, so we do that and then do our counter task as previous;
                *
                * */

                if(batteryFragment.optimizeReady){
                    // After a refused tap optimizeReady is false, so the minute counts from the
                    // last accepted boost. Example: boost at 0 s, refused tap at 30 s, tap at 65 s
                    // gives diff 65 s and is accepted, not 35 s.
                    batteryFragment.previousOptimizeTime = batteryFragment.lastOptimizeTime;
                }

                batteryFragment.lastOptimizeTime = new Date(System.currentTimeMillis());

                Date  now        = new Date(System.currentTimeMillis());
                long  diff       = now.getTime() - batteryFragment.previousOptimizeTime.getTime();
                // Integer division truncates, so diffSeconds > 59 means at least 60000 ms have
                // passed.
                long  diffSeconds= diff / 1000;

                Log.i("Difference: ",diff + " " + batteryFragment.previousOptimizeTime + " " + now + " " + diffSeconds);

                /*
                *  Whenever the user taps the boost button within 1 minute of the last optimize, an AlertDialog tells that
                *  optimizing is not needed, so PopUpAssociation is not shown too frequently.
                *
                *  Once more than 1 minute has passed, the progress dialog and PopUpAssociation are shown again.
                *
                * */

                if(diffSeconds > 59) {

                    ProgressDialog dialog = ProgressDialog.show(batteryFragment.getActivity(), "",
                            batteryFragment.getString(R.string.waitOptomize), true);

                    try {
                        /* delaying the switching */
                        new Handler().postDelayed(new AlertDelayRunnable(this, dialog), batteryFragment.optimizeDelayMs);
                        // Set only after the delayed runnable is posted.
                        batteryFragment.optimizeReady    = true;   /* enabling counter again */
                    }catch (SecurityException e){
                        Log.e("exception",""+e);
                    }catch (IllegalStateException e){
                        Log.e("exception",""+e);
                    }catch (IllegalArgumentException e){
                        Log.e("exception",""+e);
                    }catch (android.content.ActivityNotFoundException e){
                        Log.e("exception",""+e);
                    }catch (NullPointerException e){
                        Log.e("exception",""+e);
                    }catch (RuntimeException e){
                        Log.e("exception",""+e);
                    }catch (Exception e){
                        Log.e("exception",""+e);
                    }

                }else{
                    // The refusal dialog's only button just cancels it; nothing is scheduled and
                    // no activity is opened.
                    new AlertDialog.Builder(batteryFragment.getActivity())
                            .setIcon(R.drawable.exclamation_4)
                            .setTitle(batteryFragment.getString(R.string.alert))
                            .setMessage(batteryFragment.getString(R.string.alertOptimize))
                            .setPositiveButton(batteryFragment.getString(R.string.btnOk), new CancelDialogListener(this))
                            .show();

                    batteryFragment.optimizeReady   = false;  /* making counter false */
                }

            }

        }catch (SecurityException e){
            Log.e("exception",""+e);
        }catch (IllegalStateException e){
            Log.e("exception",""+e);
        }catch (IllegalArgumentException e){
            Log.e("exception",""+e);
        }catch (android.content.ActivityNotFoundException e){
            Log.e("exception",""+e);
        }catch (NullPointerException e){
            Log.e("exception",""+e);
        }catch (RuntimeException e){
            Log.e("exception",""+e);
        }catch (Exception e){
            Log.e("exception",""+e);
        }


    }
}
