/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.notification.NotificationInfo (host code, not
 * rebuilt here): one notification shown in an app's long-press popup. Only the type the project names.
 */
package com.android.launcher3.notification;

public class NotificationInfo {
}
