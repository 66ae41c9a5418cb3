/*
 * Holds an optional tint list and tint mode, each paired with a flag saying whether it was set;
 * reset clears both pairs.
 */
package app.gesture;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintState {

    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public boolean hasTintList;
    public boolean hasTintMode;

    public void reset() {

        this.tintList = null;
        this.hasTintList = false;
        this.tintMode = null;
        this.hasTintMode = false;
    }
}
