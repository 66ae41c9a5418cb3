/*
 * A static helper for one device maker: a content URI to read the wallpaper picture from, and a
 * check against Build.MANUFACTURER.
 */
package app.gesture;

import android.net.Uri;
import android.os.Build;

/**
 * OnePlus devices ship a live wallpaper (com.oneplus.wallpaper/.LiveWallpaper) that is not reported
 * as a live wallpaper and whose picture is read through its content provider instead.
 */
public final class OnePlusWallpaper {
    /** Where the OnePlus wallpaper app serves the current picture. */
    public static final Uri uri = Uri.parse("content://com.oneplus.wallpaper/wallpaper");

    private OnePlusWallpaper() {
    }

    public static boolean hasLiveWallpaper() {
        // The comparison ignores case and is called on the constant, so a null manufacturer gives
        // false instead of throwing.
        return "OnePlus".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
