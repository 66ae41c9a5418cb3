/*
 * Builds an icon-sized drawable that fills a vector path in one color. The static factory resolves
 * the path data, falling back to the system icon mask. It then parses that data through a hidden
 * platform parser by reflection and constructs the drawable only if parsing succeeds. draw()
 * paints the path, optionally shifted by a dimension offset.
 */
package app.gesture;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Build;
import android.text.TextUtils;

import com.android.launcher3.Utilities;

import projekt.launcher.R;

@TargetApi(Build.VERSION_CODES.N)
public class PathIconDrawable extends DrawableWrapper {
    public final Path path;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final boolean shouldTranslate;
    public final int yTranslation;

    public PathIconDrawable(Context context, int color, Path path, boolean shouldTranslate) {
        // The wrapped ColorDrawable has no color set and is never drawn, because draw() is
        // overridden to paint only the path.
        super(new ColorDrawable());
        this.path = path;
        paint.setColor(color);
        this.shouldTranslate = shouldTranslate;
        yTranslation = context.getResources().getDimensionPixelSize(R.dimen.shape_drawable_y_translation);
        int iconSize = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        // The bounds are a square of the platform app icon size, and draw() paints the path
        // coordinates without scaling them.
        setBounds(0, 0, iconSize, iconSize);
    }

    // Returns null if unsupported.
    @SuppressLint("PrivateApi")
    public static Drawable createPathDrawable(Context context, int color, String resPathData, boolean shouldTranslate) {
        // Below Oreo no drawable is made, so callers must handle a null result.
        if (!Utilities.ATLEAST_OREO) return null;

        String pathData = TextUtils.isEmpty(resPathData) ? context
                .getString(context.getResources().getIdentifier("config_icon_mask", "string", "android")) : resPathData;

        Path path = null;
        try {
            // PathParser is not public API, which is why reflection is used here. Any failure,
            // such as a missing class or malformed path data, is printed and makes the factory
            // return null.
            path = (Path) Class.forName("android.util.PathParser")
                    .getMethod("createPathFromPathData", String.class).invoke(null, pathData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path != null ? new PathIconDrawable(context, color, path, shouldTranslate) : null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (shouldTranslate) {
            // The same offset moves the path on both axes.
            canvas.translate(yTranslation, yTranslation);
        }
        canvas.drawPath(path, paint);
    }
}
