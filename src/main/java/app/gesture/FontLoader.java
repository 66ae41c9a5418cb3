package app.gesture;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

/**
 * Loads the user's custom font file (pref_font_path).
 */
public final class FontLoader {

    /**
     * The font at the path, or the default typeface when the file is missing or unreadable and
     * fallbackToDefault is set (null otherwise).
     */
    public static Typeface loadFont(Context context, String path, boolean fallbackToDefault) {
        File file = new File(path);
        if (file.isFile()) {
            try {
                return Typeface.createFromFile(file);
            } catch (RuntimeException e) {
                // Not a font file
            }
        }
        return fallbackToDefault ? Typeface.DEFAULT : null;
    }
}
