/*
 * Holds one floating action button as a StateHost state listener, adding no callback methods of
 * its own.
 */
package app.gesture;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabBinding implements StateHost.StateListener {
    public final FloatingActionButton button;

    public FabBinding(FloatingActionButton button) {
        this.button = button;
    }
}
