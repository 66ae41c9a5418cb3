package app.gesture;

import androidx.core.content.res.ResourcesCompat;

/**
 * Runs the target; the stored index is not used by run().
 */
public class DeferredTargetRunnable implements Runnable {
  public final ResourcesCompat.FontCallback target;
  public final int index;

  public DeferredTargetRunnable(ResourcesCompat.FontCallback target, int index) {
    this.target = target;
    this.index = index;
  }

  @Override
  public void run() {
    target.onFontRetrievalFailed(index);
  }
}
