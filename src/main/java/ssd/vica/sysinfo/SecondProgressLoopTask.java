/*
 * Steps screen.secondProgressValue up to limit inclusive, posting a SecondProgressUpdateTask to
 * screen.handler and sleeping 30 ms per step. Its counter is separate from progressValue.
 */
package ssd.vica.sysinfo;

class SecondProgressLoopTask implements Runnable {
    final ProgressScreen screen;
    final int limit;
    SecondProgressLoopTask(ProgressScreen screen, int limit) {
        this.screen = screen;
        this.limit = limit;
    }
    public void run() {
        while (screen.secondProgressValue <= limit) {
            screen.handler.post(new SecondProgressUpdateTask(this));
            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            screen.secondProgressValue ++;
        }
    }
}
