/*
 * A runnable whose run does nothing; AlphaFadeTask posts one per fade step.
 */
package ssd.vica.sysinfo;

class NoOpRunnable implements Runnable
{
    final AlphaFadeTask parent;

    NoOpRunnable (AlphaFadeTask parent)
    {
        this.parent = parent;
    }

    @Override
    public void run()
    {
    }

}
