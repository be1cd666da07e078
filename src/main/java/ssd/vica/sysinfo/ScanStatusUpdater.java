/*
 * Posted once per step by ScanProgressTask. It sets the thin bar to the current scanCounter and
 * maps that value to a step label, in bands of ten from 30 upward.
 */
package ssd.vica.sysinfo;

/**
 * Updates the thin bar and the step label from the fragment's scanCounter.
 */
class ScanStatusUpdater implements Runnable
{
    final ScanProgressTask parent;

    ScanStatusUpdater (ScanProgressTask parent)
    {
        this.parent = parent;
    }

    @Override
    public void run () {
        // scanCounter is read when this runs, not when it was posted.
        parent.owner.fragment.progressBarThin.setProgress(parent.owner.fragment.scanCounter);

        // Bands are tested from low to high with strict less-than, so 0–29 gives "Running Apps"
        // and 30–39 gives "Bluetooth"; for example, 45 falls to "Sensors".
        if (parent.owner.fragment.scanCounter < 30) {
            parent.owner.fragment.scanningText.setText("Running Apps");

        } else if (parent.owner.fragment.scanCounter < 40) {
            parent.owner.fragment.scanningText.setText("Bluetooth");

        } else if (parent.owner.fragment.scanCounter < 50) {
            parent.owner.fragment.scanningText.setText("Sensors");

        } else if (parent.owner.fragment.scanCounter < 60) {
            parent.owner.fragment.scanningText.setText("WLan");

        } else if (parent.owner.fragment.scanCounter < 70) {
            parent.owner.fragment.scanningText.setText("Malicious Apps");

        } else if (parent.owner.fragment.scanCounter < 80) {
            parent.owner.fragment.scanningText.setText("Sreen");

        } else if (parent.owner.fragment.scanCounter < 90) {
            parent.owner.fragment.scanningText.setText("Savings Options");

        } else if (parent.owner.fragment.scanCounter < 100) {
            // Only 90–99 show the complete string. At 100 or above no branch matches, so the label
            // keeps its previous text while the bar is still set.
            parent.owner.fragment.scanningText.setText(parent.owner.fragment.getString(R.string.complete));
        }
    }
}
