package ssd.vica.sysinfo;

class SecondProgressLoopTask implements Runnable {
    final ProgressScreen activity;
    final int limit;
    SecondProgressLoopTask(ProgressScreen activity, int limit) {
        this.activity = activity;
        this.limit = limit;
    }
    public void run() {
        // Steps secondProgressValue the same way as ProgressLoopTask; the bound is inclusive, so
        // limit 100 leaves the value at 101.
        while ((activity.secondProgressValue) <= limit) {
            activity.handler.post(new SecondProgressUpdateTask(this));
            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.secondProgressValue ++;
        }
    }
}
