/*
 * BiFunction adapter that casts its two arguments to a RemoteAnimationTargetCompat and a Float,
 * passes them to the wrapped TaskUtils$1 instance's lKfzzMel48, and returns the result.
 */
package app.gesture;

import com.android.quickstep.TaskUtils$1;
import com.android.systemui.shared.system.RemoteAnimationTargetCompat;

import java.util.function.BiFunction;

public final class AnimationResultMapper implements BiFunction {
    private final TaskUtils$1 taskInfo;


    public AnimationResultMapper(TaskUtils$1 taskInfo2) {
        this.taskInfo = taskInfo2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return this.taskInfo.lKfzzMel48((RemoteAnimationTargetCompat) obj, (Float) obj2);
    }
}
