/*
 * Wraps two runnables so that running this object hands both to one Workspace callback helper,
 * which decides how they run.
 */
package app.gesture;

import com.android.launcher3.Workspace;

public final class ChainedRunnable implements Runnable {
    private final Runnable first;
    private final Runnable second;

    public ChainedRunnable(Runnable first, Runnable second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Workspace.runCallbacks(first, second);
    }
}
