package projekt.launcher.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows an image (the wallpaper) scaled to cover the view and shifted the way the launcher's
 * wallpaper offsets shift the wallpaper: an offset of 0 shows the image's left / top edge,
 * 1 its right / bottom edge.
 */
public class OffsetImageView extends ImageView {
    private float offsetX = 0.5f;
    private float offsetY = 0.5f;

    public OffsetImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public OffsetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public OffsetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
    }

    public void setAlignment(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (drawable == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.max((float) viewWidth / width, (float) viewHeight / height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - width * scale) * offsetX, (viewHeight - height * scale) * offsetY);
        setImageMatrix(matrix);
    }
}
