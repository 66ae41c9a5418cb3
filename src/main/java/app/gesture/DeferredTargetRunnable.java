package app.gesture;

import androidx.core.content.res.ResourcesCompat;

/**
 * Reports the target's font retrieval as failed, with the stored index as the reason.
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
