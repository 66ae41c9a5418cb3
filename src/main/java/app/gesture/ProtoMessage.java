/*
 * Protobuf-style message with one optional nested payload as field 1; when the payload is null,
 * the message adds no bytes and writes nothing.
 */
package app.gesture;

public final class ProtoMessage extends MessageLite {
    public ProtoPayload payload;

    public ProtoMessage() {
        this.payload = null;
        this.cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (this.payload != null) {
            // The size covers field 1's tag plus the length-prefixed payload, as computed by
            // computeMessageSize.
            size = 0 + CodedOutput.computeMessageSize(1, this.payload);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutput output) throws WriteException {
        if (this.payload != null) {
            output.writeMessage(1, this.payload);
        }
    }
}
