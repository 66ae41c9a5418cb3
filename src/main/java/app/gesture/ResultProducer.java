package app.gesture;

/**
 * A producer whose result comes from calling produce().
 */
public interface ResultProducer<R> extends Producer<R> {

  /**
   * @return The result from calling this producer.
   */
  R produce();
}
