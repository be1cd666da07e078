/*
 * Shows the shared countValue on the count progress bar and as text such as "42%" in the count
 * label.
 */
package ssd.vica.sysinfo;

class CountUpUpdateTask implements Runnable {
    final CountUpLoopTask task;
    CountUpUpdateTask(CountUpLoopTask task) {
        this.task = task;
    }
    public void run() {
        task.screen.countProgressBar.setProgress(task.screen.countValue);
        task.screen.countPercentText.setText(task.screen.countValue + "%");
    }
}
