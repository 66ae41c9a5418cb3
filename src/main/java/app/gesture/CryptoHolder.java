/*
 * Holds one crypto primitive, a Signature, Cipher or Mac; each constructor stores its argument and
 * sets the other two fields to null, so at most one field is non-null.
 */
package app.gesture;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public class CryptoHolder {
    public final Cipher cipher;
    public final Mac mac;
    public final Signature signature;

    public CryptoHolder(final Signature signature) {
        this.signature = signature;
        this.cipher = null;
        this.mac = null;
    }

    public CryptoHolder(final Cipher cipher) {
        this.cipher = cipher;
        this.signature = null;
        this.mac = null;
    }

    public CryptoHolder(final Mac mac) {
        this.mac = mac;
        this.cipher = null;
        this.signature = null;
    }
}
