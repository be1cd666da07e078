/*
 * Writes the user app count, held by the owner of its ThreatCountTask, into that owner's label.
 */
package ssd.vica.sysinfo;

class ThreatUpdater implements Runnable
{
    final ThreatCountTask parent;

    ThreatUpdater (ThreatCountTask parent)
    {
        this.parent = parent;
    }

    /**
     * It changes a view's text, so it must run on the thread that owns that view.
     */
    @Override
    public void run()
    {
        // The label text and userAppsCounter are joined with no separator added.
        parent.owner.userAppText.setText(parent.owner.getString(R.string.userApps) + parent.owner.userAppsCounter);
    }
}
