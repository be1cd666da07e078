/*
 * Turns each battery broadcast into screen text. onReceive reads the battery extras, maps the
 * health and status codes to strings, estimates charging time from the level and plug type,
 * formats temperature and voltage, and starts two scan threads. It then reads the design capacity
 * through the hidden PowerProfile class to show capacity and a remaining-time estimate. Every
 * write goes straight into widget fields of the held BatteryFragment, so an update depends on that
 * fragment's view existing. Any failure is logged and ends the rest of that update, leaving
 * earlier writes in place.
 */
package ssd.vica.sysinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;
import android.view.View;

/**
 * BatteryStatusReceiver is the broadcast receiver that collects the battery status information of the device
 * and shows it in the BatteryFragment.
 *
 */

class BatteryStatusReceiver extends BroadcastReceiver {  /* This is the BroadcastReceiver which retrieves all the battery info. */

    /**
     * Owner of every widget this receiver writes. Its fields are read on each broadcast, so the
     * widgets rebound by a new onCreateView are the ones used.
     */
    final   BatteryFragment fragment;

    BatteryStatusReceiver(BatteryFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Runs on the main thread for each battery broadcast, including the sticky one delivered on
     * registration, so it may touch the views directly.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            String healthString = "";
            String statusString = "";

            // Missing extras default to -1, except voltage, which defaults to 0. A level of -1
            // makes leftLevel 101 in the charging estimate below.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // getExtras returns null for a broadcast without extras. The resulting
            // NullPointerException is caught by the outer handler, and the whole update is
            // skipped.
            boolean isPresent = intent.getExtras().getBoolean(BatteryManager.EXTRA_PRESENT);
            String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);

            boolean isUsb = plugged == BatteryManager.BATTERY_PLUGGED_USB;
            boolean isAc = plugged == BatteryManager.BATTERY_PLUGGED_AC;
            boolean isWireless = plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;

            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);

            // Each assignment keeps the previous string unless its own code matches, so at most
            // one health string wins and an unlisted code leaves the text empty.
            healthString = health == BatteryManager.BATTERY_HEALTH_COLD ? context.getString(R.string.cold)
                    : healthString;

            healthString = health == BatteryManager.BATTERY_HEALTH_DEAD ? context.getString(R.string.dead)
                    : healthString;

            healthString = health == BatteryManager.BATTERY_HEALTH_GOOD ? context.getString(R.string.good)
                    : healthString;

            healthString = health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE ? context.getString(R.string.overVoltage)
                    : healthString;

            healthString = health == BatteryManager.BATTERY_HEALTH_OVERHEAT ? context.getString(R.string.overHeated)
                    : healthString;

            healthString = health == BatteryManager.BATTERY_HEALTH_UNKNOWN ? context.getString(R.string.healthNotKnown)
                    : healthString;

            healthString = health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE ? context.getString(R.string.healthUnknown)
                    : healthString;

            fragment.healthText.setText(healthString);

            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            // Status follows the same pattern as health, so an unlisted status code shows an empty
            // status.
            statusString = status == BatteryManager.BATTERY_STATUS_CHARGING ? context.getString(R.string.charging)
                    : statusString;

            statusString = status == BatteryManager.BATTERY_STATUS_DISCHARGING ? context.getString(R.string.disCharging)
                    : statusString;

            statusString = status == BatteryManager.BATTERY_STATUS_FULL ? context.getString(R.string.batteryFull)
                    : statusString;

            statusString = status == BatteryManager.BATTERY_STATUS_NOT_CHARGING ? context.getString(R.string.notCharging)
                    : statusString;

            statusString = status == BatteryManager.BATTERY_STATUS_UNKNOWN ? context.getString(R.string.statusUnknown)
                    : statusString;

            // setText replaces the text on each broadcast, so the plug type and charging estimate
            // appended below never pile up across updates.
            fragment.statusText.setText(statusString);

                /* charging time calculation from battery level and charging type */

            int leftLevel = 100 - level;

            // AC assumes 3 minutes per missing percent. At level 40, leftLevel is 60 and left is
            // 180, which shows as 3hr 0min.
            int left = leftLevel * 3;
            int ch = left / 60;
            int cm = left % 60;

            // USB and wireless assume 5 minutes per missing percent. At level 40, leftFast is 300,
            // which shows as 5hr 0min.
            int leftFast = leftLevel * 5;
            int chFast = leftFast / 60;
            int cmFast = leftFast % 60;

            // Zero and the -1 default both take the battery branch. A positive value equal to none
            // of the three plug constants changes no image and appends nothing.
            if (plugged > 0) {

                // Each plug branch shows its own icon, hides the other three and appends the plug
                // name to the status.
                if (isUsb) {

                    fragment.usbImage.setVisibility(View.VISIBLE);
                    fragment.usbImage.setImageResource(R.drawable.usb_green3);
                    fragment.acImage.setVisibility(View.INVISIBLE);
                    fragment.wirelessImage.setVisibility(View.INVISIBLE);
                    fragment.batteryImage.setVisibility(View.INVISIBLE);
                    fragment.statusText.append(" (" + "USB" + ")");
                    // At level 100 the full message replaces the time estimate, which would
                    // otherwise read 0hr 0min.
                    if (level == 100) {
                        fragment.statusText.append("\n" + context.getString(R.string.batteryFull));
                    } else {
                        fragment.statusText.append("\n" + context.getString(R.string.charging_left) + "\n" + chFast + "hr" + " " + cmFast + "min");
                    }

                } else if (isAc) {

                    fragment.acImage.setVisibility(View.VISIBLE);
                    fragment.acImage.setImageResource(R.drawable.ac_green3);
                    fragment.wirelessImage.setVisibility(View.INVISIBLE);
                    fragment.usbImage.setVisibility(View.INVISIBLE);
                    fragment.batteryImage.setVisibility(View.INVISIBLE);
                    fragment.statusText.append(" (" + "AC" + ")");
                    if (level == 100) {
                        fragment.statusText.append("\n" + context.getString(R.string.batteryFull));
                    } else {
                        fragment.statusText.append("\n" + context.getString(R.string.charging_left) + "\n" + ch + "hr" + " " + cm + "min");
                    }

                } else if (isWireless) {

                    fragment.wirelessImage.setVisibility(View.VISIBLE);
                    fragment.wirelessImage.setImageResource(R.drawable.wireless_green3);
                    fragment.usbImage.setVisibility(View.INVISIBLE);
                    fragment.acImage.setVisibility(View.INVISIBLE);
                    fragment.batteryImage.setVisibility(View.INVISIBLE);
                    fragment.statusText.append(" (" + "Wireless" + ")");
                    if (level == 100) {
                        fragment.statusText.append("\n" + context.getString(R.string.batteryFull));
                    } else {
                        fragment.statusText.append("\n" + context.getString(R.string.charging_left) + "\n" + chFast + "hr" + " " + cmFast + "min");
                    }

                }

            } else {

                // On battery only the battery icon stays visible, and no charging estimate is
                // appended.
                fragment.batteryImage.setVisibility(View.VISIBLE);
                fragment.batteryImage.setImageResource(R.drawable.battery_green3);
                fragment.usbImage.setVisibility(View.INVISIBLE);
                fragment.acImage.setVisibility(View.INVISIBLE);
                fragment.wirelessImage.setVisibility(View.INVISIBLE);

            }

                /* converting Celsius to Fahrenheit also */

            float celsius = temperature / 10.f;
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius. For example, 305 gives 30.5 °C,
            // and 30.5 * 9 / 5 + 32 = 86.9 °F.
            float fahrenheit = (celsius * 9.f / 5.f + 32.f);

            // String.format uses the default locale, so the decimal separator can be a comma.
            String temperatureF = String.format("%.1f", fahrenheit);

            // For example, 4123 mV formats as 4.12 V.
            String volts = String.format("%.2f", voltage / 1000f);  /* voltage is in mV */

            fragment.voltageText.setText(volts + " V");
            // Celsius is shown by float concatenation, while Fahrenheit keeps the single decimal
            // from the format above.
            fragment.temperatureText.setText(celsius + " \u00B0C");
            // A new listener replaces the old one on each broadcast, so the toggle always uses the
            // latest temperature values.
            fragment.temperatureText.setOnClickListener(new TemperatureToggleListener(this, temperatureF, celsius));

            fragment.technologyText.setText(technology);

                /* calling threads for time to scan and also for app scanning */

            Thread scanProgressTask = new Thread(new ScanProgressTask(this));
            // Each battery broadcast starts one more ScanProgressTask thread and one more
            // ScanCounterTask thread.
            scanProgressTask.start();

            try {
                // The counter task receives the current level as its constructor argument.
                Thread scanCounterTask = new Thread(new ScanCounterTask(this, level));
                scanCounterTask.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                Log.e("exception", "" + e);
            } catch (IllegalArgumentException e) {
                Log.e("exception", "" + e);
            } catch (android.content.ActivityNotFoundException e) {
                Log.e("exception", "" + e);
            } catch (NullPointerException e) {
                Log.e("exception", "" + e);
            } catch (RuntimeException e) {
                Log.e("exception", "" + e);
            } catch (Exception e) {
                Log.e("exception", "" + e);
            }


            fragment.progressText.setText(level + "%");

                /* power_profile for computing capacity */

            Object power_profile = null;
            // PowerProfile is an internal platform class, so it is reached through reflection by
            // name, and each step can fail.
            final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";
            double batteryCapacity = 0;

            try {
                // If construction fails, power_profile stays null and the invoke below throws. The
                // catch after that invoke logs the error, and the capacity and remaining-time
                // texts are not updated.
                power_profile = Class.forName(POWER_PROFILE_CLASS).getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // getAveragePower with the key battery.capacity gives the design capacity in mAh
                // as a Double.
                batteryCapacity = (Double) Class.forName(POWER_PROFILE_CLASS)
                        .getMethod("getAveragePower", java.lang.String.class).invoke(power_profile, "battery.capacity");

                // The remaining charge scales the design capacity by level. For example, 3000 mAh
                // at level 40 gives 1200 mAh.
                double batteryTotalCapacity = batteryCapacity * level / 100;

                     /* an implausibly small capacity is not shown as a number */

                if (batteryCapacity < 100) {
                    // Below 100 mAh both capacity texts show a placeholder string instead of a
                    // number. The remaining time below is still estimated from the same value.
                    fragment.capacityText.setText(fragment.getString(R.string.batteryPower));
                    fragment.currentCapacityText.setText(fragment.getString(R.string.batteryPower));
                } else {
                    fragment.capacityText.setText(String.format("%.0f", batteryCapacity) + " mAh");
                    fragment.currentCapacityText.setText(String.format("%.0f", batteryTotalCapacity) + " mAh");
                }

                // Remaining time uses minutes per percent chosen by capacity: 10 below 1800, 15 up
                // to 2299, 25 up to 2799, 35 up to 3299 and 45 from 3300 on. For example, level 40
                // at 3000 mAh gives 40 * 35 = 1400 minutes, shown as 23h 20m.
                if (batteryCapacity < 1800) {
                    int leftHours = level * 10;
                    int hours = leftHours / 60;
                    int min = leftHours % 60;
                    fragment.remainingTimeText.setText(hours + "h " + min + "m");
                } else if (batteryCapacity > 1799 && batteryCapacity < 2300) {
                    int leftHours = level * 15;
                    int hours = leftHours / 60;
                    int min = leftHours % 60;
                    fragment.remainingTimeText.setText(hours + "h " + min + "m");
                } else if (batteryCapacity > 2299 && batteryCapacity < 2800) {
                    int leftHours = level * 25;
                    int hours = leftHours / 60;
                    int min = leftHours % 60;
                    fragment.remainingTimeText.setText(hours + "h " + min + "m");
                } else if (batteryCapacity > 2799 && batteryCapacity < 3300) {
                    int leftHours = level * 35;
                    int hours = leftHours / 60;
                    int min = leftHours % 60;
                    fragment.remainingTimeText.setText(hours + "h " + min + "m");
                } else if (batteryCapacity > 3299) {
                    int leftHours = level * 45;
                    int hours = leftHours / 60;
                    int min = leftHours % 60;
                    fragment.remainingTimeText.setText(hours + "h " + min + "m");
                } else {
                    // The ranges above cover every number, so only a NaN capacity reaches this
                    // branch.
                    int leftHours = level * 15;
                    int hours = leftHours / 60;
                    int min = leftHours % 60;
                    fragment.remainingTimeText.setText(hours + "h " + min + "m");
                }
            } catch (Exception e) {
                // Only a stack trace is printed. Texts written before the failure stay on screen,
                // and any later ones keep their previous values.
                e.printStackTrace();
            }

        } catch (SecurityException e) {
            Log.e("exception", "" + e);
        } catch (IllegalArgumentException e) {
            Log.e("exception", "" + e);
        } catch (android.content.ActivityNotFoundException e) {
            Log.e("exception", "" + e);
        } catch (NullPointerException e) {
            Log.e("exception", "" + e);
        } catch (RuntimeException e) {
            Log.e("exception", "" + e);
        } catch (Exception e) {
            Log.e("exception", "" + e);
        }

    }
}
