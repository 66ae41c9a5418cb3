package app.gesture;

/**
 * A listener a ListenerRegistry holds.
 */
public interface Listener {
}
