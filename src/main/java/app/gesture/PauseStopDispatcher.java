/*
 * Advances an AnimationState's lifecycle. When direction is 0, it marks the state reversed and
 * sends ON_PAUSE. Then, if phase is 0 and reversed is set, it sends ON_STOP and sets clamped, so
 * one run can send both events in that order.
 */
package app.gesture;

public class PauseStopDispatcher implements Runnable {
    public final AnimationState owner;

    public PauseStopDispatcher(AnimationState owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AnimationState state = this.owner;
        if (state.direction == 0) {
            state.reversed = true;
            state.lifecycle.handleEvent(LifecycleEvents.Event.ON_PAUSE);
        }
        AnimationState state2 = this.owner;
        if (state2.phase == 0 && state2.reversed) {
            state2.lifecycle.handleEvent(LifecycleEvents.Event.ON_STOP);
            state2.clamped = true;
        }
    }
}
