/*
 * Shows screen.firstBarAltProgress on firstBar and as a percentage in firstBarText. The field is
 * read when this runs, not when posted.
 */
package ssd.vica.sysinfo;

class ProgressSecondaryUpdater implements Runnable {
    final ProgressSecondaryRunnable runnable;

    ProgressSecondaryUpdater(ProgressSecondaryRunnable progressSecoandaryRunnable) {
        this.runnable = progressSecoandaryRunnable;
    }

    public void run() {

        runnable.screen.firstBar.setProgress(runnable.screen.firstBarAltProgress);
        runnable.screen.firstBarText.setText(runnable.screen.firstBarAltProgress + "%");
    }
}
