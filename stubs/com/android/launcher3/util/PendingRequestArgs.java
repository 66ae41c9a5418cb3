/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.util.PendingRequestArgs (host code, not rebuilt
 * here): the item an activity-result request (widget bind/configure, shortcut) will add. Only the
 * type the project names.
 */
package com.android.launcher3.util;

import com.android.launcher3.ItemInfo;

public class PendingRequestArgs extends ItemInfo {
}
