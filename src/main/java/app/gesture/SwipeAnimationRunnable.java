/*
 * Captures the arguments for one animateToProgress call on a swipe handler so that the call can be
 * made later, for example after being posted to a thread or queue.
 */
package app.gesture;

import android.view.animation.Interpolator;

import com.android.quickstep.WindowTransformSwipeHandler;

public final class SwipeAnimationRunnable implements Runnable {
  private final Interpolator interpolator;
  private final long delayMs;
  private final long durationMs;
  private final WindowTransformSwipeHandler handler;
  private final float progress;
  private final float targetProgress;

  public SwipeAnimationRunnable(WindowTransformSwipeHandler handler, float progress,
                                float targetProgress, long durationMs, long delayMs, Interpolator interpolator) {
    this.handler = handler;
    this.progress = progress;
    this.targetProgress = targetProgress;
    this.durationMs = durationMs;
    this.delayMs = delayMs;
    this.interpolator = interpolator;
  }

  /**
   * Each run repeats the same call with the stored values, so running the object twice starts the
   * animation twice.
   */
  @Override
  public final void run() {
    this.handler.animateToProgress(this.progress, this.targetProgress, this.durationMs,
        this.delayMs, this.interpolator);
  }
}
