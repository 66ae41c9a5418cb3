/*
 * Runnable that hides a FastScroller: in animation state 1 or 2 it sets state 3 and runs the
 * shared show/hide animator down to 0 over 500 ms.
 */
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

public class AnimationStarter implements Runnable {
    public final FastScroller host;

    public AnimationStarter(FastScroller host2) {
        this.host = host2;
    }

    @Override
    public void run() {
        FastScroller host2 = this.host;
        int state = host2.mAnimationState;
        // State 1 cancels the running animator first, state 2 goes straight on, and any other
        // state does nothing.
        if (state != 1) {
            if (state != 2) {
                return;
            }
        }
        else {
            host2.mShowHideAnimator.cancel();
        }
        host2.mAnimationState = 3;
        ValueAnimator valueAnimator = host2.mShowHideAnimator;
        // The animation starts from the current animated value, so the fade continues from where
        // it is.
        valueAnimator.setFloatValues(new float[]{(float) valueAnimator.getAnimatedValue(), 0.0f});
        host2.mShowHideAnimator.setDuration(500L);
        host2.mShowHideAnimator.start();
    }
}
