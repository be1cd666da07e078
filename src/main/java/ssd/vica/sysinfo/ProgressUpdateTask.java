package ssd.vica.sysinfo;

class ProgressUpdateTask implements Runnable {
    final ProgressLoopTask task;
    ProgressUpdateTask(ProgressLoopTask task) {
        this.task = task;
    }
    /**
     * Reads progressValue when the handler runs it, not when it was posted, so it may show a later
     * step.
     */
    public void run() {
        task.activity.progressBar.setProgress(task.activity.progressValue);
        task.activity.percentText.setText(task.activity.progressValue + "%");
    }
}
