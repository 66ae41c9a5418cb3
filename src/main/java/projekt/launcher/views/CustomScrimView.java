/*
 * Draws the launcher scrim plus up to three dock layers on top of it: a blurred drop shadow, a
 * solid dock background and a strip cut from a blurred copy of the wallpaper. The constructor
 * reads preferences and dimensions and sets the end scrim color. Once attached, a one-shot layout
 * listener builds the shadow and background bitmaps and then calls refreshDockBlur. setInsets
 * derives bottomInset and workspacePadding, which drawScrim combines with scrimOffset to find the
 * dock's top edge. The alpha and offset setters only change paint or position state and
 * invalidate, so the next drawScrim picks them up.
 */
package projekt.launcher.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.android.launcher3.DeviceProfile;
import com.android.launcher3.Hotseat;
import com.android.launcher3.Utilities;
import com.android.launcher3.graphics.NinePatchDrawHelper;
import com.android.launcher3.util.UiThreadHelper;

import androidx.core.graphics.ColorUtils;
import app.gesture.BitmapDrawableUtils;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import app.gesture.ScrimView2;

import projekt.launcher.R;

/**
 * A scrim view that also draws the dock shadow, the dock background and the blurred dock wallpaper.
 */
public class CustomScrimView extends ScrimView2 {

    /**
     * Reused on every draw to scale and place dockBlurBitmap, so drawScrim allocates no matrix.
     */
    public final Matrix blurMatrix = new Matrix();
    public final NinePatchDrawHelper ninePatchHelper = new NinePatchDrawHelper();

    public final Rect insets = new Rect();
    public final Rect workspacePadding = new Rect();

    public final Paint backgroundPaint;
    public final Paint blurPaint;

    /**
     * Read once in the constructor, so a later change to the preference reaches only a newly
     * created view.
     */
    public final boolean dockShadowEnabled;
    public final float shelfRadius;
    public final float scrimBlur;
    public final int scrimMargin;

    public Bitmap dockBackground;
    public Bitmap dockBlurBitmap;
    public Bitmap shadowBitmap;

    /**
     * Kept within 0..1 by setWallpaperOffset; it scales the horizontal shift of the blur strip.
     */
    public float wallpaperOffset;
    /**
     * Distance from the view's bottom up to the dock's top edge, set by setInsets; it stays 0 in
     * vertical bar layout.
     */
    public float bottomInset;
    /**
     * Never positive, because updateColors takes the smaller of mProgress and 0; a negative value
     * raises every dock layer.
     */
    public float scrimOffset;

    public Hotseat hotseat;

    public CustomScrimView(Context context, AttributeSet attrs) {
        super(context, attrs);

        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        dockShadowEnabled = prefs.getBoolean("pages_enable_dock_shadow", false);
        shelfRadius = getResources().getDimension(R.dimen.shelf_surface_radius);
        scrimBlur = getResources().getDimension(R.dimen.all_apps_scrim_blur);
        scrimMargin = getResources().getDimensionPixelSize(R.dimen.all_apps_scrim_margin);

        // Must run before endScrimAlpha is read, so a custom drawer alpha, when enabled, is the
        // one recorded.
        loadDrawerColors();

        endScrimAlpha = Color.alpha(mEndScrim);
        updateColors();
    }

    @Override
    public int scrimColorWithAlpha(int alpha) {
        // Keeps the RGB of mEndScrim and swaps in only the given alpha.
        return ColorUtils.setAlphaComponent(this.mEndScrim, alpha);
    }

    @Override
    public void updateColors() {
        super.updateColors();
        scrimOffset = Math.min(mProgress, 0f);
    }

    @Override
    public void loadDrawerColors() {
        if (prefs.getBoolean("pref_enable_custom_drawer_background", false)) {
            final int opacityLevel = prefs.getInt("pref_drawer_opacity_level", 0);
            // A level of 0 falls back to the resource alpha; any other level is multiplied by 2.55
            // and truncated, so 50 becomes 127. With the toggle off, mEndScrim keeps its earlier
            // value.
            final int customBackgroundAlpha = opacityLevel == 0
                    ? getResources().getInteger(R.integer.extracted_color_gradient_alpha)
                    : (int) (opacityLevel * 2.55);

            mEndScrim = ColorUtils.setAlphaComponent(prefs.getInt("pref_custom_drawer_background_color", Color.WHITE), customBackgroundAlpha);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Cached here because drawScrim reads the hotseat's size and padding to place the blur
        // strip.
        hotseat = mLauncher.getHotseat();

        // Build the dock shadow and background once the view has been laid out
        final ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the bitmaps are built once per attach and only
                // after layout has given real sizes.
                observer.removeOnGlobalLayoutListener(this);

                // The bitmap must hold the corner radius plus the blur spread; with radius 20 and
                // blur 10, radius is 30, width 30*2+20 = 80 and height 40.
                final float radius = shelfRadius + scrimBlur;
                final RectF rect = new RectF();

                final float cornerRadius = squareCorners ? 0f : shelfRadius;

                final float blur = scrimBlur;
                final int width = Math.round(radius) * 2 + 20;
                final int height = width / 2;

                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                final float offset = scrimBlur;
                final float size = radius * 2f + 20f - offset;
                // The rect is inset by the blur at top and left and runs past the bitmap's bottom
                // edge. With the numbers above it spans 10..70 in an 80x40 bitmap, so only its
                // upper part and halo are kept.
                rect.set(offset, offset, size, size);

                final Canvas canvas = new Canvas(bitmap);
                final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

                // Two passes with different shadow alphas stack into one softer, darker halo; the
                // transparent paint color means only the shadow is drawn.
                paint.setColor(Color.TRANSPARENT);
                paint.setShadowLayer(blur, 0, 0, ColorUtils.setAlphaComponent(Color.BLACK, 61));
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

                paint.setShadowLayer(blur, 0, 0, ColorUtils.setAlphaComponent(Color.BLACK, 30));
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

                if (Color.alpha(Color.TRANSPARENT) < 255) {
                    // CLEAR erases the shadow that fell inside the rect, leaving the halo only
                    // outside the shape.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    paint.clearShadowLayer();
                    paint.setColor(Color.BLACK);
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

                    paint.setXfermode(null);
                    paint.setColor(Color.TRANSPARENT);
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
                }

                shadowBitmap = bitmap;

                // get the background for the dock
                Bitmap background = null;

                // Built only when the dock color preference is on and mHasDock holds; otherwise
                // dockBackground becomes null and drawScrim skips it.
                if (prefs.getBoolean("pref_dock_background_color_toggle", false) && mHasDock) {
                    final DeviceProfile deviceProfile = mLauncher.getDeviceProfile();
                    final boolean isVerticalBar = deviceProfile.isVerticalBarLayout();
                    final float dockCornerRadius = getResources().getDimension(R.dimen.shelf_surface_radius);
                    // Strip thickness: the hotseat's width in vertical bar layout or its height
                    // otherwise, plus the bottom inset and the scrim margin.
                    final int hotseatSize = (isVerticalBar ? hotseat.getWidth() : hotseat.getHeight()) + deviceProfile.mInsets.bottom + scrimMargin;
                    final int dockColor = prefs.getInt("pref_dock_background_color", Color.WHITE);

                    // DST_OVER draws the background beneath what the canvas already holds, so the
                    // scrim and shadow stay on top of it.
                    backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

                    // Vertical bar layout swaps the sides: hotseatSize wide and the view's width
                    // tall.
                    background = Bitmap.createBitmap(isVerticalBar ? hotseatSize : getWidth(), isVerticalBar ? getWidth() : hotseatSize, Bitmap.Config.ARGB_8888);
                    background.eraseColor(dockColor);

                    if (!squareCorners) {
                        // Round-trips the solid bitmap through a rounded drawable to cut its
                        // corners at the shelf radius.
                        final RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), background);
                        drawable.setCornerRadius(dockCornerRadius);
                        background = BitmapDrawableUtils.toBitmap(drawable);
                    }
                }

                dockBackground = background;

                // Runs last so the blur strip is built from the same laid-out sizes.
                refreshDockBlur();
            }
        });
    }

    public void setBackgroundAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        // The nine-patch helper's paint is faded too, so the shadow changes with the dock
        // background.
        ninePatchHelper.paint.setAlpha(alpha);
        invalidate();
    }

    public void setBlurAlpha(int alpha) {
        blurPaint.setAlpha(alpha);
        invalidate();
    }

    @Override
    public void setInsets(Rect insets) {
        this.insets.set(insets);
        float insetY = 0f;

        final DeviceProfile deviceProfile = mLauncher.getDeviceProfile();

        // In vertical bar layout the side padding grows by the side insets, top takes the top
        // inset and bottomInset stays 0. Otherwise the padding is emptied and bottomInset is bar
        // size plus bottom inset plus margin, e.g. 100+48+8 = 156.
        if (deviceProfile.isVerticalBarLayout()) {
            workspacePadding.set(deviceProfile.workspacePadding);
            workspacePadding.bottom = 0;
            workspacePadding.left += this.insets.left;
            workspacePadding.top = this.insets.top;
            workspacePadding.right += this.insets.right;
        } else {
            workspacePadding.setEmpty();
            insetY = deviceProfile.hotseatBarSizePx + insets.bottom + scrimMargin;
        }

        this.bottomInset = insetY;

        invalidate();
    }

    public void setWallpaperOffset(float f) {
        // Clamps to 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
        wallpaperOffset = Math.max(0f, Math.min(f, 1f));
        invalidate();
    }

    @Override
    public void drawScrim(Canvas canvas) {
        super.drawScrim(canvas);
        // The dock's top edge: the view's bottom, raised by bottomInset and by a negative
        // scrimOffset, and lowered by the top padding used in vertical bar layout.
        float y = getHeight() + scrimOffset - bottomInset + workspacePadding.top;
        int width = getWidth();
        float right = width - workspacePadding.right;

        if (dockShadowEnabled && mHasDock) {
            // With no side padding the shadow is a single nine-patch draw across the width,
            // widened by the blur on both sides.
            final boolean padEqual = workspacePadding.left <= 0 && workspacePadding.right <= 0;
            if (padEqual) {
                ninePatchHelper.draw(shadowBitmap, canvas, workspacePadding.left - scrimBlur, y - scrimBlur, right + scrimBlur);
            } else {
                final float startX = workspacePadding.left - scrimBlur;
                final float endY = y - scrimBlur;
                final float endX = right + scrimBlur;

                final int viewHeight = getHeight();
                final NinePatchDrawHelper d = ninePatchHelper;
                final Bitmap bitmap = shadowBitmap;

                d.draw(bitmap, canvas, startX, endY, endX);

                // Stretch the bottom rows of the shadow down to the bottom of the view
                int bitmapHeight = bitmap.getHeight();
                // mSrc and mDst are changed after the first draw so draw3Patch reuses its
                // horizontal layout with new rows; a 40-row bitmap copies rows 35..40 into endY+40
                // down to the view's height.
                d.mSrc.top = bitmapHeight - 5;
                d.mSrc.bottom = bitmapHeight;
                d.mDst.top = endY + bitmapHeight;
                d.mDst.bottom = viewHeight;

                d.draw3Patch(bitmap, canvas, startX, endX);
            }
        }

        if (dockBackground != null) {
            boolean verticalDock = Utilities.isLandscapeMode();
            float locationX = 0;

            // Landscape puts the background at right minus the margin, except in seascape where it
            // stays at x 0; portrait draws it at x 0, height y.
            if (!(verticalDock && mLauncher.getDeviceProfile().isSeascape())) {
                locationX = (int) (right - scrimMargin);
            }

            canvas.drawBitmap(dockBackground, verticalDock ? locationX : 0, verticalDock ? 0 : y, backgroundPaint);
        }

        if (dockBlurBitmap != null && wallpaperOffset <= 1f) {
            final int bitmapWidth = dockBlurBitmap.getWidth();
            final int width2 = dockBlurBitmap.getHeight();
            final int hotseatContentWidth = hotseat.getWidth() - hotseat.getPaddingLeft() - hotseat.getPaddingRight();
            final int hotseatContentHeight = hotseat.getHeight() - hotseat.getPaddingTop() - hotseat.getPaddingBottom();

            // The strip is scaled horizontally by bottomInset over its own height and kept at full
            // height.
            final float scaleY = bottomInset / width2;
            // When the hotseat content is proportionally taller than the strip, the range is
            // content width minus strip width and wallpaperOffset slides the strip across it;
            // otherwise there is no shift.
            final float offset = hotseatContentHeight * bitmapWidth > hotseatContentWidth * width2
                    ? hotseatContentWidth - bitmapWidth
                    : 0f;

            blurMatrix.reset();
            blurMatrix.setScale(scaleY, 1f);
            // Translating after scaling keeps the shift in view pixels and puts the strip's top at
            // y.
            blurMatrix.postTranslate(wallpaperOffset * offset, y);

            canvas.drawBitmap(dockBlurBitmap, blurMatrix, blurPaint);
        }
    }

    public void refreshDockBlur() {
        if (Utilities.shouldUseDockBlur(mLauncher) && UiThreadHelper.hasStoragePermission() && mHasDock) {
            final Bitmap wallpaper = UiThreadHelper.loadWallpaperBitmap(mLauncher);

            // A recycled wallpaper clears the strip instead of being copied.
            if (wallpaper.isRecycled()) {
                dockBlurBitmap = null;
                invalidate();
                return;
            }

            // The blur is applied to a mutable ARGB_8888 copy, using the strength preference,
            // which defaults to 50.
            Bitmap newBitmap = wallpaper.copy(Bitmap.Config.ARGB_8888, true);

            UiThreadHelper.blurBitmap(mLauncher, newBitmap, prefs.getInt("pages_dock_blur_strength", 50));

            if (newBitmap != null) {
                final DeviceProfile deviceProfile = mLauncher.getDeviceProfile();
                final int dockHeight = deviceProfile.hotseatBarSizePx + deviceProfile.mInsets.bottom + scrimMargin;
                final int width = newBitmap.getWidth();
                final int bitmapHeight = newBitmap.getHeight();

                blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

                // Keeps only the bottom dockHeight rows, e.g. a 2000-row wallpaper with a dock of
                // 156 gives rows 1844 to 2000.
                dockBlurBitmap = Bitmap.createBitmap(newBitmap, 0, bitmapHeight - dockHeight, width, dockHeight);
            }
        } else {
            // With blur off, no storage permission or no dock, the strip is cleared and drawScrim
            // skips that layer.
            dockBlurBitmap = null;
        }

        invalidate();
    }
}
