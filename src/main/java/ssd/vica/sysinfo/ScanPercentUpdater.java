package ssd.vica.sysinfo;

class ScanPercentUpdater implements Runnable
{
    final ScanCounterTask parent;

    ScanPercentUpdater (ScanCounterTask parent)
    {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Both the bar and the text use levelCounter as read now; 42 becomes "42%".
        parent.owner.fragment.progressBar.setProgress(parent.owner.fragment.levelCounter);
        parent.owner.fragment.progressText.setText(parent.owner.fragment.levelCounter + "%");
    }
}
