/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.notification.NotificationItemView (host code,
 * not rebuilt here): the notification section of a long-press popup. The stand-in popup shows no
 * notifications; only the members the project calls.
 */
package com.android.launcher3.notification;

public class NotificationItemView {

    /** A footer icon finished moving into the main notification slot; the stand-in has none. */
    public void onIconAnimationEnd(NotificationInfo info) {
    }
}
