/*
 * Raises screen.firstBarProgress by one every 30 ms while it is at most target, posting a
 * ProgressTertiaryUpdater through screen.handler each step; from 10 with target 60 that means 51
 * posts, ending at 61.
 */
package ssd.vica.sysinfo;

class ProgressTertiaryRunnable implements Runnable {
    final ProgressScreen screen;
    final int target;

    ProgressTertiaryRunnable(ProgressScreen progressScreen, int target) {
        this.screen = progressScreen;
        this.target = target;
    }

    public void run() {

        while (screen.firstBarProgress <= target) {
            screen.handler.post(new ProgressTertiaryUpdater(this));

            try {
                Thread.sleep(30);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            screen.firstBarProgress++;
        }
    }
}
