/*
 * Holds the state of the chosen icon pack: which pack was read, the component-to-drawable map from
 * its appfilter.xml, the pack's Resources, and a per-component cache of loaded icons. The
 * constructor runs prepareIconPack for the stored pack. getIconForComponent then resolves an icon
 * through getIconEntry and loadIconPackDrawable, falling back to the activity's own icon.
 * showIconPicker offers a gallery image, the default icon or a pack icon for an edited item.
 * handleIntent turns the returned result into a drawable that setItemIcon stores on the item.
 * Static helpers convert drawables to bitmaps and empty the icon cache.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import java.util.TreeMap;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import com.android.launcher3.IconCache;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.ChooseIconActivity;
import projekt.launcher.views.EditBottomSheet;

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
        // A BitmapDrawable's bitmap is returned as is, not copied, so drawing on the result also
        // changes the drawable.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without a size, such as a ColorDrawable reporting -1, give null rather than an
        // empty bitmap.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // ARGB_8888 keeps transparency at four bytes per pixel; a 48 by 48 icon takes 9216 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw nothing. This call also changes the drawable's
        // own bounds, which remain afterwards.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Preference holding the chosen icon pack's package; empty for the system icons. */
    private static final String KEY_ICON_PACK = "pref_icon_pack";
    /** The name the icon pack list gives the system icons. */
    private static final String DEFAULT_PACK = "Default";

    public final Context mContext;
    /** Component ("ComponentInfo{pkg/cls}", as the pack's appfilter.xml writes it) to drawable name. */
    public final Map<String, String> componentToPackage = new HashMap<>();
    /** Drawable name to its layers: a dynamic clock's, or none (-1) for a still icon. */
    public final Map<String, IconPackIconFactory.IconPackEntry> iconPackEntries = new HashMap<>();
    /** The installed icon packs, as loadIconPacks found them, by package name. */
    public List<ApplicationInfo> iconPacks = new ArrayList<>();

    /**
     * Holds only icons the pack supplied. A component without a pack icon is never stored, so it
     * is looked up again on every request.
     */
    private final Map<ComponentName, Drawable> loadedIcons = new HashMap<>();
    /**
     * Starts null, so the constructor's first prepareIconPack call never returns early, even for
     * the empty system-icons value.
     */
    private String loadedPack;
    /**
     * Null when no pack is chosen or the chosen package could not be resolved. isIconPackAvailable
     * reports exactly that.
     */
    private Resources packResources;

    public BitmapDrawableUtils(Context context) {
        mContext = context;
        // The stored pack is read at once, so the maps are filled when the constructor returns.
        prepareIconPack(getCurrentIconPack(), false);
    }

    /** The chosen icon pack's package, empty for the system icons. */
    public String getCurrentIconPack() {
        return Utilities.getPrefs(mContext).getString(KEY_ICON_PACK, "");
    }

    /** The chosen pack as the icon pack list names it. */
    public String getSelectedPackage() {
        String pack = getCurrentIconPack();
        // An empty stored value shows as "Default"; a stored "com.example.pack" is returned
        // unchanged.
        return pack.isEmpty() ? DEFAULT_PACK : pack;
    }

    public void setIconPackPackage(String packageName) {
        // apply updates the in-memory preferences at once and writes to disk later, so
        // getCurrentIconPack sees the new value immediately.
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
        // Keyed by package, so a pack answering both theme actions appears only once, and the
        // result comes out sorted by package name.
        Map<String, ApplicationInfo> packs = new TreeMap<>();
        // Icon packs register activities for these launcher theme actions; any app answering
        // either one is counted as a pack.
        for (String action : new String[]{"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"}) {
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA)) {
                packs.put(info.activityInfo.packageName, info.activityInfo.applicationInfo);
            }
        }
        // The list is replaced rather than appended to, so repeated calls do not pile up
        // duplicates.
        iconPacks = new ArrayList<>(packs.values());
    }

    /**
     * Applies a pack in the background; "Default" goes back to the system icons. Choosing the
     * pack already in use does nothing unless forced.
     */
    public void switchIconPack(String packageName, boolean force) {
        // "Default" is turned into the empty stored value. For example, switchIconPack("Default",
        // false) while nothing is stored compares "" with "" and returns without loading.
        String pack = DEFAULT_PACK.equals(packageName) ? "" : packageName;
        if (!force && pack.equals(getCurrentIconPack())) {
            return;
        }
        // The load itself is carried out by IconPackLoadTask.
        new IconPackLoadTask(this, pack, null).execute();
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
        // TextUtils.equals treats two nulls as equal, so a null package is skipped once loadedPack
        // is null too.
        if (!reload && TextUtils.equals(packageName, loadedPack)) {
            return;
        }
        // Recorded before loading. A pack whose lookup fails is therefore not tried again until
        // reload is set.
        loadedPack = packageName;
        // All state is cleared first, so an empty, missing or broken pack leaves nothing from the
        // previous pack behind.
        componentToPackage.clear();
        iconPackEntries.clear();
        loadedIcons.clear();
        packResources = null;
        // The empty value means system icons, so there is nothing to read.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            packResources = mContext.getPackageManager().getResourcesForApplication(packageName);
            readAppFilter(packResources, packageName, componentToPackage, iconPackEntries);
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled pack supplies no icons.
        }
    }

    /**
     * Reads a pack's appfilter.xml: which drawable each component gets, and the layers of its
     * drawables (none for a still icon, a dynamic clock's). A pack without a readable appfilter.xml
     * adds nothing.
     */
    private static void readAppFilter(Resources res, String packageName, Map<String, String> components,
                                      Map<String, IconPackIconFactory.IconPackEntry> entries) {
        try {
            // getIdentifier returns 0 when the pack has no compiled xml/appfilter. The asset file
            // of the same name is then tried instead.
            int id = res.getIdentifier("appfilter", "xml", packageName);
            XmlPullParser parser;
            if (id != 0) {
                parser = res.getXml(id);
            } else {
                parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(res.getAssets().open("appfilter.xml"), "UTF-8");
            }
            // Only start tags matter; text, end tags and other events are skipped.
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                // Read before the tag name is checked, because both item and dynamic-clock tags
                // carry a drawable attribute.
                String drawable = parser.getAttributeValue(null, "drawable");
                if ("item".equals(parser.getName())) {
                    String component = parser.getAttributeValue(null, "component");
                    if (component != null && drawable != null) {
                        components.put(component, drawable);
                        // putIfAbsent keeps an earlier clock entry for this drawable. Combined
                        // with the put below, a dynamic-clock entry wins whichever tag comes
                        // first.
                        entries.putIfAbsent(drawable, new IconPackIconFactory.IconPackEntry(-1, -1, -1));
                    }
                } else if ("dynamic-clock".equals(parser.getName()) && drawable != null) {
                    // Overwrites a still entry made by an earlier item tag for the same drawable.
                    entries.put(drawable, new IconPackIconFactory.IconPackEntry(
                            intAttribute(parser, "hourLayerIndex"),
                            intAttribute(parser, "minuteLayerIndex"),
                            intAttribute(parser, "secondLayerIndex")));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // Nothing more is read from a broken appfilter.xml.
        }
    }

    private static int intAttribute(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        // A missing attribute gives -1, the same value used for the layers of a still icon.
        return value == null ? -1 : Integer.parseInt(value);
    }

    /** The drawable name the pack gives a component, or null. */
    public String getIconEntry(ComponentName component) {
        // ComponentName.toString gives "ComponentInfo{pkg/cls}", the form appfilter keys use, e.g.
        // "ComponentInfo{com.a/com.a.Main}".
        return componentToPackage.get(component.toString());
    }

    /** A drawable of the pack in use (null package) or of the given pack; null when missing. */
    public Drawable loadIconPackDrawable(String packageName, String drawableName) {
        try {
            // A null package means the pack already read, so its cached Resources are used without
            // another lookup.
            Resources res = packageName == null ? packResources
                    : mContext.getPackageManager().getResourcesForApplication(packageName);
            // The identifier is searched in the pack that owns the resources; missing resources or
            // a missing name yield 0.
            int id = res == null || drawableName == null ? 0
                    : res.getIdentifier(drawableName, "drawable", packageName == null ? loadedPack : packageName);
            // getIdentifier returns 0 for a name the pack lacks, and that becomes null. A null
            // theme loads the drawable unthemed.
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
        // A component the pack does not map gives a null entry, then id 0, then a null icon, so
        // nothing is cached.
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
                // The pack has no icon for this component, so the activity's own icon is used
                // instead.
                icon = mContext.getPackageManager().getActivityIcon(component);
            } catch (PackageManager.NameNotFoundException e) {
                // Even an unresolvable component gets the system default icon, never null.
                icon = mContext.getPackageManager().getDefaultActivityIcon();
            }
        }
        return icon;
    }

    /** The drawable as a bitmap of the launcher's icon size. */
    public static Bitmap toIconBitmap(Drawable icon) {
        // LauncherIcons instances are pooled. The finally block returns this one to the pool even
        // if createIconBitmap throws.
        LauncherIcons li = LauncherIcons.obtain(LauncherAppState.INSTANCE.mContext);
        try {
            return li.createIconBitmap(icon);
        } finally {
            li.recycle();
        }
    }

    /** Empties the launcher's icon cache so every icon is built again. */
    public static void clearIconCache() {
        // Clears the icon database of the launcher's shared icon cache.
        LauncherAppState.INSTANCE.mIconCache.mIconDb.clear();
    }

    /** Empties the given icon cache database, or the launcher's when null. */
    public static void clearIconCache(SQLiteDatabase db) {
        if (db == null) {
            clearIconCache();
        } else {
            // Deletes every row of the icons table; the null selection matches all rows.
            db.delete("icons", null, null);
        }
    }

    /**
     * A popup over the edit sheet's icon: an image from the gallery, the default icon, or an icon of
     * one of the installed icon packs (chosen in ChooseIconActivity) for the item. A chosen image or
     * icon comes back to handleIntent. Null when no icon pack is installed.
     */
    public ListPopupWindow showIconPicker(EditBottomSheet sheet, ImageView iconView, ItemInfo item,
                                          ComponentName component, boolean isShortcut) {
        // Installed packs are queried again on every call, so a pack installed since the last call
        // is included.
        loadIconPacks();
        if (iconPacks.isEmpty()) {
            return null;
        }
        // Row positions two and above are resolved with packs.get(position) below, so
        // IconPackAdapter's rows must line up with this list's indices.
        List<String> packs = new ArrayList<>();
        for (ApplicationInfo pack : iconPacks) {
            packs.add(pack.packageName);
        }
        // The sheet's context must belong to a ProjektLauncher, because the result callback needs
        // its startActivityForResult overload.
        ProjektLauncher launcher = (ProjektLauncher) Launcher.getLauncher(sheet.getContext());
        ProjektLauncher.IntentCallback callback = new LauncherIntentCallback(this, launcher, item, isShortcut);
        ListPopupWindow popup = new ListPopupWindow(sheet.getContext());
        popup.setAnchorView(iconView);
        // A modal popup takes touches outside it as a dismissal rather than passing them through.
        popup.setModal(true);
        popup.setAdapter(new IconPackAdapter(this, sheet.getContext(), packs));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                // Row 0 lets the user pick any image, which comes back through the callback as
                // result data.
                launcher.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), callback);
            } else if (position == 1) {
                // Row 1 stores null icon values, which resets the item to its default icon at once
                // without starting an activity.
                setItemIcon(launcher, item, isShortcut, null, null, null);
                // A shortcut shows its originalIcon, while an app shows its component icon, taken
                // from the pack if it has one.
                iconView.setImageDrawable(isShortcut ? new BitmapDrawable(mContext.getResources(),
                        ((ShortcutInfo) item).originalIcon) : getIconForComponent(component));
            } else {
                // Other rows open ChooseIconActivity for the chosen pack; its result also returns
                // through the callback.
                launcher.startActivityForResult(new Intent(launcher, ChooseIconActivity.class)
                        .putExtra(ChooseIconActivity.EXTRA_ICON_PACK, packs.get(position)), callback);
            }
            // Set for every row, even before a gallery or pack result has arrived.
            sheet.iconChanged = true;
            popup.dismiss();
        });
        return popup;
    }

    /** Stores the item's own icon: the given one, or its default when null. */
    private void setItemIcon(Context context, ItemInfo item, boolean isShortcut, Drawable icon, String iconName,
                             String pack) {
        // A shortcut keeps its icon choice on its own fields and database columns, so the name and
        // pack are saved alongside the bitmap.
        if (isShortcut) {
            ShortcutInfo shortcut = (ShortcutInfo) item;
            shortcut.iconName = iconName;
            shortcut.iconPackPackageName = pack;
            shortcut.updateDatabase(iconName, "iconName");
            shortcut.updateDatabase(pack, "iconPackName");
            // A null icon passes a null bitmap, which is how the default row's reset reaches the
            // shortcut.
            shortcut.setIcon(context, icon == null ? null : toIconBitmap(icon));
        } else {
            // Apps store the choice in the icon cache instead. A null icon selects RESET and any
            // other icon selects SET.
            LauncherAppState.getInstance(context).mIconCache.addCustomInfoToDataBase(IconCache.KEEP,
                    icon == null ? IconCache.RESET : IconCache.SET, icon, item, null, iconName, pack);
        }
    }

    /**
     * Applies the icon picked in ChooseIconActivity (its result intent: pack and drawable name) or
     * the image picked from the gallery (its result's data) to the item and stores it; a missing
     * result or icon changes nothing.
     */
    public void handleIntent(Launcher launcher, ItemInfo item, boolean isShortcut,
                             Intent data) {
        if (data == null) {
            return;
        }
        // Both extras are present only for a ChooseIconActivity result; a gallery result has
        // neither.
        String pack = data.getStringExtra(ChooseIconActivity.EXTRA_ICON_PACK);
        String iconName = data.getStringExtra(ChooseIconActivity.EXTRA_ICON_NAME);
        // The icon is loaded from the named pack's own resources, which need not be the pack
        // currently in use.
        Drawable icon = pack == null ? null : loadIconPackDrawable(pack, iconName);
        // The image stream is used only when no pack was named, so a pack result always takes
        // priority over data.
        if (pack == null && data.getData() != null) {
            try {
                // Both the pack name and the icon name are null for a gallery image, so
                // setItemIcon stores the image without a pack reference.
                icon = Drawable.createFromStream(launcher.getContentResolver().openInputStream(data.getData()), null);
            } catch (IOException e) {
                // An unreadable image changes nothing.
            }
        }
        // A pack drawable that is missing or an image that cannot be decoded leaves the item
        // unchanged.
        if (icon != null) {
            setItemIcon(launcher, item, isShortcut, icon, iconName, pack);
        }
    }
}
