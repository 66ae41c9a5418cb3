/*
 * Adapts a Kotlin one-argument callback to the chooser. Each invoked action string goes straight
 * to ActionChooserActivity.selectAction.
 */
package app.gesture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import projekt.launcher.activities.ActionChooserActivity;

/**
 * The shortcut chooser's row choice: handles the chosen action value.
 */
public final class ActionSelectListener implements Function1<String, Unit> {
    private final ActionChooserActivity activity;

    public ActionSelectListener(ActionChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(String action) {
        ActionChooserActivity.selectAction(activity, action);
        // Kotlin's Function1 requires a result. For a Unit-returning callback, the shared Unit
        // instance is that result.
        return Unit.INSTANCE;
    }
}
