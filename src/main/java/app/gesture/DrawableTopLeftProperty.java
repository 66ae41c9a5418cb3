/*
 * Animatable property that reads and writes a Drawable's top-left corner as a PointF while keeping
 * its width and height. Both get and set first copy the drawable's current bounds into the single
 * Rect held in the bounds field, so that Rect is overwritten on every call.
 */
package app.gesture;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableTopLeftProperty extends Property {
    public Rect bounds;

    public DrawableTopLeftProperty(Class type, String name) {
        super(type, name);
        this.bounds = new Rect();
    }

    @Override
    public Object get(Object object) {
        ((Drawable) object).copyBounds(this.bounds);
        return new PointF(this.bounds.left, this.bounds.top);
    }

    @Override
    public void set(Object object, Object value) {
        Drawable drawable = (Drawable) object;
        PointF pointF = (PointF) value;
        drawable.copyBounds(this.bounds);
        // offsetTo moves the rectangle without resizing it; bounds (10,10,50,30) set to (2.6, 4.4)
        // round to (3,4) and become (3,4,43,24).
        this.bounds.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
        drawable.setBounds(this.bounds);
    }
}
