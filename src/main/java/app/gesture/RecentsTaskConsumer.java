/*
 * Consumer that passes the listener it receives, along with the captured callback and task view,
 * to RecentsView.onLaunchAnimationEnd.
 */
package app.gesture;

import com.android.launcher3.util.PendingAnimation;
import com.android.quickstep.views.RecentsView;
import com.android.quickstep.views.TaskView;

import java.util.function.Consumer;

public final class RecentsTaskConsumer implements Consumer {
    private final RecentsView recentsView;
    private final Consumer callback;
    private final TaskView taskView;

    public RecentsTaskConsumer(RecentsView recentsView, Consumer callback, TaskView taskView) {
        this.recentsView = recentsView;
        this.callback = callback;
        this.taskView = taskView;
    }

    @Override
    public final void accept(Object pendingAnimation) {
        // The accepted object must be a PendingAnimation.OnEndListener, or the cast throws
        // ClassCastException.
        recentsView.onLaunchAnimationEnd(callback, taskView, (PendingAnimation.OnEndListener) pendingAnimation);
    }
}
