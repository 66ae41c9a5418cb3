/*
 * Immutable result of a bcrypt check. It holds the parsed hash data, whether the hash had a valid
 * format, whether the password matched, and an error message for a bad format. The two-argument
 * constructor covers the well-formed case. Equality and the hash code are based on all four
 * fields.
 */
package app.gesture;

import at.favre.lib.crypto.bcrypt.BCrypt.HashData;

import java.util.Objects;

public final class VerificationResult {
    public final HashData details;
    public final boolean validFormat;
    public final boolean verified;
    public final String formatErrorMessage;

    public VerificationResult(final HashData details, final boolean verified) {
        this.details = details;
        // With this constructor the format always counts as valid and there is no error message,
        // so only details and verified vary.
        this.validFormat = true;
        this.verified = verified;
        this.formatErrorMessage = null;
    }

    public VerificationResult(final HashData details, final boolean validFormat,
                              final boolean verified, final String formatErrorMessage) {
        this.details = details;
        this.validFormat = validFormat;
        this.verified = verified;
        this.formatErrorMessage = formatErrorMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || VerificationResult.class != o.getClass()) return false;
        final VerificationResult dq = (VerificationResult) o;
        // Equal results need the same two flags, and their details and messages must be equal or
        // both null, e.g. two format failures that differ only in message text are not equal.
        return Boolean.compare(validFormat, dq.validFormat) == 0
            && Boolean.compare(verified, dq.verified) == 0
            && Objects.equals(details, dq.details)
            && Objects.equals(formatErrorMessage, dq.formatErrorMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(details, validFormat, verified, formatErrorMessage);
    }

    @Override
    public String toString() {
        // A null message prints as 'null' inside the quotes, the same as the text "null" would, so
        // this string cannot tell those two apart.
        return "Result{details=" + details
            + ", validFormat=" + validFormat
            + ", verified=" + verified
            + ", formatErrorMessage='" + formatErrorMessage + '\''
            + '}';
    }
}
