package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Uses a hardware layer on the view while the animation runs. */
public final class HardwareLayerListener extends AnimatorListenerAdapter {

    public final View view;

    public HardwareLayerListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The layer is dropped after the animation.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Kept for the whole run.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
