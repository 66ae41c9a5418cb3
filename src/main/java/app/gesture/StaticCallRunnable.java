/*
 * Runnable that passes its captured callback and item event to ItemEvent.dispatch each time it
 * runs.
 */
package app.gesture;

public final class StaticCallRunnable implements Runnable {
	private final ResultCallback source;
	private final ItemEvent target;

	public StaticCallRunnable(ResultCallback source, ItemEvent target) {
		this.source = source;
		this.target = target;
	}

	@Override
	public final void run() {
		ItemEvent.dispatch(this.source, this.target);
	}
}
