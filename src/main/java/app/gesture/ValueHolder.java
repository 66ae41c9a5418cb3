/*
 * Holds a value next to its own KeyframeBuilder; update forwards curve parameters to the builder's
 * setCurve and returns the held value, which update never changes.
 */
package app.gesture;

public class ValueHolder<T> {

    public final KeyframeBuilder<T> delegate;

    public T value;

    public ValueHolder(T t) {
        KeyframeBuilder<T> keyframeBuilder = new KeyframeBuilder<>();
        this.delegate = keyframeBuilder;
        this.value = null;
        this.value = t;
    }

    public final T update(float f, float f2, T t, T t2, float f3, float f4, float f5) {
        this.delegate.setCurve(f, f2, t, t2, f3, f4, f5);
        return this.value;
    }
}
