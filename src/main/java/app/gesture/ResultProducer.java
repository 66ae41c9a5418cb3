package app.gesture;

import kotlin.Function;

/**
 * A producer whose result comes from calling produce().
 */
public interface ResultProducer<R> extends Function<R> {

  /**
   * @return The result from calling this producer.
   */
  R produce();
}
