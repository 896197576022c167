/*
 * An attribute record: writing resets the buffer and writes version 2, reading emits this record's
 * tag and flushes it, and the full constructor hands every field to the base.
 */
package unnamed;

public final class EncodingRecord extends BaseAttribute {
    public EncodingRecord() {
    }
    @Override
    public final void writeTo(ReadWriteBuffer buffer) throws ParseException2 {
        buffer.reset();
        buffer.writeVersion(2);
    }
    @Override
    public final void readFrom(ReadWriteBuffer buffer) {
        buffer.writeTag(this.tagValue);
        buffer.flush();
    }
    public EncodingRecord(int id, Code code, Origin origin, long first, long second) {
        super(id, code, origin, first, second);
    }
}
