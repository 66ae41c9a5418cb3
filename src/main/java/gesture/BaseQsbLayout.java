/*
 * Sizes and draws the search bar views. The constructor finds the hosting Launcher by unwrapping
 * the context. onMeasure snaps the width to whole icon columns, but only inside the launcher. The
 * shadow takes two calls in order: createShadowBitmap renders it and records its margin, and
 * drawShadow places it using that margin.
 */
package gesture;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.Launcher;

/**
 * Base of the launcher's search bars (drawer and dock): a rounded bar lined up with the icon
 * columns, with its colour and a shadow drawn under it.
 */
public abstract class BaseQsbLayout extends FrameLayout implements View.OnClickListener {
    /** Null when the bar is shown outside the launcher (the settings preview). */
    public final Launcher launcher;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Set by createShadowBitmap and read by drawShadow; before any bitmap is made it is 0.
     */
    private float shadowMargin;

    public BaseQsbLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        launcher = findLauncher(context);
        setWillNotDraw(false);
    }

    private static Launcher findLauncher(Context context) {
        // Unwraps ContextWrapper layers, such as themed wrappers, until a Launcher turns up;
        // reaching a context that is not a wrapper returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Launcher) {
                return (Launcher) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** How many icon columns the bar spans. */
    public abstract int getNumIcons();

    /** The width available to the bar out of the given width. */
    public int getContentWidth(int width) {
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (launcher != null && getNumIcons() > 0) {
            // The bar spans whole icon columns of the available width.
            int available = getContentWidth(MeasureSpec.getSize(widthMeasureSpec));
            // Integer division floors to a multiple of the column count, e.g. 1000 px over 6
            // columns gives 166 * 6 = 996.
            int width = available / getNumIcons() * getNumIcons();
            // Only ever shrinks the width the parent measured, never widens it.
            setMeasuredDimension(Math.min(width, getMeasuredWidth()), getMeasuredHeight());
        }
    }

    /** Colours the bar (the content that fills it). */
    public void setQsbColor(int color) {
        View content = getChildCount() > 0 ? getChildAt(0) : this;
        content.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * A bitmap of the bar's shadow: the bar's rounded shape in the given colour, blurred and moved
     * down by the key shadow offset.
     */
    public Bitmap createShadowBitmap(float blurRadius, float keyShadowOffset, int color) {
        shadowMargin = blurRadius + keyShadowOffset;
        // The margin pads every side for the blur and the offset, e.g. a 100x40 bar with blur 8
        // and offset 2 gives margin 10 and a 120x60 bitmap; Math.max keeps a zero-sized view from
        // giving an invalid bitmap size.
        int width = Math.max(1, Math.round(getWidth() + 2 * shadowMargin));
        int height = Math.max(1, Math.round(getHeight() + 2 * shadowMargin));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(color);
        shadowPaint.setShadowLayer(blurRadius, 0, keyShadowOffset, Color.argb(61, 0, 0, 0));
        RectF shape = new RectF(shadowMargin, shadowMargin, width - shadowMargin, height - shadowMargin);
        float radius = shape.height() / 2;
        new Canvas(bitmap).drawRoundRect(shape, radius, radius, shadowPaint);
        return bitmap;
    }

    /** Draws a shadow bitmap from createShadowBitmap under the bar. */
    public void drawShadow(Bitmap shadow, Canvas canvas) {
        // Drawing at minus the margin puts the bitmap's inner rounded shape back over the bar's
        // own bounds.
        canvas.drawBitmap(shadow, -shadowMargin, -shadowMargin, paint);
    }

    /** Taps on the bar itself; the subclasses decide what they open. */
    @Override
    public void onClick(View view) {
    }
}
