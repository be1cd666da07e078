/*
 * Builds the operating-system info screen. onCreateView inflates the layout, looks up each
 * TextView and fills it from Build constants and JVM system properties. The SDK level is turned
 * into a name through a static table filled once when the class loads, and the build timestamp is
 * formatted by formatBuildTime.
 */
package ssd.vica.sysinfo;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OsInfoFragment extends Fragment
{
    /**
     * Keyed by API level; a level not present here, such as one below 9 or above 28, falls back to
     * "UnKnown" in onCreateView.
     */
    private static Map<Integer,String> versionNames = new HashMap<Integer,String>();
    //{{{ static
    static
    {
        versionNames.put(9,  "Gingerbread");
        versionNames.put(10, "Gingerbread_MR1");
        versionNames.put(11, "Honeycomb");
        versionNames.put(12, "Honeycomb_MR1");
        versionNames.put(13, "Honeycomb_MR2");
        
        versionNames.put(14, "IceCreamSandwich");
        versionNames.put(15, "IceCreamSandwich_MR1");
        versionNames.put(16, "Jelly Bean");
        versionNames.put(17, "Jelly Bean_MR1");
        versionNames.put(18, "Jelly Bean_MR2");
        
        versionNames.put(19, "KitKat");
        versionNames.put(20, "KitKat_Watch");
        versionNames.put(21, "Lollipop");
        versionNames.put(22, "Lollipop_MR1");
        versionNames.put(23, "Marshmallow");

        // Levels 24 and 25 map to the same name, as do 26 and 27, so the name alone cannot tell
        // them apart; the sdk field shows the exact number.
        versionNames.put(24, "Nougat");
        versionNames.put(25, "Nougat");
        versionNames.put(26, "Oreo");
        versionNames.put(27, "Oreo");
        versionNames.put(28, "Android P");
    }
    //}}}
    
    //{{{ instance variables
    private TextView       osNameText;
    private TextView       osVersionText;
    private TextView       sdkText;
    private TextView       bootloaderText;
    private TextView       kernelText;
    private TextView       kernelVersionText;
    private TextView       dalvikText;
    private TextView       buildIdText;
    private TextView       fingerprintText;
    private TextView       patchText;
    private TextView       buildTimeText;
    //}}}
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_os, container, false);
        this.osNameText         = (TextView)view.findViewById(R.id.textOSName);
        this.osVersionText      = (TextView)view.findViewById(R.id.textOSVersion);
        this.sdkText            = (TextView)view.findViewById(R.id.textOSSdk);
        this.bootloaderText     = (TextView)view.findViewById(R.id.textOSBotloader);
        this.kernelText         = (TextView)view.findViewById(R.id.textOSKernel);
        this.kernelVersionText  = (TextView)view.findViewById(R.id.textOSKernelVersion);
        this.dalvikText         = (TextView)view.findViewById(R.id.textOSDalvik);
        this.buildIdText        = (TextView)view.findViewById(R.id.textOSBuildid);
        this.fingerprintText    = (TextView)view.findViewById(R.id.textOSFinger);
        this.patchText          = (TextView)view.findViewById(R.id.textOSPatch);
        this.buildTimeText      = (TextView)view.findViewById(R.id.textOSBuildTime);
         
        // Example: SDK_INT 23 gives "Marshmallow", while SDK_INT 29 is not a key and gives
        // "UnKnown".
        String osName   = versionNames.containsKey(Build.VERSION.SDK_INT) ? versionNames.get(Build.VERSION.SDK_INT) : "UnKnown";
        osNameText.setText(osName);
        osVersionText.setText(Build.VERSION.RELEASE);
        sdkText.setText(Integer.toString(Build.VERSION.SDK_INT));
        bootloaderText.setText(Build.BOOTLOADER);
        // These three values come from the system properties of the running Java VM, not from
        // Build.
        kernelText.setText(System.getProperty("os.name"));    
        kernelVersionText.setText(System.getProperty("os.version"));
        dalvikText.setText(System.getProperty("java.vm.version"));  
        buildIdText.setText(Build.ID);
        fingerprintText.setText(Build.FINGERPRINT);
        
        // the field is missing on older platforms
        try
        {
            patchText.setText(Build.VERSION.SECURITY_PATCH);
        } catch (NoSuchFieldError e)
        {
            // Fallback text shown when the field lookup fails; it is a fixed string, not a value
            // read from the device.
            patchText.setText("Up to Date");
        }
         
        String buildTime = formatBuildTime(Build.TIME);
        buildTimeText.setText(buildTime);
         
        return view;
    }
     
    /**
     * Build.TIME holds milliseconds since the epoch, which is the unit the Date constructor
     * expects.
     */
    public String formatBuildTime(long timeInMilis)
    {
        Date date = new Date(timeInMilis);
        // Formats in the default time zone and locale: a four-digit year, month and day separated
        // by spaces, then a 24-hour clock time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy MM dd HH:mm:ss");
        return dateFormat.format(date);
    }
}
