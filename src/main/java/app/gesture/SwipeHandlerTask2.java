/*
 * Runnable that, when run, calls the swipe handler's static runPendingStep with the handler it was
 * built with.
 */
package app.gesture;

import com.android.quickstep.WindowTransformSwipeHandler;

public final class SwipeHandlerTask2 implements Runnable
{
	private final WindowTransformSwipeHandler handler;

	public SwipeHandlerTask2(WindowTransformSwipeHandler swipeHanlder)
	{
		handler = swipeHanlder;
	}

	@Override
	public final void run()
	{
		WindowTransformSwipeHandler.runPendingStep(handler);
	}
}
