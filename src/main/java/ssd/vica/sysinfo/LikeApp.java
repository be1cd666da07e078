/*
 * Shows the like screen, fetches the vibrator service into a field the package can read, and gives
 * each of the three buttons its own listener holding this activity.
 */
package ssd.vica.sysinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

/**
 * Asks for a rating or a look at the pro version; each button closes the screen.
 */
public class LikeApp extends Activity
{
    Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);

        // Set before any button is wired, so the field is never null by the time a click can
        // arrive.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        findViewById(R.id.btnClose).setOnClickListener(new VibrateExitListener(this));
        findViewById(R.id.btnProVersion).setOnClickListener(new VibrateRateExitListener(this));
        findViewById(R.id.btnRate).setOnClickListener(new VibrateShareExitListener(this));
    }
}
