/*
 * Dispatcher that hands null to the AbstractDispatcher constructor and adds nothing.
 */
package app.gesture;

public final class NullDispatcher extends AbstractDispatcher {
    public NullDispatcher() {
        super(null);
    }
}
