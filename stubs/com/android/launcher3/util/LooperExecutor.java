/*
 * Stand-in for AOSP Launcher3's LooperExecutor (host program, not rebuilt here): runs tasks on a looper.
 */
package com.android.launcher3.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class LooperExecutor implements Executor {
    private final Handler mHandler;

    public LooperExecutor(Looper looper) {
        mHandler = new Handler(looper);
    }

    @Override
    public void execute(Runnable runnable) {
        // Always posts, even when called on the looper's own thread, where the host runs the task
        // at once.
        mHandler.post(runnable);
    }
}
