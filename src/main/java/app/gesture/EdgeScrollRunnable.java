/*
 * Drives auto-scrolling of a RecyclerView while an item held by the AutoScroller is dragged past
 * the list's padded edges. Each run takes the drag position as the scroller's down point plus its
 * offset and measures how far the item sticks out beyond the visible area. The scroller's
 * overScroll turns that overshoot into a scroll step, and the list scrolls by it. It shares state
 * with the scroller: scrollStartTime is set on the first frame that scrolls and reset to
 * Long.MIN_VALUE once nothing needs scrolling, and tempRect is reused across frames. While
 * scrolling continues, it reselects the holder and reposts itself for the next animation frame.
 */
package app.gesture;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeScrollRunnable implements Runnable {
    public final AutoScroller scroller;

    public EdgeScrollRunnable(AutoScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void run() {
        // With no dragged holder there is nothing to scroll, so the runnable returns without
        // reposting, which ends the frame loop.
        if (scroller.holder == null) {
            return;
        }

        boolean stillScrolling = false;

        if (scroller.holder != null) {
            stillScrolling = true;

            long currentTime = System.currentTimeMillis();
            // Long.MIN_VALUE marks that no scroll has started yet
            long localScrollDuration = scroller.scrollStartTime == Long.MIN_VALUE
                    ? 0
                    : currentTime - scroller.scrollStartTime;

            RecyclerView.LayoutManager lm = scroller.recyclerView.getLayoutManager();

            int dx = 0, dy = 0;
            if (scroller.tempRect == null) scroller.tempRect = new Rect();
            lm.calculateItemDecorationsForChild(scroller.holder.itemView, scroller.tempRect);

            if (lm.canScrollHorizontally()) {
                int curX = (int) (scroller.downX + scroller.offsetX);

                // Left overshoot includes the item's decoration and the list padding: for example,
                // curX 10, left decoration 4 and padding 16 give leftDiff -10, so dx becomes -10
                // when dragging left.
                int leftDiff = curX - scroller.tempRect.left - scroller.recyclerView.getPaddingLeft();
                if (scroller.offsetX < 0 && leftDiff < 0) {
                    dx = leftDiff;
                } else if (scroller.offsetX > 0) {
                    int rightDiff = curX + scroller.holder.itemView.getWidth()
                            + scroller.tempRect.right
                            - (scroller.recyclerView.getWidth() - scroller.recyclerView.getPaddingRight());
                    if (rightDiff > 0) {
                        dx = rightDiff;
                    }
                }
            }
            if (lm.canScrollVertically()) {
                int curY = (int) (scroller.downY + scroller.offsetY);

                int topDiff = curY - scroller.tempRect.top - scroller.recyclerView.getPaddingTop();
                if (scroller.offsetY < 0 && topDiff < 0) {
                    dy = topDiff;
                } else if (scroller.offsetY > 0) {
                    int bottomDiff = curY + scroller.holder.itemView.getHeight()
                            + scroller.tempRect.bottom
                            - (scroller.recyclerView.getHeight() - scroller.recyclerView.getPaddingBottom());
                    if (bottomDiff > 0) {
                        dy = bottomDiff;
                    }
                }
            }

            if (dx != 0) {
                dx = scroller.overScroll.calculate(
                        scroller.recyclerView,
                        scroller.holder.itemView.getWidth(),
                        dx,
                        localScrollDuration);
            }

            if (dy != 0) {
                dy = scroller.overScroll.calculate(
                        scroller.recyclerView,
                        scroller.holder.itemView.getHeight(),
                        dy,
                        localScrollDuration);
            }

            if (dx != 0 || dy != 0) {
                // Only the first scrolling frame records the start time, so the duration passed to
                // calculate keeps growing over a continuous scroll.
                if (scroller.scrollStartTime == Long.MIN_VALUE) {
                    scroller.scrollStartTime = currentTime;
                }

                scroller.recyclerView.scrollBy(dx, dy);
            } else {
                scroller.scrollStartTime = Long.MIN_VALUE;
                stillScrolling = false;
            }
        } else {
            stillScrolling = false;
            scroller.scrollStartTime = Long.MIN_VALUE;
        }

        if (stillScrolling) {
            if (scroller.holder != null) {
                scroller.selectHolder(scroller.holder);
            }

            // Drops any queued scrollRunnable before posting this one, so the two are not both
            // pending for the next frame.
            scroller.recyclerView.removeCallbacks(scroller.scrollRunnable);
            ViewUtils.postOnAnimation(scroller.recyclerView, this);
        }
    }
}
