package app.gesture;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Text the purchase code keeps encoded. Nothing is decoded here: decode returns its argument
 * unchanged, so the purchase path never recognises a purchase and the Pro gate stays shut.
 */
public final class Strings {
    public static String decode(String text) {
        return text;
    }

    /**
     * The dot-separated parts of the name of the app that installed the named package, as the
     * system's package manager reports it; null when the package is unknown or has no installer.
     * Nothing is read from the settings.
     */
    public static Set<String> getStringSet(Context context, String name) {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(name);
            return installer == null ? null : new HashSet<>(Arrays.asList(installer.split("\\.")));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
