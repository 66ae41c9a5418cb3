/*
 * Lets the dynamic-animation framework animate a view's alpha by reading and writing it; both
 * methods cast the target to View, so other objects fail.
 */
package app.gesture;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import android.view.View;

public final class AlphaProperty extends FloatPropertyCompat
{
    public AlphaProperty(String name)
    {
        super(name);
    }

    @Override
    public float getValue(Object object)
    {
        final View view = (View)object;
        return view.getAlpha();
    }

    @Override
    public void setValue(Object object, float value)
    {
        final View view = (View)object;
        view.setAlpha(value);
    }
}
