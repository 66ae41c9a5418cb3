/*
 * A singleton root IPC connection typed for ISleepRootProcess. lockScreen only starts a
 * SleepRootTask, which does the work, and each call makes a new task.
 */
package app.gesture;

import android.content.Context;

import projekt.launcher.gestures.sleep.ISleepRootProcess;

/**
 * The rooted "lock screen" mode: starts the root sleep process, which turns the screen off. Without
 * su the start fails and nothing happens.
 */
public final class RootScreenLocker extends RootIpcConnection<ISleepRootProcess> {
    public static final RootScreenLocker INSTANCE = new RootScreenLocker();

    private RootScreenLocker() {
        // The base connection is given null and 0. Because this constructor is private, INSTANCE
        // is the only object of this class.
        super(null, 0);
    }

    public void lockScreen(Context context) {
        // A fresh task is made on every call, so locking can be requested again and again.
        new SleepRootTask(context).execute();
    }

    /** The root sleep process while it is connected (set and cleared by RootIpcConnection). */
    public static ISleepRootProcess sleepProcess;

    /**
     * The root process puts the device to sleep as soon as it starts, so nothing is left to ask of
     * it once connected: the connection is let go (after this callback returns).
     */
    void onConnected() {
        unbind();
    }
}
