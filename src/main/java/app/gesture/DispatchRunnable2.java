/*
 * Runnable that, when run, delivers the payload's primary and secondary values to the receiver
 * held by the source object.
 */
package app.gesture;

public class DispatchRunnable2 implements Runnable {
    public final DispatchSource first;
    public final DispatchPayload second;

    public DispatchRunnable2(DispatchSource first, DispatchPayload second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        first.receiver.deliver(second.primary, this.second.secondary);
    }
}
