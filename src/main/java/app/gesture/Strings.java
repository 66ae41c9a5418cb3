/*
 * Pass-through helpers: decode returns its argument as it is, and getStringSet returns null
 * whatever context or name it gets.
 */
package app.gesture;

import android.content.Context;

import java.util.Set;

/**
 * Text the purchase code keeps encoded. Nothing is decoded here: decode returns its argument
 * unchanged, so the purchase path never recognises a purchase and the Pro gate stays shut.
 */
public final class Strings {
    public static String decode(String text) {
        // Callers get back the very String instance they passed, null included.
        return text;
    }

    /**
     * The string set that the (still encoded) name stands for. What it names is kept hidden, so
     * nothing here can supply it: the answer is always null, and no setting, restore or stand-in
     * changes that, so the purchase's package check never passes.
     */
    public static Set<String> getStringSet(Context context, String name) {
        return null;
    }
}
