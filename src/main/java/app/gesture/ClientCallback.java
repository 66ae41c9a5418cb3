/*
 * Callback contract through which a listener receives each ClientEvent notification.
 */
package app.gesture;

public interface ClientCallback {
    void onEvent(ClientEvent e);
}
