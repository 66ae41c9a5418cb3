package app.gesture;

import android.content.Context;

import com.android.launcher3.Utilities;

import java.util.Set;

/**
 * Text the purchase code keeps encoded. Nothing is decoded here: decode returns its argument
 * unchanged, so the purchase path never recognises a purchase and the Pro gate stays shut.
 */
public final class Strings {
    public static String decode(String text) {
        return text;
    }

    /** The string set stored in the settings under the given name, or null. */
    public static Set<String> getStringSet(Context context, String name) {
        return Utilities.getPrefs(context).getStringSet(name, null);
    }
}
