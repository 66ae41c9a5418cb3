package app.gesture;

/**
 * A notification's expanded style, as NotificationBuilder holds it.
 */
public abstract class NotificationStyle {
}
