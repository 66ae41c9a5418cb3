package app.gesture;

public interface PairCallback extends StateObserver
{
	/**
	 * Receives a value source and a lifecycle event together in one call.
	 */
	void accept(ValueSource valueSource, LifecycleEvents.Event event);
}
