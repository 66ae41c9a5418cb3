package app.gesture;

import android.content.Context;

/**
 * The rooted "lock screen" mode: starts the root sleep process, which turns the screen off. Without
 * su the start fails and nothing happens.
 */
public final class RootScreenLocker {
    public static final RootScreenLocker INSTANCE = new RootScreenLocker();

    private RootScreenLocker() {
    }

    public void lockScreen(Context context) {
        new SleepRootTask(context).execute();
    }
}
