/*
 * Writes screen.secondBarProgress to secondBar and to secondBarText as a percentage. The field is
 * read at run time, not when posted.
 */
package ssd.vica.sysinfo;

class ProgressDecrementUpdater implements Runnable {
    final ProgressDecrementRunnable runnable;

    ProgressDecrementUpdater(ProgressDecrementRunnable progressDecrementRunnable) {
        this.runnable = progressDecrementRunnable;
    }

    public void run() {
        runnable.screen.secondBar.setProgress(runnable.screen.secondBarProgress);
        runnable.screen.secondBarText.setText(runnable.screen.secondBarProgress + "%");
    }
}
