/*
 * Property adapter letting an animator move a corner of a BoundsChange.ViewBounds: set casts the
 * target and the PointF value and hands the point to setCorner.
 */
package app.gesture;

import android.graphics.PointF;
import android.util.Property;

public final class PointFProperty extends Property
{
    public PointFProperty(Class clazz, String name)
    {
        super(clazz, name);
    }

    @Override
    public Object get(Object object)
    {
        BoundsChange.ViewBounds wrapper = (BoundsChange.ViewBounds) object;
        return null;
    }

    @Override
    public void set(Object object, Object value)
    {
        BoundsChange.ViewBounds wrapper = (BoundsChange.ViewBounds) object;
        PointF pointF = (PointF) value;
        wrapper.setCorner(pointF);
    }
}
