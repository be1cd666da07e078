/*
 * Steps screen.progressValue up to limit inclusive, posting a ProgressUpdateTask to screen.handler
 * and sleeping 30 ms per step.
 */
package ssd.vica.sysinfo;

class ProgressLoopTask implements Runnable {
    final ProgressScreen screen;
    final int limit;
    ProgressLoopTask(ProgressScreen screen, int limit) {
        this.screen = screen;
        this.limit = limit;
    }
    public void run() {
        while (screen.progressValue <= limit) {
            screen.handler.post(new ProgressUpdateTask(this));
            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            screen.progressValue ++;
        }
    }
}
