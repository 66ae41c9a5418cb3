/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.notification.NotificationFooterLayout (host
 * code, not rebuilt here): the row of further notification icons in a long-press popup. Only the
 * members the project names.
 */
package com.android.launcher3.notification;

public class NotificationFooterLayout {

    public interface IconAnimationEndListener {
        void onIconAnimationEnd(NotificationInfo animatedNotification);
    }
}
