/*
 * Copies the current shared countValue into the count progress bar and into the percent label as
 * text such as "42%".
 */
package ssd.vica.sysinfo;

class CountDownUpdateTask implements Runnable {
    final CountDownLoopTask task;
    CountDownUpdateTask(CountDownLoopTask task) {
        this.task = task;
    }
    public void run() {
        task.screen.countProgressBar.setProgress(task.screen.countValue);
        task.screen.countPercentText.setText(task.screen.countValue + "%");
    }
}
