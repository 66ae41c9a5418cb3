/*
 * Relays each received event to the stored next callback by handing both to the dispatcher,
 * instead of calling next.onEvent directly.
 */
package app.gesture;

public final class ChainedEventConsumer implements ClientCallback {

    private final CallbackDispatcher dispatcher;
    private final ClientCallback next;

    public ChainedEventConsumer(CallbackDispatcher dispatcher, ClientCallback next) {
        this.dispatcher = dispatcher;
        this.next = next;
    }

    @Override
    public final void onEvent(ClientEvent event) {
        dispatcher.dispatch(next, event);
    }
}
