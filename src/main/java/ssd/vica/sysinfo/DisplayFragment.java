/*
 * Shows screen size, resolution, refresh rate, per-axis pixel density, density dpi, the GL ES
 * version and the GPU's vendor, renderer and version strings. onCreateView fills the display rows
 * through fillDisplayMetrics and writes the GL ES version from ActivityManager. It then adds a
 * GLSurfaceView, with this fragment as renderer, beside versionText. The renderer thread calls
 * onSurfaceCreated, which reads the GL strings and posts a SurfaceInfoRunnable to the main looper.
 * That runnable fills the vendor, GPU and OpenGL rows and hides the surface.
 */
package ssd.vica.sysinfo;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class DisplayFragment extends Fragment implements GLSurfaceView.Renderer {


    private TextView sizeText, resolutionText, refreshText, pixelText, densityText, versionText;
    /**
     * These four are package-private so that SurfaceInfoRunnable can set the GL rows and hide
     * glView from the main thread.
     */
    TextView vendorText, gpuText, openglText;
    private StringBuilder sb;
    GLSurfaceView glView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_display, container, false);

        sizeText = (TextView) view.findViewById(R.id.textDisplaySize);
        resolutionText = (TextView) view.findViewById(R.id.textDisplayResolution);
        refreshText = (TextView) view.findViewById(R.id.textDisplayRefresh);
        pixelText = (TextView) view.findViewById(R.id.textDisplayPixel);
        densityText = (TextView) view.findViewById(R.id.textDisplayDensity);

        vendorText = (TextView) view.findViewById(R.id.textDisplaygVendor);
        gpuText = (TextView) view.findViewById(R.id.textDisplaygGpu);
        openglText = (TextView) view.findViewById(R.id.textDisplaygOpengl);

        versionText = (TextView) view.findViewById(R.id.textDisplaygVersion);

        //Display Metrix
        fillDisplayMetrics(getActivity());

        // getDeviceConfigurationInfo() reports the GL ES version the device supports, and
        // getGlEsVersion() formats it as major.minor, such as "3.0".
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();

        sb = new StringBuilder();
        sb.append("GL version: ").append(info.getGlEsVersion()).append("\n");
        versionText.setText(sb.toString());

        // The view is created in code and exists only to obtain a GL context; setRenderer() starts
        // its rendering thread, which calls back into this fragment.
        glView = new GLSurfaceView(getActivity());
        glView.setRenderer(this);

        // First look up parent through TextView
        ViewGroup vg = (ViewGroup) versionText.getParent();
        // Now add the GLView to it
        vg.addView(glView);

        return view;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // This runs on the GL rendering thread. TextViews may only be changed on the main thread,
        // so the strings are handed to SurfaceInfoRunnable through a main-looper Handler.
        String vendor = gl.glGetString(GL10.GL_VENDOR);
        String renderer = gl.glGetString(GL10.GL_RENDERER);
        String version = gl.glGetString(GL10.GL_VERSION);
        sb.append("Vendor ").append(gl.glGetString(GL10.GL_VENDOR)).append("\n");
        sb.append("RENDERER ").append(gl.glGetString(GL10.GL_RENDERER)).append("\n");
        sb.append("VERSION ").append(gl.glGetString(GL10.GL_VERSION)).append("\n");

        new Handler(Looper.getMainLooper()).post(new SurfaceInfoRunnable(this, vendor, renderer, version));
    }

    /**
     * Left empty because nothing is drawn; the Renderer interface still requires the method.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    /**
     * The context must be an Activity, because it is cast to reach the WindowManager.
     */
    private void fillDisplayMetrics(Context context) {
        //Screen Size
        WindowManager wm = ((Activity) context).getWindowManager();
        Display display = wm.getDefaultDisplay();
        float fps = display.getRefreshRate();

        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics() can report less than the full panel, because system decorations may be
        // excluded.
        display.getMetrics(metrics);

        int realWidth = metrics.widthPixels;
        int realHeight = metrics.heightPixels;

        // Real screen size via reflection, if available
        try
        {
            Point size = new Point();
            // getRealSize is looked up by reflection. If the lookup or call fails, the exception
            // is swallowed and the getMetrics() width and height stay in use.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, size);
            realWidth = size.x;
            realHeight = size.y;

        } catch (Exception e) {
        }

        // These fresh metrics supply the resolution row, the density and the x/y dpi. The physical
        // size, however, uses the real size found above.
        DisplayMetrics DM = new DisplayMetrics();
        Display display1 = wm.getDefaultDisplay();
        display1.getMetrics(DM);
        int width = DM.widthPixels;
        int height = DM.heightPixels;

        int densityDPI = DM.densityDpi;

        // The diagonal is computed in inches from pixels divided by dpi per axis. For example,
        // 1080 x 1920 at 401 dpi gives 2.69 and 4.79 in, sqrt(7.25 + 22.93) = 5.49, shown as
        // "5.5".
        double x = Math.pow(realWidth / DM.xdpi, 2);
        double y = Math.pow(realHeight / DM.ydpi, 2);
        double screenInches = Math.sqrt(x + y);

        Float dpiX, dpiY;
        dpiX = DM.xdpi;
        dpiY = DM.ydpi;


        // String.format uses the default locale, so the decimal separator can be a comma.
        String screenSize = String.format("%.1f", screenInches);

        sizeText.setText(screenSize + getString(R.string.inch)); //Screen Size
        resolutionText.setText(width + " x " + height + getString(R.string.pixel));
        refreshText.setText((String.format("%.1f", fps) + " Hz"));
        densityText.setText(densityDPI + " dpi");
        pixelText.setText("x: " + String.format("%.1f", dpiX) + "\ny: " + String.format("%.1f", dpiY));

    }

}
