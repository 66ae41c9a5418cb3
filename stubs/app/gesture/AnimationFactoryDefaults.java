/*
 * Stand-in for the default methods of AOSP Quickstep's ActivityControlHelper.AnimationFactory as the
 * compiler moves them out of the interface (ActivityControlHelper$AnimationFactory$-CC; host code,
 * not rebuilt here), under the name the project's factories call: both defaults do nothing.
 */
package app.gesture;

import com.android.quickstep.ActivityControlHelper;
import com.android.quickstep.util.RemoteAnimationTargetSet;

public abstract class AnimationFactoryDefaults {

    public static void $default$onRemoteAnimationReceived(ActivityControlHelper.AnimationFactory factory,
            RemoteAnimationTargetSet targets) {
    }

    public static void $default$onTransitionCancelled(ActivityControlHelper.AnimationFactory factory) {
    }
}
