/*
 * Writes screen.secondBarProgress to secondBar and secondBarText as a percentage. The value is
 * read when this runs, not when it was posted.
 */
package ssd.vica.sysinfo;

class ProgressIncrementUpdater implements Runnable {
    final ProgressIncrementRunnable runnable;

    ProgressIncrementUpdater(ProgressIncrementRunnable runnable) {
        this.runnable = runnable;
    }

    public void run() {
        runnable.screen.secondBar.setProgress(runnable.screen.secondBarProgress);
        runnable.screen.secondBarText.setText(runnable.screen.secondBarProgress + "%");
    }
}
