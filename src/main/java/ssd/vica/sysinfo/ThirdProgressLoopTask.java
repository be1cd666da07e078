/*
 * Steps screen.thirdProgressValue up to limit inclusive, posting a ThirdProgressUpdateTask to
 * screen.handler and sleeping 30 ms per step. Its counter is separate from the other two.
 */
package ssd.vica.sysinfo;

class ThirdProgressLoopTask implements Runnable {
    final ProgressScreen screen;
    final int limit;
    ThirdProgressLoopTask(ProgressScreen screen, int limit) {
        this.screen = screen;
        this.limit = limit;
    }
    public void run() {
        while (screen.thirdProgressValue <= limit) {
            screen.handler.post(new ThirdProgressUpdateTask(this));
            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                // An interrupt is printed and ignored, so the count still runs on to limit.
                e.printStackTrace();
            }
            screen.thirdProgressValue ++;
        }
    }
}
