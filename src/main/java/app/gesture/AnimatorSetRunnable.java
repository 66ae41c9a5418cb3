/*
 * Runnable that defers a call to Launcher.playAnimators with the animator set and collection
 * captured at construction, so the call happens whenever the runnable is executed.
 */
package app.gesture;

import android.animation.AnimatorSet;

import com.android.launcher3.Launcher;

import java.util.Collection;

public final class AnimatorSetRunnable implements Runnable {
  private final AnimatorSet animatorSet;
  private final Collection items;

  public AnimatorSetRunnable(AnimatorSet animatorSet, Collection collection) {
    this.animatorSet = animatorSet;
    this.items = collection;
  }

  @Override
  public final void run() {
    Launcher.playAnimators(this.animatorSet, this.items);
  }
}
