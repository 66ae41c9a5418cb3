package app.gesture;

/**
 * Callbacks fired for each change in an icon's lifecycle.
 */
public interface IconEventListener {
    void onIconCreated(IconItem item);
    void onIconDeleted(IconItem item);
    void onIconUpdated(IconItem item);
    void onIconMoved(IconItem item);
}
