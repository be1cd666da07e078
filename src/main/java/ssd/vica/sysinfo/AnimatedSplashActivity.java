/*
 * Builds the Home tab's view and gives each of its three buttons a listener that holds this
 * fragment. It also starts two background threads that fade the logo and the tagline. The threads
 * share alphaLevel and can reach the views through fadeHandler and fadeSlowHandler. Both handlers
 * are created here, on the thread that inflates the view, so they post to that thread's looper.
 */
package ssd.vica.sysinfo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The Home tab: a fading logo and line of text, and the privacy, about and rate buttons.
 */
public class AnimatedSplashActivity extends Fragment
{
    /** Shared by both fade threads, each of which steps it. */
    int alphaLevel = 0;
    Handler fadeHandler, fadeSlowHandler;
    View fadeView, fadeSlowView;
    Vibrator vibrator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_home, container, false);

        vibrator        = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        fadeView        = view.findViewById(R.id.imgHomeLogo);
        fadeSlowView    = view.findViewById(R.id.textHomeTagline);
        fadeHandler     = new Handler();
        fadeSlowHandler = new Handler();

        view.findViewById(R.id.btnPrivacy).setOnClickListener(new OpenPrivacyListener(this));
        view.findViewById(R.id.btnAbout).setOnClickListener(new VibrateClickListener(this));
        view.findViewById(R.id.btnRate).setOnClickListener(new VibrateSecondClickListener(this));

        // Fresh threads start on every call, so each time the view is rebuilt, a new pair of fade
        // loops runs alongside any earlier ones.
        new Thread(new FadeLoopRunnable(this)).start();
        new Thread(new FadeSlowLoopRunnable(this)).start();

        return view;
    }
}
