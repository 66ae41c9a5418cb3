package app.gesture;

/**
 * Both fields are public and unset here, so they start null.
 */
public abstract class SettingsHolder {
    public ByteReader primaryEntry;
    public Handshake secondaryEntry;
}
