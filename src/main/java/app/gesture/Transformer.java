/*
 * Generic function from one input type P to result R.
 */
package app.gesture;

import kotlin.Function;

public interface Transformer<P, R> extends Function<R>
{
	R transform(P input);
}
