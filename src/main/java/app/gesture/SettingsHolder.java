/*
 * Abstract holder with no behaviour, exposing a public ByteReader and a public okhttp Headers
 * field.
 */
package app.gesture;

import okhttp3.Headers;

public abstract class SettingsHolder {
    public ByteReader primaryEntry;
    public Headers secondaryEntry;
}
