/*
 * Lifecycle observer callback receiving a value source with each lifecycle event.
 */
package app.gesture;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public interface PairCallback extends LifecycleObserver
{
	void accept(ValueSource valueSource, Lifecycle.Event event);
}
