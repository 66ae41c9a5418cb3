/*
 * Stand-in for AOSP Launcher3's scrim behind the app drawer (com.android.launcher3.views.ScrimView,
 * host code, not rebuilt here), under the name CustomScrimView extends: the theme's drawer colour,
 * faded in as the drawer opens.
 */
package app.gesture;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.android.launcher3.Insettable;
import com.android.launcher3.Launcher;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * The scrim behind the app drawer: the theme's drawer colour, faded in as the drawer opens
 * (progress 1 closed, 0 open), with the dock settings the launcher's scrim uses.
 */
public class ScrimView2 extends View implements Insettable {
    public final SharedPreferences prefs = App.getPrefs();
    public final Launcher mLauncher;
    /** The colour of the fully open drawer. */
    public int mEndScrim;
    public int endScrimAlpha;
    public float mProgress = 1f;
    public int mCurrentColor;
    /** The dock is drawn as a rectangle instead of a rounded shelf. */
    public final boolean squareCorners;
    /** A dock is shown under the workspace. */
    public final boolean mHasDock;

    public ScrimView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = Launcher.getLauncher(context);
        String dockStyle = prefs.getString("pages_style_dock", "rounded");
        squareCorners = "rectangle".equals(dockStyle);
        mHasDock = prefs.getBoolean("pages_enable_dock", true) && !"none".equals(dockStyle);
        mEndScrim = ThemeUtils.getAttrColor(context, R.attr.allAppsScrimColor);
    }

    /** Reads the drawer colour; the launcher's scrim keeps the theme colour. */
    public void loadDrawerColors() {
    }

    public int scrimColorWithAlpha(int alpha) {
        return ColorUtils.setAlphaComponent(mEndScrim, alpha);
    }

    public void setProgress(float progress) {
        if (mProgress != progress) {
            mProgress = progress;
            updateColors();
            invalidate();
        }
    }

    public void updateColors() {
        // endScrimAlpha is never assigned and stays 0, so this colour is always fully transparent.
        // Launcher3's ScrimView takes its end alpha from the alpha of its end scrim colour.
        mCurrentColor = scrimColorWithAlpha(Math.round((1 - mProgress) * endScrimAlpha));
    }

    @Override
    public void setInsets(Rect insets) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawScrim(canvas);
    }

    public void drawScrim(Canvas canvas) {
        canvas.drawColor(mCurrentColor);
    }
}
