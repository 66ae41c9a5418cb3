/*
 * A base drawable whose subclasses must react to a running flag that callers switch on and off.
 */
package app.gesture;

import android.graphics.drawable.Drawable;

/**
 * A drawable that an InvalidateRunnable marks running before it asks for the next redraw.
 */
public abstract class ProgressDrawable extends Drawable {
    public abstract void setRunning(boolean running);
}
