/*
 * Hands the stored result to the target's resultCallback through onReply when run, so the delivery
 * can be scheduled as a Runnable.
 */
package app.gesture;

public class DeliverRunnable implements Runnable {

    public final CallableResultPoster target;
    public final Object callbackResult;

    public DeliverRunnable(CallableResultPoster target, Object result) {
        this.target = target;
        callbackResult = result;
    }

    @Override
    public void run() {
        target.resultCallback.onReply(callbackResult);
    }
}
