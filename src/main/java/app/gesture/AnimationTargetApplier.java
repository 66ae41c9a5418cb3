/*
 * Stateless singleton BiFunction that casts its arguments to a RemoteAnimationTargetCompat and a
 * Float, applies that progress via WindowTransformSwipeHandler.applyTargetProgress, and returns
 * the progress unchanged.
 */
package app.gesture;

import com.android.quickstep.WindowTransformSwipeHandler;
import com.android.systemui.shared.system.RemoteAnimationTargetCompat;

import java.util.function.BiFunction;

public final class AnimationTargetApplier implements BiFunction {

    public static final AnimationTargetApplier INSTANCE = new AnimationTargetApplier();

    private AnimationTargetApplier() {
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object target, Object progress) {
        WindowTransformSwipeHandler.applyTargetProgress((RemoteAnimationTargetCompat) target, (Float) progress);
        // Arguments of any other type fail these casts with ClassCastException.
        return (Float) progress;
    }
}
