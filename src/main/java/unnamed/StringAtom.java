/*
 * An atom whose body is a UTF-16LE string, preceded by an 8-byte header of four 16-bit fields.
 * size() reserves two bytes per char plus a fixed 72 and aligns the total. writeUtf16Body fills
 * the header and copies the encoded text. writeAtomHeader writes nothing, and writeAtomBody sets
 * the marker to -1 before delegating.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class StringAtom extends AtomBase {
    public String text;

    @Override
    public final boolean writeAtomBody(AtomWriter atomWriter) {
        atomWriter.setMarker(-1);
        return super.writeAtomBody(atomWriter);
    }

    @Override
    public final int writeAtomHeader(int off, byte[] buf) {
        return 0;
    }

    @Override
    public final int size() {
        // For example, "abc" needs 3*2+72 = 78 bytes before alignment. String.length counts UTF-16
        // units, which matches the UTF-16LE byte count.
        return AtomWriter.alignedSize(text.length() * 2 + 72, 0);
    }

    @Override
    public final int writeUtf16Body(int off, byte[] buf) {
        ByteWriter.putUInt16(buf, off, 9L);
        ByteWriter.putUInt16(buf, off + 2, 0L);
        byte[] encodedString = this.text.getBytes(StandardCharsets.UTF_16LE);
        ByteWriter.putUInt16(buf, off + 6, encodedString.length);
        int cursor = off + 8;
        // Stores the text start as an offset from baseOffset instead of an absolute buffer
        // position.
        ByteWriter.putUInt16(buf, off + 4, cursor - baseOffset);
        System.arraycopy(encodedString, 0, buf, cursor, encodedString.length);
        // Returns the bytes written from off: 8 header bytes plus the text. For "abc" that is 8+6
        // = 14.
        int cursor2 = (cursor + encodedString.length) - off;
        return cursor2;
    }

    @Override
    public final AtomNode createChildAtom(AtomTree atomTree) {
        return new StringAtomValue(atomTree.nextValue());
    }

    public StringAtom(AtomContext context, int id) {
        super(context, id);
    }
}
