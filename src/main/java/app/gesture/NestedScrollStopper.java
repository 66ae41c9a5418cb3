/*
 * Single-method interface for stopping a nested scroll of the given type.
 */
package app.gesture;

public interface NestedScrollStopper {
	public void stopNestedScroll(int type);
}
