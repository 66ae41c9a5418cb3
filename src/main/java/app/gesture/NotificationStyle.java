package app.gesture;

import androidx.core.app.NotificationCompat;

/**
 * A notification's expanded style, as NotificationBuilder holds it.
 */
public abstract class NotificationStyle extends NotificationCompat.Style {
}
