/*
 * Keeps the user's custom app titles and icons in a custom_info table, one row per flattened
 * component name and user serial number. Reads build a CacheEntry, which applyCustomInfo copies
 * onto loaded items. Writes upsert the row, drop it when it is left with neither title nor icon,
 * and force the model to reload. The table is created on demand before every access.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.pm.LauncherActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.os.UserManager;

import com.android.launcher3.graphics.LauncherIcons;
import com.android.launcher3.util.SQLiteCacheHelper;

import java.io.ByteArrayOutputStream;

/**
 * Launcher3's IconCache with the project's own member addCustomInfoToDataBase: the user's custom
 * titles and icons (table custom_info of the icon cache database app_icons.db), which the drawer's
 * loader puts on its apps. The rest of Launcher3's icon cache is not rebuilt; only the members the
 * project and the loader call.
 */
public class IconCache {
    private static final String TABLE = "custom_info";

    public final SQLiteCacheHelper mIconDb;
    private final LauncherAppState mApp;

    public IconCache(LauncherAppState app) {
        mApp = app;
        mIconDb = new SQLiteCacheHelper(app, "app_icons.db", "icons");
    }

    /** The user's title and icon of one launcher activity; null fields are the app's own. */
    public static class CacheEntry {
        public boolean hasCustomIcon;
        public String customIconName;
        public String customIconPackPackageName;
        public CharSequence title;
        public Bitmap icon;
    }

    /** The entry of an activity, or null when the activity is null or has no entry. */
    public CacheEntry getCacheEntry(LauncherActivityInfo info) {
        // A null info returns null before the database is touched.
        return info == null ? null : getCacheEntry(info.getComponentName(), info.getUser());
    }

    private CacheEntry getCacheEntry(ComponentName component, UserHandle user) {
        // The key has both columns, so the same app in a work profile keeps its own title and
        // icon; try-with-resources closes the cursor.
        try (Cursor c = db().query(TABLE, new String[]{"title", "iconName", "iconPack", "icon"},
                "componentName = ? AND profileId = ?",
                new String[]{component.flattenToString(), Long.toString(profileId(user))}, null, null, null)) {
            // No row means no customisation, so callers get null rather than an empty entry.
            if (!c.moveToFirst()) {
                return null;
            }
            CacheEntry entry = new CacheEntry();
            entry.title = c.getString(0);
            entry.customIconName = c.getString(1);
            entry.customIconPackPackageName = c.getString(2);
            byte[] icon = c.getBlob(3);
            // hasCustomIcon follows the stored bytes alone; a blob that fails to decode still sets
            // it while icon stays null.
            entry.hasCustomIcon = icon != null;
            entry.icon = icon == null ? null : BitmapFactory.decodeByteArray(icon, 0, icon.length);
            return entry;
        }
    }

    /** Puts the user's title and icon, where there are, on an app the loader made. */
    public void applyCustomInfo(ItemInfoWithIcon info) {
        CacheEntry entry = getCacheEntry(info.getTargetComponent(), info.user);
        // A null title or icon leaves the loader's own value in place.
        if (entry != null && entry.title != null) {
            info.title = entry.title;
        }
        if (entry != null && entry.icon != null) {
            info.iconBitmap = entry.icon;
        }
    }

    /** What addCustomInfoToDataBase does with the title or the icon. */
    public static final int KEEP = 1;
    public static final int SET = 2;
    public static final int RESET = 3;

    /**
     * Stores the user's title and icon for an app: each is kept, set to the given value or reset
     * to the app's own. The icon pack names say where a chosen icon came from. The drawer's apps
     * are loaded again with them.
     */
    public void addCustomInfoToDataBase(int titleAction, int iconAction, Drawable icon,
                                        ItemInfo item, String title, String iconName, String iconPackPackageName) {
        ComponentName component = item.getTargetComponent();
        String[] key = {component.flattenToString(), Long.toString(profileId(item.user))};
        ContentValues values = new ContentValues();
        if (titleAction != KEEP) {
            // Any action other than KEEP or SET writes null and so clears the title; SET with a
            // null title also clears it.
            values.put("title", titleAction == SET ? title : null);
        }
        if (iconAction == SET) {
            LauncherIcons li = LauncherIcons.obtain(mApp.mContext);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // The drawable becomes a launcher icon bitmap, stored as lossless PNG; the
            // LauncherIcons instance is recycled after use.
            li.createIconBitmap(icon).compress(Bitmap.CompressFormat.PNG, 100, png);
            li.recycle();
            values.put("icon", png.toByteArray());
            values.put("iconName", iconName);
            values.put("iconPack", iconPackPackageName);
        } else if (iconAction == RESET) {
            values.putNull("icon");
            values.putNull("iconName");
            values.putNull("iconPack");
        }
        SQLiteDatabase db = db();
        // Inserting the bare key first, ignored when present, lets the single update below cover
        // both new and existing rows.
        db.execSQL("INSERT OR IGNORE INTO " + TABLE + " (componentName, profileId) VALUES (?, ?)", key);
        if (values.size() > 0) {
            db.update(TABLE, values, "componentName = ? AND profileId = ?", key);
        }
        // A row with neither title nor icon is deleted, whatever iconName and iconPack hold; an
        // all-KEEP call on a new app therefore leaves no row.
        db.delete(TABLE, "componentName = ? AND profileId = ? AND title IS NULL AND icon IS NULL", key);
        mApp.mModel.forceReload(-1);
    }

    private SQLiteDatabase db() {
        SQLiteDatabase db = mIconDb.getDatabase();
        // Running on every access removes the need for any setup step; the composite primary key
        // is what INSERT OR IGNORE relies on.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (componentName TEXT NOT NULL, "
                + "profileId INTEGER NOT NULL, title TEXT, iconName TEXT, iconPack TEXT, icon BLOB, "
                + "PRIMARY KEY (componentName, profileId))");
        return db;
    }

    private long profileId(UserHandle user) {
        // Rows store the profile as this serial number from UserManager, not as the handle.
        return mApp.mContext.getSystemService(UserManager.class).getSerialNumberForUser(user);
    }
}
