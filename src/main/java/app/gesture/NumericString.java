/*
 * Wraps numeric text as a Number, parsing the string anew on each conversion; equality and hash
 * code compare the text, so "1.0" and "1" are unequal.
 */
package app.gesture;

import java.math.BigDecimal;

public final class NumericString extends Number {
    public final String value;
    public NumericString(String value) {
        this.value = value;
    }

    @Override 
    public double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override 
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumericString)) {
            return false;
        }
        String str = this.value;
        String otherValue = ((NumericString) obj).value;
        if (str != otherValue) {
            return str.equals(otherValue);
        }
        return true;
    }

    @Override 
    public float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override 
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override 
    public int intValue() {
        // Tries int, then long, then BigDecimal: "12" parses as int; "3000000000" overflows int,
        // parses as long and the cast wraps to -1294967296; "1.9" fails both and BigDecimal
        // truncates it to 1.
        try {
            return Integer.parseInt(this.value);
        } catch (NumberFormatException unused) {
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException unused2) {
                return new BigDecimal(this.value).intValue();
            }
        }
    }

    @Override 
    public long longValue() {
        try {
            // Non-numeric text makes BigDecimal throw NumberFormatException, which reaches the
            // caller.
            return Long.parseLong(this.value);
        } catch (NumberFormatException unused) {
            return new BigDecimal(this.value).longValue();
        }
    }

    @Override 
    public String toString() {
        return this.value;
    }
}
