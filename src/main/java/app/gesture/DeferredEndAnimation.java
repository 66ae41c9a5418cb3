/*
 * Wraps one Animation in an AnimationSet and delays parent.endViewTransition(view) until the
 * hierarchy has drawn again. Every getTransformation call sets pending. When the wrapped animation
 * ends, the code sets ended and registers run for the next draw. Until then run reposts itself,
 * and it ends the transition and sets finished once ended is true or a posted pass saw no frame.
 */
package app.gesture;

import androidx.core.view.OneShotPreDrawListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public class DeferredEndAnimation extends AnimationSet implements Runnable {
    public final View view;
    public final ViewGroup parent;
    /**
     * Starts true so that the run posted by the constructor reposts once instead of ending the
     * transition before any frame.
     */
    public boolean pending = true;
    public boolean ended;
    public boolean finished;
    public DeferredEndAnimation(Animation animation, ViewGroup parent, View view) {
        // false makes each child animation keep its own interpolator instead of sharing the set's.
        super(false);
        this.parent = parent;
        this.view = view;
        addAnimation(animation);
        parent.post(this);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation t) {
        pending = true;
        if (ended) {
            // After the end, more frames are requested until run has ended the transition, and
            // finished then turns this false.
            return !finished;
        }

        if (!super.getTransformation(currentTime, t)) {
            ended = true;
            // The one-shot listener calls run on parent's next pre-draw and then removes itself.
            OneShotPreDrawListener.add(parent, this);
        }
        return true;
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation t, float scale) {
        pending = true;
        if (ended) {
            return !finished;
        }

        if (!super.getTransformation(currentTime, t, scale)) {
            ended = true;
            OneShotPreDrawListener.add(parent, this);
        }
        return true;
    }

    @Override
    public void run() {
        // Clearing pending and reposting tests whether a frame arrives before the next pass. If
        // none does, the else branch ends the transition even though the animation never ended.
        if (!ended && pending) {
            pending = false;
            parent.post(this); // Wait for one more pass through the hierarchy
        } else {
            parent.endViewTransition(view);
            finished = true;
        }
    }
}
