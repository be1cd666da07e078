/*
 * Raises screen.firstBarAltProgress by one every 30 ms while it is at most target, posting a
 * ProgressSecondaryUpdater through screen.handler each step; from 0 with target 40 that means 41
 * posts, ending at 41.
 */
package ssd.vica.sysinfo;

class ProgressSecondaryRunnable implements Runnable {
    final ProgressScreen screen;
    final int target;

    ProgressSecondaryRunnable(ProgressScreen progressScreen, int target) {
        this.screen = progressScreen;
        this.target = target;
    }

    public void run() {

        while (screen.firstBarAltProgress <= target) {
            screen.handler.post(new ProgressSecondaryUpdater(this));

            try {
                Thread.sleep(30);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            screen.firstBarAltProgress++;
        }
    }
}
