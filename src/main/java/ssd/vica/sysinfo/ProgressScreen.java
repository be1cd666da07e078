/*
 * Drives the Memory tab's five bars. Building the view takes one RAM reading and two storage
 * readings, for the data volume and external storage, and starts one counting thread per bar. Each
 * reading sits in its own try, so one that fails leaves the others running. tick is posted on
 * resume and removed on pause; refresh compares fresh RAM and CPU readings with lastRam and
 * lastCpu and starts an up or down mover thread for a bar only once its previous mover has ended.
 */
package ssd.vica.sysinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The Memory tab: bars for RAM in use and storage used count up once, and while the tab screen is
 * resumed the live RAM and CPU bars follow the readings taken every second.
 */
public class ProgressScreen extends Fragment
{
    ProgressBar firstBar, secondBar, progressBar, thirdProgressBar, countProgressBar;
    TextView    firstBarText, secondBarText, percentText, thirdPercentText, countPercentText;
    int         firstBarProgress, firstBarAltProgress, secondBarProgress, progressValue,
                secondProgressValue, thirdProgressValue, countValue;
    /**
     * Both handlers are created with the fragment, on the thread that constructs it, and post to
     * that thread's looper.
     */
    Handler handler        = new Handler();
    Handler refreshHandler = new Handler();
    final ProgressTickRunnable tick = new ProgressTickRunnable(this);
    /** The last readings that moved the live bars; they start where the bars start. */
    int lastRam, lastCpu;
    /** The threads that move the live bars; a bar takes a new reading once its move has ended. */
    Thread ramMove, cpuMove;
    /** The /proc/stat totals of the last CPU reading, so each reading covers the time since. */
    long lastCpuTotal, lastCpuIdle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_memory, container, false);

        firstBar         = (ProgressBar) view.findViewById(R.id.firstBar);
        secondBar        = (ProgressBar) view.findViewById(R.id.secondBar);
        progressBar      = (ProgressBar) view.findViewById(R.id.progressBar);
        thirdProgressBar = (ProgressBar) view.findViewById(R.id.thirdProgressBar);
        countProgressBar = (ProgressBar) view.findViewById(R.id.countProgressBar);
        firstBarText     = (TextView) view.findViewById(R.id.firstBarText);
        secondBarText    = (TextView) view.findViewById(R.id.secondBarText);
        percentText      = (TextView) view.findViewById(R.id.percentText);
        thirdPercentText = (TextView) view.findViewById(R.id.thirdPercentText);
        countPercentText = (TextView) view.findViewById(R.id.countPercentText);

        try
        {
            new Thread(new ProgressCounterRunnable(this, ramInUse())).start();
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
        try
        {
            new Thread(new ProgressLoopTask(this, usedPercent(Environment.getDataDirectory()))).start();
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
        try
        {
            new Thread(new ThirdProgressLoopTask(this, usedPercent(Environment.getExternalStorageDirectory()))).start();
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Removing the callback in onPause keeps a posted tick from running after the fragment is
        // paused.
        refreshHandler.post(tick);
    }

    @Override
    public void onPause()
    {
        refreshHandler.removeCallbacks(tick);
        super.onPause();
    }

    /**
     * Reads RAM in use and CPU load again; a reading that changed since the last moves its bar up
     * or down to it, unless the bar is still moving. A reading that fails is logged and leaves its
     * bar.
     */
    void refresh()
    {
        try
        {
            int ram = ramInUse();
            // lastRam changes only when a mover starts, so a change seen while the bar still moves
            // is retried at the next reading. For example, with lastRam at 40, a reading of 55
            // starts an increment mover, and any new readings are skipped until that mover ends.
            if (ram != lastRam && (ramMove == null || !ramMove.isAlive()))
            {
                ramMove = new Thread(ram > lastRam ? new ProgressIncrementRunnable(this, ram)
                        : new ProgressDecrementRunnable(this, ram));
                ramMove.start();
                lastRam = ram;
            }
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
        try
        {
            int cpu = cpuLoad();
            if (cpu != lastCpu && (cpuMove == null || !cpuMove.isAlive()))
            {
                cpuMove = new Thread(cpu > lastCpu ? new CountUpLoopTask(this, cpu)
                        : new CountDownLoopTask(this, cpu));
                cpuMove.start();
                lastCpu = cpu;
            }
        }
        catch (Exception e)
        {
            Log.e("exception", "" + e);
        }
    }

    /** RAM in use, in percent of the total. */
    int ramInUse()
    {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Used memory over total, multiplied by 100 before dividing so integer division keeps the
        // percent: a total of 4000 MB with 1000 MB available gives 3000 * 100 / 4000 = 75.
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    /** Storage used on the volume that holds dir, in percent of its size. */
    static int usedPercent(File dir)
    {
        StatFs stat = new StatFs(dir.getPath());
        long total  = stat.getBlockCount();
        // Same formula over blocks: 1000 blocks with 250 available give 750 * 100 / 1000 = 75.
        return (int) ((total - stat.getAvailableBlocks()) * 100 / total);
    }

    /** CPU load since the last reading, in percent, from the first line of /proc/stat. */
    int cpuLoad() throws IOException
    {
        BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"));
        String[] fields;
        try
        {
            // "cpu  user nice system idle iowait irq softirq steal ...": idle and iowait are idle.
            fields = reader.readLine().trim().split("\\s+");
        }
        finally
        {
            reader.close();
        }
        long total = 0;
        // Fields 1 to 8 are user through steal; a shorter line throws, and refresh logs the
        // exception.
        for (int i = 1; i <= 8; i++)
        {
            total += Long.parseLong(fields[i]);
        }
        long idle = Long.parseLong(fields[4]) + Long.parseLong(fields[5]);
        // Busy time is the growth of the total minus the growth of idle time. With last values of
        // 1000 total and 800 idle, and new ones of 1200 and 950, load is (200 - 150) * 100 / 200 =
        // 25. On the first call both last values are 0, so the reading covers the time since boot.
        // If the total has not grown, the division by zero throws ArithmeticException, which
        // refresh logs.
        long load = (total - lastCpuTotal - (idle - lastCpuIdle)) * 100 / (total - lastCpuTotal);
        lastCpuTotal = total;
        lastCpuIdle  = idle;
        return (int) load;
    }
}
