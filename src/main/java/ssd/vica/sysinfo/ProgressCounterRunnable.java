/*
 * Raises screen.firstBarProgress by one every 30 ms while it is at most target, posting a
 * ProgressCounterUpdater through screen.handler each step; from 0 with target 50 that means 51
 * posts, ending at 51.
 */
package ssd.vica.sysinfo;

class ProgressCounterRunnable implements Runnable {
    final ProgressScreen screen;
    final int target;

    ProgressCounterRunnable(ProgressScreen progressScreen, int target) {
        this.screen = progressScreen;
        this.target = target;
    }

    public void run() {

        while (screen.firstBarProgress <= target) {
            screen.handler.post(new ProgressCounterUpdater(this));

            try {
                Thread.sleep(30);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            screen.firstBarProgress++;
        }
    }
}
