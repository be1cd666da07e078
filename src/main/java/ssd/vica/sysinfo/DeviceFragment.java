/*
 * Fills a device-information screen with build properties, locale, uptime, CPU bitness and the
 * phone's IMEI. onCreateView binds the rows, gets the TelephonyManager and reads /proc/cpuinfo
 * before writing the other rows. onResume then either shows the IMEI at once or, on API 23 and up
 * without READ_PHONE_STATE, opens a dialog. The dialog's OK (AllowPermissionListener) requests
 * that permission with code 1, and its Cancel finishes the activity. onRequestPermissionsResult
 * answers that request by calling showImei() on a grant or finishing the activity on a denial;
 * showImei() needs telephonyManager and imeiText, which onCreateView sets before the lifecycle
 * reaches onResume.
 */
package ssd.vica.sysinfo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceFragment extends Fragment {


    /**
     * All rows stay null until onCreateView binds them, so a showImei() call before that fails on
     * imeiText and is only logged.
     */
    private TextView manufacturerText, modelText, imeiText, boardText, bootloaderText, basebandText, hostText, buildText, serialText, fingerprintText, countryText, uptimeText;
    /**
     * Set in onCreateView from the host activity and read only by showImei(); while it is null,
     * showImei() logs a NullPointerException.
     */
    TelephonyManager telephonyManager;
    /**
     * Starts as "32-bit" and is only ever changed to "64-bit", never back, by the /proc/cpuinfo
     * check in onCreateView.
     */
    String bitness = "32-bit";

    //Get reference for Fragment Widgets
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every field and fills all rows except IMEI, which onResume() and the permission
        // result handler fill.
        View view = inflater.inflate(R.layout.activity_device, container, false);

        manufacturerText = (TextView) view.findViewById(R.id.textManufacturer);
        modelText = (TextView) view.findViewById(R.id.textModel);
        imeiText = (TextView) view.findViewById(R.id.textImei);
        boardText = (TextView) view.findViewById(R.id.textBoard);
        basebandText = (TextView) view.findViewById(R.id.textBaseband);
        buildText = (TextView) view.findViewById(R.id.textBuild);
        fingerprintText = (TextView) view.findViewById(R.id.textFinger);
        bootloaderText = (TextView) view.findViewById(R.id.textBootloader);
        hostText = (TextView) view.findViewById(R.id.textHost);
        serialText = (TextView) view.findViewById(R.id.textSerial);
        countryText = (TextView) view.findViewById(R.id.textCountry);
        uptimeText = (TextView) view.findViewById(R.id.textSystemUptime);

        //Get IMEI No and Baseband Version
            telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            //Get CPU Bitness of the device
            if (new File("/proc/cpuinfo").exists()) {
                try {
                    // Only the first line is read. An empty file makes readLine() return null, and
                    // the resulting NullPointerException is caught below with bitness left
                    // unchanged.
                    BufferedReader br = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
                    // The test is a case-sensitive substring match on that first line alone.
                    if (br.readLine().contains("aarch64")) {
                        bitness = "64-bit";
                    }
                    br.close();
                } catch (IOException iOEx) {
                    Log.e("exception", "" + iOEx);
                } catch (SecurityException secEx) {
                    Log.e("exception", "" + secEx);
                } catch (IllegalArgumentException illEx) {
                    Log.e("exception", "" + illEx);
                } catch (ActivityNotFoundException actEx) {
                    Log.e("exception", "" + actEx);
                } catch (NullPointerException npEx) {
                    Log.e("exception", "" + npEx);
                } catch (RuntimeException runEx) {
                    Log.e("exception", "" + runEx);
                } catch (Exception E) {
                    Log.e("exception", "" + E);
                }
            }
        //Display Country Name

        Locale current = Locale.getDefault();
        // For a default locale of en_US this shows "en_US (English)".
        countryText.setText(current.toString() + " (" + current.getDisplayLanguage() + ")");

        //Display Maufacturer Name
        manufacturerText.setText(android.os.Build.MANUFACTURER.toUpperCase());
        // Shows as "MODEL (PRODUCT)", and the board row below appends the bitness in brackets.
        modelText.setText(android.os.Build.MODEL + " (" + android.os.Build.PRODUCT + ")");
        //Display CPU Board Name
        boardText.setText(android.os.Build.BOARD + " [" + bitness + "]");
        //Display Build Version
        buildText.setText(android.os.Build.DISPLAY);
        //Displayy Fingerprint
        fingerprintText.setText(android.os.Build.FINGERPRINT);
        //Display Bootloader Version
        bootloaderText.setText(android.os.Build.BOOTLOADER);
        //Display Baseband Version
        if (Build.VERSION.SDK_INT > 13) {
            // Build.getRadioVersion() was added in API 14, which is why the guard is SDK_INT > 13.
            basebandText.setText(android.os.Build.getRadioVersion());
        } else {
            basebandText.setText("Not Supported");
        }

        hostText.setText(android.os.Build.HOST);

        serialText.setText(android.os.Build.SERIAL);

        // elapsedRealtime() counts milliseconds since boot, including deep sleep. Dividing by 1000
        // gives whole seconds, which an int can hold for about 68 years.
        int upTime = (int) (SystemClock.elapsedRealtime() / 1000);

        // Seconds, minutes and hours are split off by remainder and division. For example, 93784 s
        // gives 4 s, 3 min and 2 h, leaving day = 1.
        int second = upTime % 60;
        upTime /= 60;
        int min = upTime % 60;
        upTime /= 60;
        int hour = upTime % 24;
        upTime /= 24;
        int day = upTime;

        // The numbers are joined straight to the unit strings, so any spacing comes only from
        // those string resources.
        uptimeText.setText(day + getString(R.string.days) + hour + getString(R.string.hours) + min + getString(R.string.minutes) + second + getString(R.string.seconds));

    return view; }

    @Override
    public void onResume() {

        // super.onResume() is inside the try, so an exception from it is also logged and
        // swallowed.
        try {

            super.onResume();


            // Below API 23, READ_PHONE_STATE is granted at install, so the else branch reads the
            // IMEI without asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                //Check Permission
                int permissionPhone = getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE);

                // This list holds at most one entry. It is passed to AllowPermissionListener,
                // which turns it into the array for requestPermissions.
                List<String> needPermission = new ArrayList<>();

                if (permissionPhone != PackageManager.PERMISSION_GRANTED) {
                    needPermission.add(Manifest.permission.READ_PHONE_STATE);
                } else {
                    showImei();
                }


                // The dialog appears on each onResume while the permission is missing. OK leads to
                // the system request, and Cancel ends the activity.
                if (!needPermission.isEmpty()) {

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

                    AlertDialog dialog = dialogBuilder
                            .setTitle("Permission Needed")
                            .setMessage("Please click on ALLOW on coming message to view the details.")
                            .setPositiveButton(android.R.string.ok, new AllowPermissionListener(this, needPermission))
                            .setNegativeButton(android.R.string.cancel, new CancelPermissionListener(this))
                            .create();
                    dialog.show();
                }
            }
            /*Versions lower than 6, API 23*/
            else {
                // This is the pre-M path, where showImei() uses the single-slot getDeviceId().
                showImei();
            }
        } catch
                (ActivityNotFoundException actEx) {

            Log.e("exception", "" + actEx);

        } catch
                (SecurityException secEx) {

            Log.e("exception", "" + secEx);
        } catch
                (NullPointerException npEx) {

            Log.e("exception", "" + npEx);
        } catch
                (Exception e) {

            Log.e("exception", "" + e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        /*Permission Handling*/
        try {

            // Code 1 is the only request code this fragment issues, through
            // AllowPermissionListener; every other code goes to super.
            switch (requestCode) {
                case 1: {

                    // permissions and grantResults are parallel by index. A grant shows the IMEI,
                    // and a denial calls finish() on getActivity(). An empty result array does
                    // neither.
                    for (int i = 0; i < permissions.length; i++) {
                        // Only READ_PHONE_STATE is requested, so in practice the loop runs once. A
                        // grant writes the IMEI row.
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                            showImei();


                            System.out.println("Permissions --> Permission Granted: " + permissions[i]);
                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                            // A denial ends the host activity, because the screen is not shown
                            // without the IMEI.
                            getActivity().finish();

                            System.out.println("Permissions --> Permission Denied: " + permissions[i]);
                        }
                    }
                    break;
                }
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (ActivityNotFoundException actEx) {
            Log.e("exception", "" + actEx);
        } catch (SecurityException secEx) {
            Log.e("exception", "" + secEx);
        } catch (NullPointerException npEx) {
            Log.e("exception", "" + npEx);
        } catch (Exception e) {
            Log.e("exception", "" + e);
        }
    }

    /**
     * On API 23+ this reads slots 0 and 1, showing identical IDs once, slot 0 alone when slot 1 has
     * none, and different IDs one per line. Errors, including a null ID from slot 0, are logged and
     * leave the text unchanged.
     */
    public void showImei(){

        try{

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // getDeviceId(int) takes a SIM slot index and exists only from API 23, which
                // matches the guard above.
                String imeiSIM1 = telephonyManager.getDeviceId(0);
                String imeiSIM2 = telephonyManager.getDeviceId(1);
                // For example, slot 0 "A" and slot 1 "A" show "A", slot 1 null shows "A", and "A"
                // with "B" shows "A\nB".
                if (imeiSIM2 == null || imeiSIM1.equals(imeiSIM2)){
                    imeiText.setText ( imeiSIM1 );
                } else {
                    String siminfo = imeiSIM1 + "\n" + imeiSIM2;
                    imeiText.setText(siminfo);

                }

            } else {
                // Before API 23, only the single-slot getDeviceId() is available.
                String imeiSIM = telephonyManager.getDeviceId();
                imeiText.setText ( imeiSIM );
            }
        } catch (SecurityException secEx) {
            Log.e("exception", "" + secEx);
        } catch (IllegalArgumentException illEx) {
            Log.e("exception", "" + illEx);
        } catch (ActivityNotFoundException actEx) {
            Log.e("exception", "" + actEx);
        } catch (NullPointerException npEx) {
            Log.e("exception", "" + npEx);
        } catch (RuntimeException runEx) {
            Log.e("exception", "" + runEx);
        } catch (Exception E) {
            Log.e("exception", "" + E);
        }
    }
}
