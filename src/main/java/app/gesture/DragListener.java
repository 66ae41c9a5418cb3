/*
 * Callback that receives each movement step of a dynamic animation.
 */
package app.gesture;

import androidx.dynamicanimation.animation.DynamicAnimation;

public interface DragListener {
	void onDrag(DynamicAnimation item, float amountMoved,
	            float amountMovedPercentage);
}
