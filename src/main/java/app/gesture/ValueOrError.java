/*
 * Equality checks the value first, then compares errors by toString. hashCode combines both
 * fields.
 */
package app.gesture;

import java.util.Arrays;

/** Holds either a value or an error. */
public final class ValueOrError<V> {
    public final V value;
    public final Throwable error;

    public ValueOrError(V value) {
        this.value = value;
        this.error = null;
    }

    public ValueOrError(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueOrError)) {
            return false;
        }
        ValueOrError<?> v = (ValueOrError<?>) obj;

        // A match on value returns true even if the other holder also carries an error.
        if (value != null && value.equals(v.value)) {
            return true;
        }
        if (error != null && v.error != null) {
            // Errors don't implement equals so just compare the strings.
            return error.toString().equals(v.error.toString());
        }
        // A holder created with a null value and no error equals only itself.
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{value, error});
    }
}
