/*
 * Stand-in for AOSP Launcher3's IconCache (host program, not rebuilt here): holds the icon cache
 * database app_icons.db. Only the members the project calls.
 */
package com.android.launcher3;

import com.android.launcher3.util.SQLiteCacheHelper;
import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;
import java.util.HashMap;
import java.util.Map;

public class IconCache {
    public final SQLiteCacheHelper mIconDb;

    public IconCache(LauncherAppState app) {
        mIconDb = new SQLiteCacheHelper(app, "app_icons.db");
    }

    /** The cached icon data of one launcher activity, with the user's custom icon if any. */
    public static class CacheEntry {
        public boolean hasCustomIcon;
        public String customIconName;
        public String customIconPackPackageName;
        public CharSequence title;
        public Drawable icon;
    }

    private final Map<ComponentName, CacheEntry> mEntries = new HashMap<>();

    /** The entry of an activity, or null when the activity is null or has no entry yet. */
    public CacheEntry getCacheEntry(LauncherActivityInfo info) {
        return info == null ? null : mEntries.get(info.getComponentName());
    }

    /** What addCustomInfoToDataBase does with the title or the icon. */
    public static final int KEEP = 1;
    public static final int SET = 2;
    public static final int RESET = 3;

    /**
     * Stores the user's title and icon for an app: each is kept, set to the given value or reset
     * to the app's own. The icon pack names say where a chosen icon came from.
     */
    public void addCustomInfoToDataBase(int titleAction, int iconAction, Drawable icon,
                                        ItemInfo item, String title, String iconName, String iconPackPackageName) {
        ComponentName component = item.getTargetComponent();
        CacheEntry entry = mEntries.get(component);
        if (entry == null) {
            entry = new CacheEntry();
            mEntries.put(component, entry);
        }
        if (titleAction == SET) {
            entry.title = title;
        } else if (titleAction == RESET) {
            entry.title = null;
        }
        if (iconAction == SET) {
            entry.icon = icon;
            entry.hasCustomIcon = true;
            entry.customIconName = iconName;
            entry.customIconPackPackageName = iconPackPackageName;
        } else if (iconAction == RESET) {
            entry.icon = null;
            entry.hasCustomIcon = false;
            entry.customIconName = null;
            entry.customIconPackPackageName = null;
        }
    }
}
