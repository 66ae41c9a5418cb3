/*
 * Supplies the same epicenter rectangle for every transition that asks, so a transition can be
 * given a fixed centre point.
 */
package androidx.fragment.app;

import android.graphics.Rect;
import android.transition.Transition;

public class FixedEpicenterCallback extends Transition.EpicenterCallback {
    /**
     * Returned by reference, so later edits to this Rect show up in later epicenter queries.
     */
    public final Rect epicenter;

    public FixedEpicenterCallback(FragmentTransitionCompat21 host, Rect epicenter) {
        this.epicenter = epicenter;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return epicenter;
    }
}
