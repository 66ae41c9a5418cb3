/*
 * Click listener that binds a pin shortcut to a system UI proxy, a task view and an activity. On
 * each click it passes them, with the clicked view, to Pin.onPinClicked.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.BaseDraggingActivity;
import com.android.quickstep.TaskSystemShortcut;
import com.android.quickstep.views.TaskView;
import com.android.systemui.shared.recents.ISystemUiProxy;

public final class PinShortcutClickListener implements View.OnClickListener {
    private final TaskSystemShortcut.Pin pin;

    private final ISystemUiProxy proxy;

    private final TaskView taskView;

    private final BaseDraggingActivity activity;

    public PinShortcutClickListener(TaskSystemShortcut.Pin pin, ISystemUiProxy proxy, TaskView taskView, BaseDraggingActivity activity)
    {
        this.pin = pin;
        this.proxy = proxy;
        this.taskView = taskView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The clicked view is the only argument not fixed at construction.
        pin.onPinClicked(proxy, taskView, activity, view);
    }
}
