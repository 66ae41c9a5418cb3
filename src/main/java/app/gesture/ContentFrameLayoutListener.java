/*
 * Implements ContentFrameLayout.vCyFj4ZL6H3zjknyghlS with an empty lKfzzMel48, keeping a
 * DelegateImpl reference as owner.
 */
package app.gesture;

import androidx.appcompat.widget.ContentFrameLayout;

public class ContentFrameLayoutListener implements ContentFrameLayout.vCyFj4ZL6H3zjknyghlS {
  public final DelegateImpl owner;

  public ContentFrameLayoutListener(DelegateImpl delegateImpl) {
    this.owner = delegateImpl;
  }

  // Nothing to do here.
  public void lKfzzMel48() {
  }
}
