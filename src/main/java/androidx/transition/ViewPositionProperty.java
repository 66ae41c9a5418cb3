/*
 * Animates a view's bottom-right corner: set keeps the current left and top edges and moves the
 * right and bottom edges to the point's coordinates, rounded to whole pixels.
 */
package androidx.transition;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

public final class ViewPositionProperty extends Property<View, PointF> {
    public ViewPositionProperty(Class<PointF> cls, String str) {
        super(cls, str);
    }

    @Override // android.util.Property
    public PointF get(View view) {
        return null;
    }

    @Override // android.util.Property
    public void set(View view, PointF pointF) {
        ViewUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF.x), Math.round(pointF.y));
    }
}
