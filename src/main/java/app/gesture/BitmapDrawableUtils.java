package app.gesture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The launcher's icons handler. Only the drawable-to-bitmap conversion is used so far.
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

    // area: settings
    /** Package names of the installed icon packs, filled by loadIconPacks. */
    public final java.util.List<String> iconPacks = new java.util.ArrayList<>();
    private final android.content.Context mContext;

    public BitmapDrawableUtils(android.content.Context context) {
        mContext = context.getApplicationContext();
    }

    /** Lists the apps that declare themselves icon packs (the ADW and Nova theme intents). */
    public void loadIconPacks() {
        iconPacks.clear();
        android.content.pm.PackageManager pm = mContext.getPackageManager();
        for (String action : new String[]{"org.adw.launcher.THEMES", "com.novalauncher.THEME"}) {
            for (android.content.pm.ResolveInfo info : pm.queryIntentActivities(new android.content.Intent(action), 0)) {
                if (!iconPacks.contains(info.activityInfo.packageName)) {
                    iconPacks.add(info.activityInfo.packageName);
                }
            }
        }
    }

    /** Uses the given icon pack from now on; "Default" goes back to the apps' own icons. */
    public void switchIconPack(String packageName, boolean reload) {
        projekt.launcher.App.getPrefs().edit()
                .putString("pref_icon_pack", "Default".equals(packageName) ? "" : packageName).apply();
    }

    /** The icon pack in use, empty for the apps' own icons. */
    public String getCurrentIconPack() {
        return projekt.launcher.App.getPrefs().getString("pref_icon_pack", "");
    }

    /** The icon pack entry to mark as chosen in the picker. */
    public String getSelectedPackage() {
        String current = getCurrentIconPack();
        return current.isEmpty() ? "Default" : current;
    }

    /**
     * The component's icon from the icon pack in use (its appfilter.xml maps components to
     * drawables), otherwise the app's own icon.
     */
    public Drawable getIconForComponent(android.content.ComponentName component) {
        android.content.pm.PackageManager pm = mContext.getPackageManager();
        String pack = getCurrentIconPack();
        if (!pack.isEmpty()) {
            try {
                android.content.res.Resources res = pm.getResourcesForApplication(pack);
                int filterId = res.getIdentifier("appfilter", "xml", pack);
                if (filterId != 0) {
                    android.content.res.XmlResourceParser parser = res.getXml(filterId);
                    String wanted = "ComponentInfo{" + component.flattenToString() + "}";
                    for (int type = parser.getEventType(); type != org.xmlpull.v1.XmlPullParser.END_DOCUMENT;
                            type = parser.next()) {
                        if (type == org.xmlpull.v1.XmlPullParser.START_TAG && "item".equals(parser.getName())
                                && wanted.equals(parser.getAttributeValue(null, "component"))) {
                            int drawableId = res.getIdentifier(parser.getAttributeValue(null, "drawable"), "drawable", pack);
                            if (drawableId != 0) {
                                return res.getDrawable(drawableId, null);
                            }
                        }
                    }
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException
                    | org.xmlpull.v1.XmlPullParserException | java.io.IOException e) {
                android.util.Log.w("IconPack", "cannot read icon pack " + pack, e);
            }
        }
        try {
            return pm.getActivityIcon(component);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }
}
