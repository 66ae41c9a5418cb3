/*
 * Captures a dismissed task's recents view, animation flag, task view and position. When given an
 * end listener, it passes all of them to RecentsView.onDismissAnimationEnd.
 */
package app.gesture;

import com.android.launcher3.util.PendingAnimation;
import com.android.quickstep.views.RecentsView;
import com.android.quickstep.views.TaskView;

import java.util.function.Consumer;

public final class PendingEndConsumer implements Consumer<PendingAnimation.OnEndListener> {

    private final RecentsView recentsView;
    private final boolean animated;
    private final TaskView taskView;
    private final int position;

    public PendingEndConsumer(RecentsView recentsView, boolean animated, TaskView taskView, int position)
    {
        this.recentsView = recentsView;
        this.animated = animated;
        this.taskView = taskView;
        this.position = position;
    }

    @Override
    public final void accept(PendingAnimation.OnEndListener onEndListener)
    {
        // The four values are fixed at construction; only the listener comes from whoever calls
        // accept.
        recentsView.onDismissAnimationEnd(animated, taskView, position, onEndListener);
    }
}
