/*
 * Draws the shared progressValue on progressBar and as a percent string such as "75%" in
 * percentText.
 */
package ssd.vica.sysinfo;

class ProgressUpdateTask implements Runnable {
    final ProgressLoopTask task;
    ProgressUpdateTask(ProgressLoopTask task) {
        this.task = task;
    }
    public void run() {
        task.screen.progressBar.setProgress(task.screen.progressValue);
        task.screen.percentText.setText(task.screen.progressValue + "%");
    }
}
