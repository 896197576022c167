/*
 * Attribute packet that carries an option set and a raw byte payload. readFrom takes the options
 * and payload from a buffer's decoder. writeTo emits a fixed header of size, flags, sequence and
 * length fields, followed by the payload bytes.
 */
package unnamed;

import java.util.EnumSet;

public final class DataPacket extends BaseAttribute {

    public long sequence;

    public Code kind;

    public byte flags;

    public byte[] payload;

    public EnumSet options;

    public DataPacket(int type, Code sourceChannel, Origin frameKind, long sendMs, long dataSize) {
        super(type, sourceChannel, frameKind, sendMs, dataSize);
    }

    public DataPacket() {

    }

    @Override
    public void readFrom(ReadWriteBuffer t) throws ParseException2 {
        t.skipHeader();
        WriteOnlyBuffer w = t.decoder;
        // The first int is a bit mask turned into the set of AttributeFlag values; the offset and
        // length ints follow in that order.
        this.options = ComposeHelpers.enumSetFromFlags(w.readInt(t), AttributeFlag.class);
        int offset = w.readInt(t);
        int length = w.readInt(t);
        byte[] data;
        // A zero or negative length yields an empty array rather than null, so payload is never
        // null after a read.
        if (length > 0) {
            t.readOffset = offset;
            data = new byte[length];
            t.readBytes(length, data);
        } else {
            data = new byte[0];
        }
        this.payload = data;
    }

    @Override
    public void writeTo(ReadWriteBuffer t) {
        t.writeUInt16(this.messageSize);
        // Throws NullPointerException when kind is unset, before anything past the size field is
        // written.
        this.kind.getClass();
        t.writeByte((byte) 0);
        t.writeByte(this.flags);
        // Only the low 8 bits of the sequence survive, e.g. 300 is written as 44.
        t.writeUInt32(this.sequence & 255);
        t.writeReserved();
        t.writeUInt16(88);
        byte[] data;
        // A null payload is written as length 0 and no body bytes.
        if (this.payload != null) {
            data = this.payload;
            t.writeUInt16(data.length);
        } else {
            t.writeUInt16(0);
        }
        t.writeUInt64(0);
        data = this.payload;
        if (data != null) {
            t.writeBytes(data.length, data);
        }
    }
}
