/*
 * Finalises a NotificationBuilder. The constructor copies the gathered title and text into the
 * content fields and uses the app's icon as the small icon. It then builds once, recovers a
 * platform Notification.Builder from the result and keeps the builder's content views. The public
 * fields are left for callers to read or replace.
 */
package app.gesture;

import android.app.Notification;
import android.os.Bundle;
import android.widget.RemoteViews;

/**
 * Turns a NotificationBuilder, built by NotificationCompat, into the platform's Notification.Builder.
 */
public class NotificationExtender {
    public final NotificationBuilder builder;
    public final Notification.Builder notificationBuilder;
    public final Bundle extras = new Bundle();
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public RemoteViews headsUpContentView;
    public int groupAlertMode = Notification.GROUP_ALERT_ALL;

    public NotificationExtender(NotificationBuilder builder) {
        this.builder = builder;
        builder.setContentTitle(builder.title)
                .setContentText(builder.text)
                .setSmallIcon(builder.mContext.getApplicationInfo().icon);
        // recoverBuilder rebuilds a platform builder from the built Notification, so the title,
        // text and small icon must be set before the build() call on this line.
        notificationBuilder = Notification.Builder.recoverBuilder(builder.mContext, builder.build());
        contentView = builder.getContentView();
        bigContentView = builder.getBigContentView();
        headsUpContentView = builder.getHeadsUpContentView();
    }

    /** Silences a notification that its group's alert behaviour does not let alert. */
    public void applyGroupAlert(Notification notification) {
        notification.sound = null;
        notification.vibrate = null;
        // Clears both flags with one mask and keeps every other default bit as it was.
        notification.defaults &= ~Notification.DEFAULT_SOUND & ~Notification.DEFAULT_VIBRATE;
    }
}
