/*
 * Draws thirdProgressValue on thirdProgressBar and thirdPercentText, formatted like "60%". These
 * views are separate from the ones the other progress tasks update.
 */
package ssd.vica.sysinfo;

class ThirdProgressUpdateTask implements Runnable {
    final ThirdProgressLoopTask task;
    ThirdProgressUpdateTask(ThirdProgressLoopTask task) {
        this.task = task;
    }
    public void run() {
        task.screen.thirdProgressBar.setProgress(task.screen.thirdProgressValue);
        task.screen.thirdPercentText.setText(task.screen.thirdProgressValue + "%");
    }
}
