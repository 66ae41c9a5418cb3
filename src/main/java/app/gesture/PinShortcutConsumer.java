/*
 * Consumer that receives the Boolean result of a pin-task launch and forwards it, with the
 * captured proxy and task view, to TaskSystemShortcut.Pin.onPinTaskLaunched.
 */
package app.gesture;

import com.android.quickstep.TaskSystemShortcut;
import com.android.quickstep.views.TaskView;
import com.android.systemui.shared.recents.ISystemUiProxy;

import java.util.function.Consumer;

public final class PinShortcutConsumer implements Consumer {
    private final ISystemUiProxy systemUiProxy;
    private final TaskView taskView;

    public PinShortcutConsumer(ISystemUiProxy iSystemUiProxy, TaskView taskView) {
        this.systemUiProxy = iSystemUiProxy;
        this.taskView = taskView;
    }

    @Override
    public final void accept(Object obj) {
        // Any argument other than a Boolean throws ClassCastException.
        TaskSystemShortcut.Pin.onPinTaskLaunched(this.systemUiProxy, this.taskView, (Boolean) obj);
    }
}
