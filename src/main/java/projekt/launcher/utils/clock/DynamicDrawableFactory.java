/*
 * Builds launcher icon drawables and swaps in an icon-pack icon or a dynamic clock icon when
 * conditions allow. newIcon resolves the item's intent to an activity, reads its icon-cache entry
 * and works out whether the item already has a custom icon-pack icon. For AppInfo items it tries
 * the clock icon first, then an icon-pack icon. For other items it tries the icon-pack icon, then
 * the clock icon, drawn into a folder mask when showMaskIcon is set. Both replacement paths
 * require Oreo or later, an application item and the current user; otherwise the base
 * DrawableFactory supplies the icon.
 */
package projekt.launcher.utils.clock;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Process;

import com.android.launcher3.AppInfo;
import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.IconCache;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.ItemInfoWithIcon;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.Utilities;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.graphics.DrawableFactory;
import com.android.launcher3.graphics.LauncherIcons;

import app.gesture.BitmapDrawableUtils;
import app.gesture.ClockIconFactory;
import app.gesture.IconPackIconFactory;
import app.gesture.ThemedIconDrawable;

import java.util.Map;

public class DynamicDrawableFactory extends DrawableFactory {

    public final ClockIconFactory clockFactory;
    public final IconPackIconFactory iconPackFactory;
    /**
     * Kept so each newIcon call can look up the shared LauncherAppState and LauncherAppsCompat
     * instances.
     */
    public final Context appContext;

    public DynamicDrawableFactory(Context context) {
        iconPackFactory = new IconPackIconFactory(context);
        clockFactory = new ClockIconFactory(context);
        appContext = context;
    }

    /**
     * Returns null unless all of these hold: Oreo or later, an application item, the current user,
     * no custom icon, a target component, and a mapped package that has an icon-pack entry.
     */
    public final FastBitmapDrawable getIconPackDrawable(ItemInfo info, boolean hasCustomIcon, BitmapDrawableUtils app, IconCache.CacheEntry entry, Bitmap originalBitmap) {
        if (Utilities.ATLEAST_OREO
                && info.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION
                && info.user.equals(Process.myUserHandle())) {
            if (!hasCustomIcon) {
                Map<String, String> packages = app.componentToPackage;
                Map<String, IconPackIconFactory.IconPackEntry> pack = app.iconPackEntries;

                ComponentName cn = info.getTargetComponent();

                if (cn != null) {
                    // componentToPackage is keyed by ComponentName.toString(), not
                    // flattenToString(), so its keys must use that form to match.
                    String entryPackage = packages.get(cn.toString());
                    if (pack.containsKey(entryPackage)) {
                        Drawable icon = app.loadIconPackDrawable(null, entryPackage);

                        // The pack drawable is combined with the item's original bitmap and the
                        // pack's entry to build the final icon.
                        return iconPackFactory.createIconPackIcon(originalBitmap, icon, pack.get(entryPackage));
                    }
                }
            } else {
                return null;
            }
        }

        return null;
    }

    @Override
    public FastBitmapDrawable newIcon(ItemInfoWithIcon info) {
        // Without an intent there is no activity to resolve, so the default icon is used.
        if (info == null || info.getIntent() == null) {
            return super.newIcon(info);
        }

        BitmapDrawableUtils app = LauncherAppState.getInstance(appContext).getIconsHandler();
        Bitmap originalBitmap = info.iconBitmap;

        IconCache cache = LauncherAppState.getInstance(appContext).mIconCache;
        LauncherActivityInfo activityInfo = LauncherAppsCompat.getInstance(appContext)
                .resolveActivity(info.getIntent(), info.user);
        // entry can be null when no activity resolves; the next check allows for that.
        IconCache.CacheEntry entry = cache.getCacheEntry(activityInfo);

        // All three fields must be set for the item to count as having a pack icon; when it does,
        // getIconPackDrawable returns null.
        boolean itemHasCustomIconFromIconPack = entry != null && entry.hasCustomIcon
                && entry.customIconName != null
                && entry.customIconPackPackageName != null;

        if (info instanceof AppInfo) {
            // In this branch the clock icon needs an enabled icon pack but does not check the
            // custom-icon flag.
            if (app.isIconPackEnabled() && Utilities.ATLEAST_OREO
                    && info.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION
                    && ClockIconFactory.clockComponent.equals(info.getTargetComponent())
                    && info.user.equals(Process.myUserHandle())) {
                return clockFactory.createClockIcon(originalBitmap);
            } else {
                FastBitmapDrawable getIconPack = getIconPackDrawable(info, itemHasCustomIconFromIconPack, app, null, originalBitmap);
                if (getIconPack != null) {
                    return getIconPack;
                }
            }

            return super.newIcon(info);
        }

        // Unlike the AppInfo branch, this call passes the resolved cache entry.
        FastBitmapDrawable getIconPack = getIconPackDrawable(info, itemHasCustomIconFromIconPack, app, entry, originalBitmap);
        if (getIconPack != null) {
            return getIconPack;
        }

        // The clock icon is used only when the item has no custom pack icon, so a pack icon the
        // user picked wins over the clock.
        if (!itemHasCustomIconFromIconPack && app.isIconPackEnabled()
                && Utilities.ATLEAST_OREO
                && info.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION
                && ClockIconFactory.clockComponent.equals(info.getTargetComponent())
                && info.user.equals(Process.myUserHandle())) {
            ThemedIconDrawable dynamicClock = clockFactory.createClockIcon(originalBitmap);
            if (info.showMaskIcon) {
                LauncherIcons li = LauncherIcons.obtain(appContext);
                try {
                    // The clock drawable is first drawn to a bitmap, then masked; the desktop flag
                    // comes from whether the item sits in CONTAINER_DESKTOP.
                    return new FastBitmapDrawable(li
                            .createFolderMaskIcon(li.createIconBitmap(dynamicClock),
                                    info.container == LauncherSettings.Favorites.CONTAINER_DESKTOP, true), 0);
                } finally {
                    // The pooled LauncherIcons is returned in finally, so it goes back even if
                    // icon creation throws.
                    li.recycle();
                }
            } else {
                return dynamicClock;
            }
        }

        return super.newIcon(info);
    }
}
