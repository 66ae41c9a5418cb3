/*
 * Static loader backed by a process-wide map from path to Typeface. Every load, cached or not,
 * writes its result back into that map.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the user's custom font file.
 */
public final class FontLoader {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontLoader() {
    }

    /**
     * The font in the file at path; with useCache a font read before is reused. A missing file
     * gives the default typeface.
     */
    public static Typeface loadTypeface(Context context, String path, boolean useCache) {
        Typeface typeface = useCache ? CACHE.get(path) : null;
        // With useCache false the file is always read again and replaces any cached typeface for
        // that path. A missing path caches Typeface.DEFAULT, so a file added later is only picked
        // up by a non-cached call.
        if (typeface == null) {
            typeface = new File(path).isFile() ? Typeface.createFromFile(path) : Typeface.DEFAULT;
            CACHE.put(path, typeface);
        }
        return typeface;
    }
}
