/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.LauncherAppWidgetHost (host code, not rebuilt
 * here): the launcher's widget host. Only the type the project names.
 */
package com.android.launcher3;

/**
 * Empty here; Launcher3's widget host extends AppWidgetHost.
 */
public class LauncherAppWidgetHost {
}
