/*
 * Consumer that receives a task-launch result as a Boolean and forwards it, together with the
 * wrapped consumer and TaskView captured at construction, to RecentsView.onTaskLaunchResult.
 */
package app.gesture;

import com.android.quickstep.views.RecentsView;
import com.android.quickstep.views.TaskView;

import java.util.function.Consumer;

public final class RecentsTaskCallback implements Consumer {
    private final Consumer callback;
    private final TaskView taskView;


    public RecentsTaskCallback(Consumer consumer, TaskView taskView2) {
        this.callback = consumer;
        this.taskView = taskView2;
    }

    @Override
    public final void accept(Object obj) {
        RecentsView.onTaskLaunchResult(this.callback, this.taskView, (Boolean) obj);
    }
}
