package ssd.vica.sysinfo;

class ProgressLoopTask implements Runnable {
    final ProgressScreen activity;
    final int limit;
    ProgressLoopTask(ProgressScreen activity, int limit) {
        this.activity = activity;
        this.limit = limit;
    }
    public void run() {
        // The bound is inclusive: from 0 with limit 100 this posts 101 updates over about 3 s and
        // ends at 101.
        while ((activity.progressValue) <= limit) {
            activity.handler.post(new ProgressUpdateTask(this));
            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.progressValue ++;
        }
    }
}
