/*
 * Serializes char arrays element by element: it reports an array's size, encodes a whole array, or
 * wraps an array in a growable accumulator that then takes chars one at a time. The element
 * descriptor comes from the holder passed to the base class.
 */
package unnamed;

public final class CharArraySerializer extends ArraySerializerBase {
   public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharCodec.INSTANCE);

   @Override
   public final int getSize(Object array) {
      char[] chars = (char[])array;
      chars.getClass();
      return chars.length;
   }

   /**
    * Reads the char at index through the reader, makes room in the accumulator, then stores the
    * char at position and advances position by one.
    */
   @Override
   public final void appendElement(ValueReader reader, int index, Object builder) {
      CharArrayAccumulator accumulator = (CharArrayAccumulator)builder;
      accumulator.getClass();
      char value = reader.readChar(this.descriptor, index);
      ArrayBuilders.ensureRoom(accumulator);
      accumulator.buffer[accumulator.position++] = value;
   }

   /**
    * Uses the given array itself as the buffer, with position at its end, so later appends follow
    * the existing chars.
    */
   @Override
   public final Object toBuilder(Object array) {
      char[] chars = (char[])array;
      chars.getClass();
      CharArrayAccumulator accumulator = new CharArrayAccumulator();
      accumulator.buffer = chars;
      accumulator.position = chars.length;
      accumulator.ensureCapacity(10);
      return accumulator;
   }

   @Override
   public final Object emptyArray() {
      char[] empty = new char[0];
      return empty;
   }

   @Override
   public final void writeContent(kotlinx.serialization.json.internal.b encoder, Object array, int size) {
      char[] chars = (char[])array;
      encoder.getClass();
      chars.getClass();

      for(int index = 0; index < size; ++index) {
         char value = chars[index];
         encoder.f(this.descriptor, index);
         encoder.d(value);
      }
   }

   public CharArraySerializer(SerializerHolder elementSerializer) {
      super(elementSerializer);
   }
}
