/*
 * Abstract base for RecyclerView layout measurements along one axis: subclasses supply decorated
 * start, end and size of views, padding, measure modes and total space. createOrientationHelper
 * returns HorizontalHelper for 0 and VerticalHelper for 1, and throws on any other value. offset
 * holds a recorded total-space value so getTotalSpaceChange can report how far the space has moved
 * since it was recorded.
 */
package app.gesture;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
  /**
   * Sentinel meaning no offset has been recorded yet.
   */
  private static final int INVALID_SIZE = Integer.MIN_VALUE;
  public final RecyclerView.LayoutManager layoutManager;
  public int offset;
  public final Rect tempRect;

  public abstract int getDecoratedEnd(View view);

  public abstract int getDecoratedMeasurement(View view);

  public abstract int getDecoratedMeasurementInOther(View view);

  public abstract int getDecoratedStart(View view);

  public abstract int getTransformedStartWithDecoration(View view);

  public abstract int getTransformedEndWithDecoration(View view);

  public abstract int getEndAfterPadding();

  public abstract int getEndPadding();

  public abstract int getStartAfterPadding();

  public abstract int getEnd();

  public abstract int getMode();

  public abstract int getModeInOther();

  public abstract int getTotalSpace();

  public abstract void offsetChildren(int amount);

  // The horizontal helper parameter is not used.
  public OrientationHelper(RecyclerView.LayoutManager layoutManager, HorizontalHelper horizontalHelper) {
    this.offset = INVALID_SIZE;
    this.tempRect = new Rect();
    this.layoutManager = layoutManager;
  }

  public static OrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
    switch (orientation) {
      case 0:
        return new HorizontalHelper(layoutManager);
      case 1:
        return new VerticalHelper(layoutManager);
      default:
        throw new IllegalArgumentException("invalid orientation");
    }
  }

  public int getTotalSpaceChange() {
    // Returns 0 until offset is set; for example, offset 1000 and a current total space of 1200
    // give 200.
    return INVALID_SIZE == this.offset ? 0 : getTotalSpace() - this.offset;
  }
}
