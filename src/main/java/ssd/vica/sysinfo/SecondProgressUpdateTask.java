package ssd.vica.sysinfo;

class SecondProgressUpdateTask implements Runnable {
    final SecondProgressLoopTask task;
    SecondProgressUpdateTask(SecondProgressLoopTask task) {
        this.task = task;
    }
    /**
     * Shares progressBar and percentText with ProgressUpdateTask, so whichever task posts last
     * decides what is shown.
     */
    public void run() {
        task.activity.progressBar.setProgress(task.activity.secondProgressValue);
        task.activity.percentText.setText(task.activity.secondProgressValue + "%");
    }
}
