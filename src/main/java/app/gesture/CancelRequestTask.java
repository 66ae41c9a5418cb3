/*
 * Cancels one outstanding request on its owner. It sends a reset with the CANCEL code for the
 * request id, then drops the id from the owner's active set.
 */
package app.gesture;

import java.io.IOException;
import java.util.List;

public class CancelRequestTask extends NamedRunnable {
    public final TaskHost owner;
    public final int requestId;
    public final List pendingRequests;
    public final boolean cancelable;

    public CancelRequestTask(TaskHost owner, String s, Object[] objects, int requestId, List pendingRequests, boolean cancelable) {
        super(s, objects);
        this.owner = owner;
        this.requestId = requestId;
        this.pendingRequests = pendingRequests;
        this.cancelable = cancelable;
    }

    @Override
    public void execute() {
        // The finally block releases this lock on every path, including when sending the reset
        // throws.
        this.owner.lock.acquire();
        try {
            // keeps the IOException handler valid for the compiler
            if (false) {
                throw (IOException) null;
            }
            this.owner.requestHandler.sendReset(this.requestId, StreamErrorCode.CANCEL);
            // The map is guarded by the owner's monitor, separately from the lock, so it is
            // removed under that monitor.
            synchronized (this.owner) {
                this.owner.activeRequests.remove(this.requestId);
            }
        } catch (IOException e) {
        } finally {
            this.owner.lock.release();
        }
    }
}
