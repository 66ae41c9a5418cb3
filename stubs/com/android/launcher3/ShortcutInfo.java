/*
 * Stand-in for AOSP Launcher3's ShortcutInfo (host program, not rebuilt here): an app or deep
 * shortcut placed on the desktop, dock or in a folder.
 */
package com.android.launcher3;

public class ShortcutInfo extends ItemInfo {
}
