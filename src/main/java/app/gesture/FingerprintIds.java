/*
 * Integer id constants grouped in one class so callers refer to them by name.
 */
package app.gesture;

public abstract class FingerprintIds {
    public static final int crypto_fingerprint_fallback_prefixes = 2130903046;
    public static final int crypto_fingerprint_fallback_vendors = 2130903047;
    public static final int hide_fingerprint_instantly_prefixes = 2130903058;
}
