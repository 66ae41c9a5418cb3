/*
 * Checks a password against an encoded stored hash. decryptChars converts both char arrays to
 * bytes with the default charset and calls verify with no version constraint. verify parses the
 * stored hash, hashes the password again with the same cost and salt, and compares the two hashes.
 */
package app.gesture;

import java.nio.charset.Charset;
import java.util.Objects;

public final class SecretDecryptor {

    public final Charset charset = PasswordHasher.DEFAULT_CHARSET;

    public SecretDecryptor(InputStrategy inputStrategy) {
    }

    public final VerificationResult verify(byte[] bArr, byte[] bArr2, HashVersion hashVersion) {
        HashVersion hashVersion2;
        Objects.requireNonNull(bArr2);
        // A null version selects the default parser and accepts any parsed version; a given
        // version must match the parsed one.
        if (hashVersion == null) {
            hashVersion2 = HashVersion.DEFAULT;
        } else {
            hashVersion2 = hashVersion;
        }
        HashParser hashParser = hashVersion2.parser;
        try {
            HashData hashData = hashParser.parse(bArr2);
            if (hashVersion != null && hashData.version != hashVersion) {
                // On a version mismatch the result carries the parsed data and false, and no
                // hashing is done.
                return new VerificationResult(hashData, false);
            }
            int i = hashData.cost;
            byte[] bArr3 = hashData.rawSalt;
            byte[] bArr4 = hashData.rawHash;
            Objects.requireNonNull(bArr);
            Objects.requireNonNull(bArr4);
            Objects.requireNonNull(bArr3);
            // Reusing the stored cost and salt means the same password reproduces the stored hash
            // bytes, which are then compared.
            HashData computedHash = PasswordHasher.withDefaults().hashRaw(i, bArr3, bArr);
            return new VerificationResult(computedHash, ByteArrayWrapper.wrap(computedHash.rawHash).matches(bArr4));
        } catch (DecryptException e) {
            // A parse or hashing failure returns no hash data, two false flags and the exception
            // message.
            return new VerificationResult((HashData) null, false, false, e.getMessage());
        }
    }

    public VerificationResult decryptChars(char[] cArr, char[] cArr2) {
        // Both arrays start as null so the finally block can run even when the first conversion
        // throws before either array is assigned.
        byte[] bArr2 = null;
        byte[] bArr = null;
        try {
            bArr = ByteArrayWrapper.fromChars(cArr, this.charset).byteArray;
            bArr2 = ByteArrayWrapper.fromChars(cArr2, this.charset).byteArray;
            return verify(bArr, bArr2, (HashVersion) null);
        } finally {
            // wipe the temporary byte copies of both inputs
            ByteArrayWrapper.wrapNullable(bArr).asMutable().wipe();
            ByteArrayWrapper.wrapNullable(bArr2).asMutable().wipe();
        }
    }
}
