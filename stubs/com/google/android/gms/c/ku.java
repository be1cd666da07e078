/*
 * Stand-in for the Play services helper that DisplayFragment calls from the GL thread: it runs the
 * task on the main thread.
 */
package com.google.android.gms.c;

import android.os.Handler;
import android.os.Looper;

public class ku {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void a(Runnable task) {
        mainHandler.post(task);
    }
}
