/*
 * Carries the GL vendor, renderer and version strings that DisplayFragment.onSurfaceCreated reads
 * on the rendering thread. When run on the main looper, it writes them into the fragment's vendor,
 * GPU and OpenGL rows and then hides the GLSurfaceView.
 */
package ssd.vica.sysinfo;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.view.View;

class SurfaceInfoRunnable implements Runnable {
    final DisplayFragment fragment;
    final String vendor;
    final String renderer;
    final String glVersion;

    SurfaceInfoRunnable(DisplayFragment displayFragment, String vendor, String renderer, String glVersion) {
        this.fragment = displayFragment;
        this.vendor = vendor;
        this.renderer = renderer;
        this.glVersion = glVersion;
    }

    public void run() {
        try {
            // The rows are set before the view is hidden. If any setText throws, the exception is
            // logged and glView stays visible. GONE also frees the view's layout space.
            fragment.vendorText.setText(vendor);
            fragment.gpuText.setText(renderer);
            fragment.openglText.setText(glVersion);

            // When done with initialization, remove the GLSurfaceView
            fragment.glView.setVisibility(View.GONE);
        } catch (ActivityNotFoundException anfe) {
            Log.e("exception", "" + anfe);
        } catch (IllegalStateException iSEx) {
            Log.e("exception", "" + iSEx);
        } catch (IllegalArgumentException illEx) {
            Log.e("exception", "" + illEx);
        } catch (SecurityException secEx) {
            Log.e("exception", "" + secEx);
        } catch (NullPointerException npEx) {
            Log.e("exception", "" + npEx);
        } catch (Exception e) {
            Log.e("exception", "" + e);
        }
    }
}
