/*
 * Posted by FadeSlowLoopRunnable through fadeSlowHandler, this sets fadeSlowView's alpha to
 * alphaLevel as read when the handler runs it.
 */
package ssd.vica.sysinfo;

import android.annotation.TargetApi;
import android.os.Build;

@SuppressWarnings("WeakerAccess")
class FadeSlowLoopStepRunnable implements Runnable
{
    final FadeSlowLoopRunnable loop;

    FadeSlowLoopStepRunnable(FadeSlowLoopRunnable loop)
    {
        this.loop = loop;
    }

    @TargetApi (Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void run()
    {
        loop.outer.fadeSlowView.setAlpha(loop.outer.alphaLevel);
    }
}
