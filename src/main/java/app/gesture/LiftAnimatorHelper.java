/*
 * Gives a view a state list animator for its elevation: zero when enabled, liftable and not
 * lifted, the given elevation when otherwise enabled, and zero instantly in any other state.
 * Animated changes use a duration taken from an integer resource.
 */
package app.gesture;

import com.google.android.material.R;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

public abstract class LiftAnimatorHelper {
    static {
        final int[] array = new int[1];
        final int n = 0;
        array[n] = android.R.attr.stateListAnimator;
    }

    public static void applyLiftAnimator(final View view, final float n) {
        final int integer = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        final StateListAnimator stateListAnimator = new StateListAnimator();
        // A negated attribute means that state must be absent. StateListAnimator uses the first
        // matching entry in the order added, so this more specific set must come before the plain
        // enabled set, or enabled liftable views would always rise.
        final int[] array = { android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted };
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "elevation", new float[] { 0.0f });
        final long n2 = integer;
        stateListAnimator.addState(array, objectAnimator.setDuration(n2));
        stateListAnimator.addState(new int[] { android.R.attr.enabled }, ObjectAnimator.ofFloat(view, "elevation", new float[] { n }).setDuration(n2));
        // The empty state set matches whatever is left, such as a disabled view, and a zero
        // duration drops elevation immediately.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", new float[] { 0.0f }).setDuration(0L));
        view.setStateListAnimator(stateListAnimator);
    }
}
