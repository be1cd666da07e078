package ssd.vica.sysinfo;

class SystemAppsUpdater implements Runnable
{
    final SystemAppsCountTask parent;

    SystemAppsUpdater (SystemAppsCountTask parent)
    {
        this.parent = parent;
    }

    @Override
    public void run()
    {
        // The label text and systemAppsCounter are joined with no separator added.
        parent.owner.systemAppText.setText(parent.owner.getString(R.string.systemApps) + parent.owner.systemAppsCounter);
    }
}
