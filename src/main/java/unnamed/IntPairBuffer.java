/*
 * SizedContainer created with size 2 that adds a read index and a write index, both starting at 0.
 */
package unnamed;

public final class IntPairBuffer extends SizedContainer {
   public int readIndex;
   public int writeIndex;

   public IntPairBuffer() {
      super(2);
      this.readIndex = 0;
      this.writeIndex = 0;
   }
}
