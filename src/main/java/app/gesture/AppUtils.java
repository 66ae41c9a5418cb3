/*
 * Static helpers: one reads the theme's accent colour and one copies a stream.
 */
package app.gesture;

import android.content.Context;
import android.content.res.TypedArray;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small helpers for the backup restore and the palette colour list.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The accent colour of the context's theme. */
    public static int getColorAccent(Context context) {
        // Reads a single attribute from the context's theme.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        // Index 0 is colorAccent; 0 is returned when the theme does not define it.
        int color = a.getColor(0, 0);
        // The TypedArray must be recycled after use; the colour has already been copied out.
        a.recycle();
        return color;
    }

    /** Copies everything left in the input to the output; neither stream is closed. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 only at end of stream. Only the bytes actually read are written, since
        // the last chunk may be shorter than 8192.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
