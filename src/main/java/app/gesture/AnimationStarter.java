package app.gesture;

import android.animation.ValueAnimator;

/**
 * Animates the host back to 0 over 500 ms, starting from its current value.
 */
public class AnimationStarter implements Runnable {
    public final AnimationHost host;

    public AnimationStarter(AnimationHost host2) {
        this.host = host2;
    }

    @Override
    public void run() {
        AnimationHost host2 = this.host;
        int state = host2.state;
        // Only states 1 and 2 reverse; state 1 cancels the running animator first, any other state
        // is left untouched.
        if (state != 1) {
            if (state != 2) {
                return;
            }
        }
        else {
            host2.animator.cancel();
        }
        // State 3 is set before restarting, so a second run does nothing.
        host2.state = 3;
        ValueAnimator valueAnimator = host2.animator;
        valueAnimator.setFloatValues(new float[]{(float) valueAnimator.getAnimatedValue(), 0.0f});
        host2.animator.setDuration(500L);
        host2.animator.start();
    }
}
