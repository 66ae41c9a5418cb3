/*
 * Runnable that captures a touch consumer, an assist data receiver and a recents animation state.
 * When run, it calls attachAssistData with the receiver and state, so the call can be posted and
 * performed later.
 */
package app.gesture;

import com.android.quickstep.OtherActivityTouchConsumer;
import com.android.systemui.shared.system.AssistDataReceiver;

public final class RecentsAnimationRunnable2 implements Runnable {

    private final OtherActivityTouchConsumer consumer;
    private final AssistDataReceiver assistReceiver;
    private final OtherActivityTouchConsumer.RecentsAnimationState animationState;

    public RecentsAnimationRunnable2(OtherActivityTouchConsumer consumer,
                                     AssistDataReceiver assistReceiver, OtherActivityTouchConsumer.RecentsAnimationState animationState) {
        this.consumer = consumer;
        this.assistReceiver = assistReceiver;
        this.animationState = animationState;
    }

    @Override
    public final void run() {
        this.consumer.attachAssistData(this.assistReceiver, this.animationState);
    }
}
