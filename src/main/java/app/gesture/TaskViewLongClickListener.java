/*
 * Long-click listener that forwards each long click to the wrapped TaskView's onTaskLongClick and
 * returns its result as the consumed flag.
 */
package app.gesture;

import android.view.View;

import com.android.quickstep.views.TaskView;

public final class TaskViewLongClickListener implements View.OnLongClickListener {
    private final TaskView taskView;

    public TaskViewLongClickListener(TaskView taskView) {
        this.taskView = taskView;
    }

    @Override
    public final boolean onLongClick(View view) {
        return taskView.onTaskLongClick(view);
    }
}
