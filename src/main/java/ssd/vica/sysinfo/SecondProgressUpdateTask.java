/*
 * Draws secondProgressValue on progressBar and percentText, the same two views ProgressUpdateTask
 * writes to, formatted like "60%".
 */
package ssd.vica.sysinfo;

class SecondProgressUpdateTask implements Runnable {
    final SecondProgressLoopTask task;
    SecondProgressUpdateTask(SecondProgressLoopTask task) {
        this.task = task;
    }
    public void run() {
        task.screen.progressBar.setProgress(task.screen.secondProgressValue);
        task.screen.percentText.setText(task.screen.secondProgressValue + "%");
    }
}
