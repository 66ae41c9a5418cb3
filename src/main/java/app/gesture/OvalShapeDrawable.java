/*
 * Drawable whose outline is an oval sized to its bounds, copied first into the tmpBounds rect.
 */
package app.gesture;

import android.graphics.Outline;

public class OvalShapeDrawable extends BaseShapeDrawable {
    @Override
    public void getOutline(Outline outline) {
        copyBounds(tmpBounds);
        outline.setOval(tmpBounds);
    }
}
