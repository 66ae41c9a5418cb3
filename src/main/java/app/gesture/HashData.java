/*
 * Holds a cost, a version, a 16-byte salt and a 23- or 24-byte hash, checked once in the
 * constructor and then exposed as public final fields. The arrays are stored as passed, so later
 * changes by the caller show through. Equality and hashCode both work on the byte contents, and
 * toString renders the bytes as hex.
 */
package app.gesture;

import java.util.Arrays;
import java.util.Objects;

public final class HashData {

    public final int cost;

    public final HashVersion version;

    public final byte[] rawSalt;

    public final byte[] rawHash;

    public HashData(final int cost,
                    final HashVersion version,
                    final byte[] salt,
                    final byte[] hash) {
        // A null argument fails here with NullPointerException, before any length check runs.
        Objects.requireNonNull(hash);
        Objects.requireNonNull(salt);
        Objects.requireNonNull(version);
        // salt must be 16 bytes, hash either 23 or 24 bytes
        if (!ByteSequence.wrap(salt).validate(Checks.lengthCheck(16))
                || !ByteSequence.wrap(hash).validate(new Check[]{
                        new Check.Composite(
                                Arrays.asList(new Check[]{
                                        Checks.lengthCheck(23),
                                        Checks.lengthCheck(24)}),
                                Check.Composite.Operator.OR)})) {
            // Reached when the salt is not 16 bytes, or the hash is neither 23 nor 24 bytes; a
            // 24-byte hash with a 16-byte salt passes.
            throw new IllegalArgumentException("salt must be exactly 16 bytes and hash 23 bytes long");
        }

        this.cost = cost;
        this.version = version;
        this.rawSalt = salt;
        this.rawHash = hash;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final HashData that = (HashData) o;
        // Salt and hash are compared by content through matches, so two instances built from
        // distinct but equal arrays are equal.
        return cost == that.cost
                && version == that.version
                && ByteSequence.wrap(rawSalt).matches(that.rawSalt)
                && ByteSequence.wrap(rawHash).matches(that.rawHash);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes contents, which keeps hashCode consistent with the content-based
        // equals.
        int result = Objects.hash(cost, version);
        result = 31 * result + Arrays.hashCode(rawSalt);
        result = 31 * result + Arrays.hashCode(rawHash);
        return result;
    }

    @Override
    public String toString() {
        return StringBuilders.of("HashData{")
                .append("cost=").append(cost)
                .append(", version=").append(version)
                .append(", rawSalt=").append(ByteSequence.wrap(rawSalt).toHex())
                .append(", rawHash=").append(ByteSequence.wrap(rawHash).toHex())
                .append('}')
                .toString();
    }
}
