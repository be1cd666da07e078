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
        // Both the bar and the text use counterOne as read now; 42 becomes "42%".
        parent.owner.fragment.progressBar.setProgress(parent.owner.fragment.counterOne);
        parent.owner.fragment.progressText.setText(parent.owner.fragment.counterOne + "%");
    }
}
