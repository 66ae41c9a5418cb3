/*
 * Holds one parsed colour-filter step, built through its single constructor.
 */
package app.gesture;

/**
 * One "exec" instruction of an icon pack's colour filter (t/m/v attributes, parsed by
 * UiThreadHelper.parseExecTable): the operation applied to a channel of the base or the
 * original image, and its operand (a channel, hue, intensity or a number).
 */
public final class ExecEntry {
    /**
     * The arguments come in this order: operation, target source and channel, then the operand's
     * source, kind and channel, then a literal number.
     */
    public ExecEntry(int operation, int source, int channel, int operandSource, int operandKind,
            int operandChannel, float number) {
    }
}
