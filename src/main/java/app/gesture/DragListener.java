package app.gesture;

/**
 * Called during a drag with both the absolute distance and a relative amount.
 */
public interface DragListener {
	void onDrag(SpringAnimationItem item, float amountMoved,
	            float amountMovedPercentage);
}
