/*
 * Builds the battery screen. onCreateView binds every widget to a field, registers a
 * BatteryStatusReceiver that fills those widgets on each battery broadcast, starts the scale
 * animation and wires the boost button, and then refreshStats counts the installed apps and starts
 * the counter threads. The fields also hold the boost state that BoostClickListener reads and
 * writes between clicks. killBackgroundApps serves that listener, and isSystemPackage serves
 * refreshStats. The receiver is registered on the activity in onCreateView and unregistered in
 * onDestroyView, so the two calls stay paired for each view.
 */
package ssd.vica.sysinfo;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

/**
 * Fragment that shows the battery status and the app counts of the device.
 *
 * It loads the battery layout, registers the battery status broadcast receiver
 * and handles the boost button through BoostClickListener.
 */

public class BatteryFragment extends android.support.v4.app.Fragment {

    /**
     * These views are assigned in onCreateView before the battery receiver is registered, because
     * BatteryStatusReceiver writes into them directly on every broadcast.
     */
    TextView    progressText,
            remainingTimeText,
            scanningText,
            allAppsRunningText,
            systemAppText,
            userAppText,
            healthText,
            statusText,
            temperatureText,
            voltageText,
            technologyText,
            currentCapacityText,
            capacityText;
    ProgressBar progressBar,
            progressBarThin;
    ImageView   usbImage,
            acImage,
            wirelessImage,
            batteryImage;
    Button      boostButton;
    int         levelCounter = 0,
            scanCounter = 0,
            totalAppsCounter = 0,
            systemAppsCounter = 0,
            userAppsCounter = 0,
            alphaLevel = 0;
    boolean     celsiusShown = true;
    ObjectAnimator scaleXAnimator, scaleYAnimator;
    /**
     * BoostClickListener uses this for a 50 ms vibration on each boost click.
     */
    Vibrator vibrator;
    Handler handler = new Handler();
    /**
     * Stays true until the first boost posts its delayed popup. After that, BoostClickListener
     * switches to the one-minute check.
     */
    boolean  firstOptimize = true;
    /**
     * Cleared when a boost is refused within the minute, so the next click keeps
     * previousOptimizeTime at the last accepted boost instead of moving it to the refused click.
     * Example: accepted at 0 s, refused at 30 s, then a click at 70 s measures 70 s and is
     * accepted.
     */
    boolean  optimizeReady = true;
    /**
     * Start of the one-minute window that BoostClickListener measures each click against. It is
     * set on the first boost and moves forward only while optimizeReady is true.
     */
    Date previousOptimizeTime;
    /**
     * Time of the most recent boost click, whether accepted or refused. It becomes
     * previousOptimizeTime on the next click only while optimizeReady is true.
     */
    Date lastOptimizeTime = new Date();
    /**
     * Delay in milliseconds between showing the wait dialog and opening PopUpAssociation. It is
     * used for both delayed runnables.
     */
    static int optimizeDelayMs = 2000;

    /**
     * Registering with the sticky ACTION_BATTERY_CHANGED filter also hands the current battery
     * state to the receiver, so the battery texts fill without waiting for a change.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_battery, container, false);

        vibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        progressText            = (TextView)view.findViewById(R.id.txtProgress);
        remainingTimeText       = (TextView)view.findViewById(R.id.txtRemainingVal);

        scanningText            = (TextView)view.findViewById(R.id.txtScanningVal);
        allAppsRunningText      = (TextView)view.findViewById(R.id.txtAllAppRunning);

        systemAppText           = (TextView)view.findViewById(R.id.txtSystemApp);
        userAppText             = (TextView)view.findViewById(R.id.txtUserApp);

        healthText              = (TextView)view.findViewById(R.id.textHealth);
        statusText              = (TextView)view.findViewById(R.id.textStatus);
        temperatureText         = (TextView)view.findViewById(R.id.textTemperature);
        voltageText             = (TextView)view.findViewById(R.id.textVoltage);
        technologyText          = (TextView)view.findViewById(R.id.textTechnology);

        capacityText            = (TextView)view.findViewById(R.id.textCapacity);
        currentCapacityText     = (TextView)view.findViewById(R.id.textCurrentCapacity);

        progressBar             = (ProgressBar)view.findViewById(R.id.progressBar);
        progressBarThin         = (ProgressBar)view.findViewById(R.id.progressBarThin);

        usbImage                = (ImageView)view.findViewById(R.id.imgUsbCharge);
        acImage                 = (ImageView)view.findViewById(R.id.imgAcCharge);
        wirelessImage           = (ImageView)view.findViewById(R.id.imgWirelessCharge);
        batteryImage            = (ImageView)view.findViewById(R.id.imgBattery);

        boostButton             = (Button)view.findViewById(R.id.btnBoost);

        /* Broadcast receiver */

        getActivity().registerReceiver(this.batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        /* scaling of important TextViews */

        if(Build.VERSION.SDK_INT > 10) {
            // ObjectAnimator exists from API 11, hence the version test. Both animators grow the
            // remaining-time text to twice its size over 4000 ms and run together.
            scaleXAnimator = ObjectAnimator.ofFloat(remainingTimeText, "scaleX", 2f);
            scaleYAnimator = ObjectAnimator.ofFloat(remainingTimeText, "scaleY", 2f);

            scaleXAnimator.setDuration(4000);
            scaleYAnimator.setDuration(4000);

            scaleXAnimator.start();
            scaleYAnimator.start();
        }else{
            // Older devices get a fixed larger text size instead of the animation.
            remainingTimeText.setTextSize(25);
        }

        // One listener is made per created view. It reaches back into this fragment for the
        // vibrator, the boost-state fields and killBackgroundApps.
        boostButton.setOnClickListener(new BoostClickListener(this));

        // This runs on the main thread inside onCreateView, so the package scan in refreshStats
        // delays the first display of the view.
        refreshStats();

        return view;
    }

    /* killBackgroundApps kills the background processes of all installed non-system apps
    *  except this application, using ActivityManager.killBackgroundProcesses.
    * */


    public void killBackgroundApps(){

        // The try wraps the whole loop, so any failure, including a null activity, ends the kill
        // pass at that point and is only logged.
        try {

            PackageManager pm = getActivity().getPackageManager();

            // Flags 0 lists every installed application without extra data. The loop needs only
            // the flags and package names.
            List<ApplicationInfo> packageList = pm.getInstalledApplications(0);

            ActivityManager myActivityManager =
                    (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);

            String myPackage = getActivity().getApplicationContext().getPackageName();

            for(ApplicationInfo app:packageList){

                // FLAG_SYSTEM is the lowest bit, so comparing the masked value with 1 is true
                // exactly for system apps, which are skipped. The next branch skips this app's own
                // package.
                if((app.flags & ApplicationInfo.FLAG_SYSTEM) == 1){

                }else if(app.packageName.equals(myPackage)){

                }else{
                    // Killing background processes needs the KILL_BACKGROUND_PROCESSES permission.
                    // Because the catch sits outside the loop, a SecurityException stops the loop
                    // at this app.
                    myActivityManager.killBackgroundProcesses(app.packageName);
                }

            }

        }catch (SecurityException e){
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

    /* refreshStats counts the installed apps as system apps or user apps,
    * shows the totals and starts the threads that animate these counts.
    * */


    public void refreshStats(){

        try {
            // The fade thread starts first and in its own try, so a failure while counting
            // packages below does not stop it.
            Thread alphaFadeTask = new Thread(new AlphaFadeTask(this));
            alphaFadeTask.start();
        }catch (IllegalStateException e){
            Log.e("exception",""+e);
        }catch (SecurityException e){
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

        try {
            PackageManager pm            = getActivity().getPackageManager();
            // GET_META_DATA adds metadata that the loop never reads; only packageName is used.
            List<ApplicationInfo> appInfoList = pm.getInstalledApplications(PackageManager.GET_META_DATA);

            /* declaring count variables */

            int processCount   = 0;
            int systemAppCount = 0;
            int userAppCount   = 0;

            /* looping over the installed apps and counting them by type */

            for(ApplicationInfo appInfo: appInfoList){

                // Each app costs two getPackageInfo calls inside isSystemPackage, one of them for
                // the platform package, so the scan time grows with the number of installed apps.
                boolean isSystemPackage  = isSystemPackage(appInfo.packageName);

                if(isSystemPackage){
                    systemAppCount++;
                    // Both branches increment processCount, so it always ends equal to
                    // systemAppCount plus userAppCount, which is the size of the installed list.
                    processCount++;
                }else{
                    userAppCount++;
                    processCount++;
                }
            }

            try {
                // Each counter thread receives the final count as a constructor argument. The
                // matching text is set with the same total right after the thread starts.
                Thread appCountTask = new Thread(new AppCountTask(this, processCount));
                appCountTask.start();
            }catch (IllegalStateException e){
                Log.e("exception",""+e);
            }catch (SecurityException e){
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
            allAppsRunningText.setText("Total Apps Running: " + processCount);

            try {
                Thread systemAppsCountTask = new Thread(new SystemAppsCountTask(this, systemAppCount));
                systemAppsCountTask.start();
            }catch (IllegalStateException e){
                Log.e("exception",""+e);
            }catch (SecurityException e){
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

            systemAppText.setText("System Apps: " + systemAppCount);

            try {
                Thread threatCountTask = new Thread(new ThreatCountTask(this, userAppCount));
                threatCountTask.start();
            }catch (IllegalStateException e){
                Log.e("exception",""+e);
            }catch (SecurityException e){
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

            // The label comes from a string resource, unlike the fixed English labels above.
            userAppText.setText(getString(R.string.userApps) + userAppCount);

        }catch (SecurityException e){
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

    /* isSystemPackage compares the signature of the given package with the signature of the "android" package and returns a boolean flag.
    *  This function is used by refreshStats for counting system apps.
    * */

    public boolean isSystemPackage(String packageName){

        // Only the first signature of each package is compared, so an app counts as system only
        // when its first signature equals that of the platform package.
        PackageManager pm        = getActivity().getPackageManager();
        boolean        isSystem  = false;

        try {
            PackageInfo       info        = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            PackageInfo       sys         = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES);

            // A package without signature data stays non-system.
            if(info != null && info.signatures != null){
                isSystem = sys.signatures[0].equals(info.signatures[0]);
            }

        }catch (PackageManager.NameNotFoundException e){

        }

        // A package that is not found returns false, so refreshStats counts it as a user app.
        return isSystem;
    }


    /* Receiver for the battery status broadcasts of the device. */

    public BroadcastReceiver batteryReceiver = new BatteryStatusReceiver(this);

    /* The receiver writes into the texts of the view that a made, so it is unregistered with that view. */

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before super.onDestroyView, so it stops writing into the
        // widgets of the view being torn down. Each onCreateView registers it again.
        getActivity().unregisterReceiver(batteryReceiver);
        super.onDestroyView();
    }

}
