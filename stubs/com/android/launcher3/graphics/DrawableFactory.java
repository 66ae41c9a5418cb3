/*
 * Stand-in for AOSP Launcher3's graphics.DrawableFactory (host program, not rebuilt here): builds
 * the drawables of item icons. Like the host, the factory class is read from the resource string
 * drawable_factory_class, so the project's factory replaces this one.
 */
package com.android.launcher3.graphics;

import android.content.Context;
import android.text.TextUtils;

import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.ItemInfoWithIcon;

import projekt.launcher.R;

public class DrawableFactory {
    private static DrawableFactory sInstance;

    public static synchronized DrawableFactory get(Context context) {
        if (sInstance == null) {
            Context app = context.getApplicationContext();
            String className = app.getString(R.string.drawable_factory_class);
            if (TextUtils.isEmpty(className)) {
                sInstance = new DrawableFactory();
            } else {
                try {
                    sInstance = (DrawableFactory) Class.forName(className)
                            .getConstructor(Context.class).newInstance(app);
                } catch (ReflectiveOperationException e) {
                    // A class that cannot be loaded or built throws here, where the host logs the
                    // failure and falls back to the plain DrawableFactory.
                    throw new IllegalStateException("Cannot create " + className, e);
                }
            }
        }
        return sInstance;
    }

    public FastBitmapDrawable newIcon(ItemInfoWithIcon info) {
        return new FastBitmapDrawable(info.iconBitmap, 0);
    }
}
