/*
 * Stand-in for Launcher3's WallpaperColorInfo (uioverrides; host program, not rebuilt here): the
 * colours of the current wallpaper and the listeners told when they change. Only the members the
 * project uses.
 */
package com.android.launcher3.compatuioverrides;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class WallpaperColorInfo {
    private static WallpaperColorInfo sInstance;

    public final List<OnChangeListener> mListeners = new ArrayList<>();
    public int mMainColor;
    public int mSecondaryColor;
    public boolean mSupportsDarkText;

    public interface OnChangeListener {
        void onExtractedColorsChanged(WallpaperColorInfo wallpaperColorInfo);
    }

    public static synchronized WallpaperColorInfo getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WallpaperColorInfo(context.getApplicationContext());
        }
        return sInstance;
    }

    private WallpaperColorInfo(Context context) {
        WallpaperManager wm = WallpaperManager.getInstance(context);
        update(wm.getWallpaperColors(WallpaperManager.FLAG_SYSTEM));
        wm.addOnColorsChangedListener((colors, which) -> {
            if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
                update(colors);
                for (OnChangeListener listener : new ArrayList<>(mListeners)) {
                    listener.onExtractedColorsChanged(this);
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    private void update(WallpaperColors colors) {
        if (colors == null) {
            mMainColor = Color.DKGRAY;
            mSecondaryColor = Color.DKGRAY;
            mSupportsDarkText = false;
            return;
        }
        mMainColor = colors.getPrimaryColor().toArgb();
        mSecondaryColor = colors.getSecondaryColor() != null
                ? colors.getSecondaryColor().toArgb() : mMainColor;
        mSupportsDarkText = (colors.getColorHints() & WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0;
    }
}
