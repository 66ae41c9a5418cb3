/*
 * A fixed table of integer codes read by index. Each value's position carries its meaning, so
 * entries must not be reordered or removed.
 */
package app.gesture;

/**
 * The licence status codes the purchase check stores as the launcher key state:
 * [3] purchase not verified, [4] purchase verified (App skips the key re-check for it),
 * [8] the validation server's answer for a verified receipt.
 */
public final class PaymentStates {
    public static final int[] PAYMENT_STATUS = {
            31046, 31847, 32519, 33703, 57895187, 34260, 35981, 36412, 37158
    };
}
