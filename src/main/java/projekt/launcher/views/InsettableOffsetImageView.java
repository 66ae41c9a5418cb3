/*
 * Offset image view that can be used where Insettable views are expected, but its layout stays the
 * same when drag layer insets arrive.
 */
package projekt.launcher.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.android.launcher3.Insettable;

public class InsettableOffsetImageView extends OffsetImageView implements Insettable {

    public InsettableOffsetImageView(Context context) {
        super(context);
    }

    public InsettableOffsetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsettableOffsetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With an empty body, incoming insets never change this view's padding or position.
     */
    @Override
    public void setInsets(Rect dragLayerInsets) {
        // Insets are ignored
    }
}
