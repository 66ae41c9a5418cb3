package app.gesture;

/**
 * One "exec" instruction of an icon pack's colour filter (t/m/v attributes, parsed by
 * UiThreadHelper.parseExecTable): the operation applied to a channel of the base or the
 * original image, and its operand (a channel, hue, intensity or a number).
 */
public final class ExecEntry {
    public final int operation;
    public final int source;
    public final int channel;
    public final int operandSource;
    public final int operandKind;
    public final int operandChannel;
    public final float number;

    public ExecEntry(int operation, int source, int channel, int operandSource, int operandKind,
            int operandChannel, float number) {
        this.operation = operation;
        this.source = source;
        this.channel = channel;
        this.operandSource = operandSource;
        this.operandKind = operandKind;
        this.operandChannel = operandChannel;
        this.number = number;
    }
}
