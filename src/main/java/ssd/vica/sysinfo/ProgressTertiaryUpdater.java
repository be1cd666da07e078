/*
 * Writes screen.firstBarProgress to firstBar and to firstBarText as a percentage. The field is
 * read at run time, not when posted.
 */
package ssd.vica.sysinfo;

class ProgressTertiaryUpdater implements Runnable {
    final ProgressTertiaryRunnable runnable;

    ProgressTertiaryUpdater(ProgressTertiaryRunnable progressTertiaryRunnable) {
        this.runnable = progressTertiaryRunnable;
    }

    public void run() {

        runnable.screen.firstBar.setProgress(runnable.screen.firstBarProgress);
        runnable.screen.firstBarText.setText(runnable.screen.firstBarProgress + "%");
    }
}
