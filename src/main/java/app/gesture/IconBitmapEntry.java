/*
 * Holds a label and path with a fixed width and height, plus an icon bitmap that stays null until
 * it is assigned later.
 */
package app.gesture;

import android.graphics.Bitmap;

public class IconBitmapEntry {
    public final int height;
    public final int width;

    public final String label;
    public final String path;

    public Bitmap icon;

    public IconBitmapEntry(int width, int height, String label, String path, String unused) {
        this.width = width;
        this.height = height;
        this.label = label;
        this.path = path;
    }
}
