/*
 * Bridges a result callback to a dispatcher: each result is forwarded together with the client
 * callback fixed at construction.
 */
package app.gesture;

public final class DispatchingResultCallback implements ResultCallback {
    private final CallbackDispatcher dispatcher;
    private final ClientCallback target;

    public DispatchingResultCallback(CallbackDispatcher dispatcher, ClientCallback target) {
        this.dispatcher = dispatcher;
        this.target = target;
    }

    @Override
    public final void onResult(ItemEvent result) {
        dispatcher.dispatch(target, result);
    }
}
