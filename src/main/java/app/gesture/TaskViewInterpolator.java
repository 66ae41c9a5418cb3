/*
 * Stateless singleton TimeInterpolator that maps each animation fraction through
 * TaskView.interpolate, for use wherever an interpolator is expected.
 */
package app.gesture;

import android.animation.TimeInterpolator;

import com.android.quickstep.views.TaskView;

public final class TaskViewInterpolator implements TimeInterpolator {
    public static final TaskViewInterpolator INSTANCE = new TaskViewInterpolator();

    private TaskViewInterpolator() {
    }

    @Override
    public final float getInterpolation(float value) {
        return TaskView.interpolate(value);
    }
}
