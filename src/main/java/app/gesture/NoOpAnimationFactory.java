/*
 * A shared AnimationFactory instance whose createActivityController ignores its arguments and does
 * nothing. Its remote-animation and cancellation callbacks are passed, with this instance, to the
 * matching AnimationFactoryDefaults helpers.
 */
package app.gesture;

import com.android.quickstep.ActivityControlHelper;
import com.android.quickstep.util.RemoteAnimationTargetSet;

public final class NoOpAnimationFactory implements
        ActivityControlHelper.AnimationFactory {
    public static final NoOpAnimationFactory INSTANCE = new NoOpAnimationFactory();

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private NoOpAnimationFactory() {
    }

    @Override // com.android.quickstep.ActivityControlHelper.AnimationFactory
    public final void createActivityController(long j, int i) {
    }

    @Override // com.android.quickstep.ActivityControlHelper.AnimationFactory
    public void onRemoteAnimationReceived(RemoteAnimationTargetSet remoteAnimationTargetSet) {
        AnimationFactoryDefaults.$default$onRemoteAnimationReceived(this, remoteAnimationTargetSet);
    }

    @Override // com.android.quickstep.ActivityControlHelper.AnimationFactory
    public void onTransitionCancelled() {
        AnimationFactoryDefaults.$default$onTransitionCancelled(this);
    }
}
