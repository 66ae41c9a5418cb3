/*
 * Holds a remote animation's targets and result so that the owning transition object's
 * onAnimationFinished can be called later, by whatever thread or handler runs this task.
 */
package app.gesture;

import com.android.launcher3.LauncherAnimationRunner;
import com.android.launcher3.LauncherAppTransitionManagerImpl$8;
import com.android.systemui.shared.system.RemoteAnimationTargetCompat;

public final class AnimationFinishRunnable implements Runnable {
    private final LauncherAppTransitionManagerImpl$8 owner;
    private final RemoteAnimationTargetCompat[] targets;
    private final LauncherAnimationRunner.AnimationResult result;

    public AnimationFinishRunnable(LauncherAppTransitionManagerImpl$8 owner, RemoteAnimationTargetCompat[] targets, LauncherAnimationRunner.AnimationResult result) {
        this.owner = owner;
        this.targets = targets;
        this.result = result;
    }

    @Override
    public final void run() {
        // The arrays and result given to the constructor are passed unchanged; nothing is copied
        // or checked here.
        owner.onAnimationFinished(targets, result);
    }
}
