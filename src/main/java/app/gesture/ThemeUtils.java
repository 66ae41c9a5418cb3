/*
 * Static helpers that read one attribute from a context's theme as a colour or a boolean,
 * recycling the typed array each time, plus an SDK level check.
 */
package app.gesture;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

/**
 * Reads colours from the current theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static int getAttrColor(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        // An attribute that the theme does not define gives 0, which is fully transparent black.
        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }

    public static int getColorAccent(Context context) {
        return getAttrColor(context, android.R.attr.colorAccent);
    }

    /** Whether icon shapes can be themed: adaptive icons exist from Android O on. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean getAttrBoolean(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        // An undefined attribute gives false.
        boolean value = ta.getBoolean(0, false);
        ta.recycle();
        return value;
    }
}
