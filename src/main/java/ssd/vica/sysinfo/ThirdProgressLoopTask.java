package ssd.vica.sysinfo;

class ThirdProgressLoopTask implements Runnable {
    final ProgressScreen activity;
    final int limit;
    ThirdProgressLoopTask(ProgressScreen activity, int limit) {
        this.activity = activity;
        this.limit = limit;
    }
    public void run() {
        // Steps thirdProgressValue the same way as the other loops; limit 100 gives 101 posts and
        // leaves the value at 101.
        while ((activity.thirdProgressValue) <= limit) {
            activity.handler.post(new ThirdProgressUpdateTask(this));
            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.thirdProgressValue ++;
        }
    }
}
