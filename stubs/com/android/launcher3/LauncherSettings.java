/*
 * Stand-in for AOSP Launcher3's LauncherSettings (host program, not rebuilt here): the constants
 * of the home-screen database that the project uses.
 */
package com.android.launcher3;

public class LauncherSettings {
    public static final class Favorites {
        public static final int CONTAINER_DESKTOP = -100;
        public static final int ITEM_TYPE_APPLICATION = 0;
        public static final int ITEM_TYPE_DEEP_SHORTCUT = 6;
    }
}
