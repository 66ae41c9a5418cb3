/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.ItemInfo (host code, not rebuilt here): the data
 * of an item on the home screen or in the drawer; only the members the project uses.
 */
package com.android.launcher3;

public class ItemInfo {
}
