/*
 * Captures a recents model, a task range and a callback when constructed, so that the loadTasks
 * call can be deferred. The call then runs on whichever thread later executes this Runnable.
 */
package app.gesture;

import com.android.quickstep.RecentsModel;

import java.util.function.Consumer;

public final class RecentsLoadRunnable implements Runnable {
    private final RecentsModel model;
    private final int fromIndex;
    private final int numTasks;
    private final Consumer callback;

    public RecentsLoadRunnable(RecentsModel model, int fromIndex, int numTasks, Consumer onTasksLoadedCallback) {
        this.model = model;
        this.fromIndex = fromIndex;
        this.numTasks = numTasks;
        this.callback = onTasksLoadedCallback;
    }

    @Override
    public final void run() {
        model.loadTasks(fromIndex, numTasks, callback);
    }
}
