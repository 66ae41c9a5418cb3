/*
 * Defers a call to onTaskViewClick on the captured callback, passing the captured TaskView, until
 * the runnable is run.
 */
package app.gesture;

import com.android.quickstep.views.RecentsView$2;
import com.android.quickstep.views.TaskView;

/**
 * Runs the recents view callback for the given task view.
 */
public final class TaskViewRunnable implements Runnable {

    private final RecentsView$2 recentsView;
    private final TaskView taskView;

    public TaskViewRunnable(RecentsView$2 recentsView, TaskView taskView) {
        this.recentsView = recentsView;
        this.taskView = taskView;
    }

    @Override
    public final void run() {
        recentsView.onTaskViewClick(taskView);
    }
}
