/*
 * Writes screen.firstBarProgress to firstBar and to firstBarText as a percentage. The field is
 * read when this runs, not when it was posted.
 */
package ssd.vica.sysinfo;

class ProgressCounterUpdater implements Runnable {
    final ProgressCounterRunnable runnable;

    ProgressCounterUpdater(ProgressCounterRunnable progressCounterRunnable) {
        this.runnable = progressCounterRunnable;
    }

    public void run() {

        runnable.screen.firstBar.setProgress(runnable.screen.firstBarProgress);
        runnable.screen.firstBarText.setText(runnable.screen.firstBarProgress + "%");
    }
}
