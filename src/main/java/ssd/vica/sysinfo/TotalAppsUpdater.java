package ssd.vica.sysinfo;

class TotalAppsUpdater implements Runnable
{
    final AppCountTask parent;

    TotalAppsUpdater (AppCountTask parent)
    {
        this.parent = parent;
    }

    @Override
    public void run()
    {
        // The label text and totalAppsCounter are joined with no separator added.
        parent.owner.allAppsRunningText.setText(parent.owner.getString(R.string.totalApps) + parent.owner.totalAppsCounter);
    }
}
