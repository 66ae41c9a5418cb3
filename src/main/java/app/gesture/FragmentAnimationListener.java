/*
 * Animation listener that reacts only to the end of a fragment's animation, and ignores start and
 * repeat events. At the end it posts an AnimationEndRunnable built from itself to the container.
 */
package app.gesture;

import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

public class FragmentAnimationListener implements Animation.AnimationListener {
   public final ViewGroup container;
   public final Fragment fragment;
   public final FragmentTransitionState transitionState;

   public FragmentAnimationListener(FragmentTransitionState fragmentTransitionState, ViewGroup viewGroup, Fragment fragment) {
      this.transitionState = fragmentTransitionState;
      this.container = viewGroup;
      this.fragment = fragment;
   }

   public void onAnimationEnd(Animation animation) {
      // Posting queues the end handling to run after this callback returns instead of running it
      // inside the callback.
      this.container.post(new AnimationEndRunnable(this));
   }

   public void onAnimationRepeat(Animation animation) {
   }

   public void onAnimationStart(Animation animation) {
   }
}
