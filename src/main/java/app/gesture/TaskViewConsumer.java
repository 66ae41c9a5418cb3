/*
 * Raw Consumer that casts each accepted value to Boolean and passes it to the bound TaskView's
 * onTaskResult. A non-Boolean value throws ClassCastException.
 */
package app.gesture;

import com.android.quickstep.views.TaskView;

import java.util.function.Consumer;

public final class TaskViewConsumer implements Consumer {
    private final TaskView taskView;

    public TaskViewConsumer(TaskView taskView) {
        this.taskView = taskView;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object clearTaskOverlay) {
        this.taskView.onTaskResult((Boolean) clearTaskOverlay);
    }
}
