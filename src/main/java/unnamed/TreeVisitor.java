/*
 * An encoding stream where every element is written in canonical form. Each element is first
 * converted to its primitive, then canonicalized, then encoded into this stream with the flag
 * true. The array and single-value writers share this path.
 */
package unnamed;

import java.io.IOException;

public final class TreeVisitor extends EncodingStream {
    @Override
    public final void writeElements(Encodable[] elements) throws IOException {
        for (Encodable element : elements) {
            // Converting to a primitive comes before canonicalizing, so each element is encoded
            // the same way as writePrimitive would encode it.
            element.toPrimitive().canonical().encode(this, true);
        }
    }

    @Override
    public final void writePrimitives(Primitive[] primitives) throws IOException {
        for (Primitive primitive : primitives) {
            primitive.canonical().encode(this, true);
        }
    }

    @Override
    public final void writePrimitive(Primitive primitive) throws IOException {
        primitive.canonical().encode(this, true);
    }

    public TreeVisitor(Object obj, byte b) {
        super(obj, b);
    }

    @Override
    public final TreeVisitor self() {
        return this;
    }
}
