package app.gesture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

// area: launcherui
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.graphics.LauncherIcons;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
// end launcherui

/**
 * The launcher's icons handler: the chosen icon pack, its icons and the drawable-to-bitmap conversion.
 */
public class BitmapDrawableUtils {

    /**
     * The drawable as a bitmap: a BitmapDrawable's own bitmap, otherwise the drawable drawn at its
     * intrinsic size. Null for a null drawable or one without a size.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // area: launcherui
    /** Preference holding the chosen icon pack's package; empty for the system icons. */
    private static final String KEY_ICON_PACK = "pref_icon_pack";
    /** The name the icon pack list gives the system icons. */
    private static final String DEFAULT_PACK = "Default";

    public final Context mContext;
    /** Component ("ComponentInfo{pkg/cls}", as the pack's appfilter.xml writes it) to drawable name. */
    public final Map<String, String> componentToPackage = new HashMap<>();
    /** Drawable name to the layers of the pack's dynamic clocks. */
    public final Map<String, IconPackIconFactory.IconPackEntry> iconPackEntries = new HashMap<>();
    /** The installed icon packs, as loadIconPacks found them. */
    public List<String> iconPacks = new ArrayList<>();

    private final Map<ComponentName, Drawable> loadedIcons = new HashMap<>();
    private String loadedPack;
    private Resources packResources;

    public BitmapDrawableUtils(Context context) {
        mContext = context;
        prepareIconPack(getCurrentIconPack(), false);
    }

    /** The chosen icon pack's package, empty for the system icons. */
    public String getCurrentIconPack() {
        return Utilities.getPrefs(mContext).getString(KEY_ICON_PACK, "");
    }

    /** The chosen pack as the icon pack list names it. */
    public String getSelectedPackage() {
        String pack = getCurrentIconPack();
        return pack.isEmpty() ? DEFAULT_PACK : pack;
    }

    public void setIconPackPackage(String packageName) {
        Utilities.getPrefs(mContext).edit().putString(KEY_ICON_PACK, packageName).apply();
    }

    public boolean isIconPackEnabled() {
        return !getCurrentIconPack().isEmpty();
    }

    /** Whether the chosen pack is installed and its icons can be loaded. */
    public boolean isIconPackAvailable() {
        return packResources != null;
    }

    /** Finds the installed icon packs (apps offering launcher themes). */
    public void loadIconPacks() {
        PackageManager pm = mContext.getPackageManager();
        Set<String> packs = new TreeSet<>();
        for (String action : new String[]{"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"}) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA)) {
                packs.add(info.activityInfo.packageName);
            }
        }
        iconPacks = new ArrayList<>(packs);
    }

    /**
     * Applies a pack in the background; "Default" goes back to the system icons. Choosing the
     * pack already in use does nothing unless forced.
     */
    public void switchIconPack(String packageName, boolean force) {
        String pack = DEFAULT_PACK.equals(packageName) ? "" : packageName;
        if (!force && pack.equals(getCurrentIconPack())) {
            return;
        }
        new IconPackLoadTask(this, pack).execute();
    }

    /** The icons of the previous pack are dropped when another pack starts loading. */
    public void onLoadStarted() {
        loadedIcons.clear();
    }

    /**
     * Reads the pack's appfilter.xml: which drawable each component gets, and the pack's dynamic
     * clocks. Does nothing for the pack already read unless reload is set.
     */
    public void prepareIconPack(String packageName, boolean reload) {
        if (!reload && TextUtils.equals(packageName, loadedPack)) {
            return;
        }
        loadedPack = packageName;
        componentToPackage.clear();
        iconPackEntries.clear();
        loadedIcons.clear();
        packResources = null;
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            packResources = mContext.getPackageManager().getResourcesForApplication(packageName);
            int id = packResources.getIdentifier("appfilter", "xml", packageName);
            XmlPullParser parser;
            if (id != 0) {
                parser = packResources.getXml(id);
            } else {
                parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(packResources.getAssets().open("appfilter.xml"), "UTF-8");
            }
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String drawable = parser.getAttributeValue(null, "drawable");
                if ("item".equals(parser.getName())) {
                    String component = parser.getAttributeValue(null, "component");
                    if (component != null && drawable != null) {
                        componentToPackage.put(component, drawable);
                    }
                } else if ("dynamic-clock".equals(parser.getName()) && drawable != null) {
                    iconPackEntries.put(drawable, new IconPackIconFactory.IconPackEntry(
                            intAttribute(parser, "hourLayerIndex"),
                            intAttribute(parser, "minuteLayerIndex"),
                            intAttribute(parser, "secondLayerIndex")));
                }
            }
        } catch (PackageManager.NameNotFoundException | IOException | XmlPullParserException e) {
            // An uninstalled pack, or one without a readable appfilter.xml, supplies no icons.
        }
    }

    private static int intAttribute(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? -1 : Integer.parseInt(value);
    }

    /** The drawable name the pack gives a component, or null. */
    public String getIconEntry(ComponentName component) {
        return componentToPackage.get(component.toString());
    }

    /** A drawable of the pack in use (null package) or of the given pack; null when missing. */
    public Drawable loadIconPackDrawable(String packageName, String drawableName) {
        try {
            Resources res = packageName == null ? packResources
                    : mContext.getPackageManager().getResourcesForApplication(packageName);
            int id = res == null || drawableName == null ? 0
                    : res.getIdentifier(drawableName, "drawable", packageName == null ? loadedPack : packageName);
            return id == 0 ? null : res.getDrawable(id, null);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            return null;
        }
    }

    public Drawable getIconDrawable(String drawableName) {
        return loadIconPackDrawable(null, drawableName);
    }

    /** Loads the pack's icon of a component into memory. */
    public void loadComponentIcon(ComponentName component) {
        Drawable icon = getIconDrawable(getIconEntry(component));
        if (icon != null) {
            loadedIcons.put(component, icon);
        }
    }

    /** The pack's icon of a component, or the activity's own icon when the pack has none. */
    public Drawable getIconForComponent(ComponentName component) {
        if (!loadedIcons.containsKey(component)) {
            loadComponentIcon(component);
        }
        Drawable icon = loadedIcons.get(component);
        if (icon == null) {
            try {
                icon = mContext.getPackageManager().getActivityIcon(component);
            } catch (PackageManager.NameNotFoundException e) {
                icon = mContext.getPackageManager().getDefaultActivityIcon();
            }
        }
        return icon;
    }

    /** The drawable as a bitmap of the launcher's icon size. */
    public static Bitmap toIconBitmap(Drawable icon) {
        LauncherIcons li = LauncherIcons.obtain(LauncherAppState.INSTANCE.mContext);
        try {
            return li.createIconBitmap(icon);
        } finally {
            li.recycle();
        }
    }

    /** Empties the launcher's icon cache so every icon is built again. */
    public static void clearIconCache() {
        LauncherAppState.INSTANCE.mIconCache.mIconDb.clear();
    }

    /** Empties the given icon cache database, or the launcher's when null. */
    public static void clearIconCache(SQLiteDatabase db) {
        if (db == null) {
            clearIconCache();
        } else {
            db.delete("icons", null, null);
        }
    }
}
