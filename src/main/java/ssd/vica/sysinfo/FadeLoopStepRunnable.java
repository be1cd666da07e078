/*
 * Posted by FadeLoopRunnable through fadeHandler, this sets fadeView's alpha to alphaLevel as read
 * when the handler runs it.
 */
package ssd.vica.sysinfo;

import android.annotation.TargetApi;
import android.os.Build;

@SuppressWarnings("WeakerAccess")
class FadeLoopStepRunnable implements Runnable
{
    final FadeLoopRunnable loop;

    FadeLoopStepRunnable(FadeLoopRunnable loop)
    {
        this.loop = loop;
    }

    @TargetApi (Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void run()
    {
        loop.outer.fadeView.setAlpha(loop.outer.alphaLevel);
    }
}
