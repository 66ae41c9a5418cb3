package app.gesture;

public interface Transformer<P, R> extends Producer<R>
{
	/**
	 * Maps one input to a result and is also a Producer of R.
	 */
	R transform(P input);
}
