/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.BaseDraggingActivity (host code, not rebuilt
 * here): the base of the launcher and the recents activity. Only the type the project names.
 */
package com.android.launcher3;

public abstract class BaseDraggingActivity extends BaseActivity {
}
