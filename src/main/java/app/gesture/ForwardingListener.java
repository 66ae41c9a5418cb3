/*
 * Relays each value event to the stored input's onTriggered, ignoring the handle that the event
 * carries.
 */
package app.gesture;

public class ForwardingListener implements ValueListener {
    public final AnimationInput target;

    public ForwardingListener(AnimationInput target) {
        this.target = target;
    }

    @Override
    public void onEvent(AnimationHandle handle) {
        this.target.onTriggered();
    }
}
