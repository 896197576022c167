/*
 * Vector of k polynomials with 256 coefficients each, sized from PolyParams. forwardTransform runs
 * an in-place butterfly transform over each polynomial using a shared zeta table, and toBytes then
 * reduces and packs the coefficients into 384 bytes per polynomial.
 */
package unnamed;

public final class PolyVector {
   public final byte k;
   public final int byteLength;
   public final Poly[] polys;

   public PolyVector(PolyParams params) {
      this.k = params.k;
      this.byteLength = params.byteLength;
      this.polys = new Poly[this.k];

      for(int i = 0; i < this.k; ++i) {
         this.polys[i] = new Poly(params);
      }

   }

   /**
    * Seven passes with stride 128 down to 2; each block takes the next zeta, so 1+2+...+64 = 127
    * zetas from index 1 onward are used. Work is done on a copy that replaces the poly's array
    * before normalize is called.
    */
   public final void forwardTransform() {
      for(int polyIndex = 0; polyIndex < this.k; ++polyIndex) {
         Poly poly = this.polys[polyIndex];
         short[] source = poly.coefficients;
         short[] coefficients = new short[256];
         System.arraycopy(source, 0, coefficients, 0, 256);
         int zetaIndex = 1;

         // Butterfly passes with halving stride
         for(int length = 128; length >= 2; length >>= 1) {
            int start = 0;

            while(start < 256) {
               short[] zetas = Dispatcher.zetas;
               short zeta = zetas[zetaIndex];
               ++zetaIndex;

               int j;
               for(j = start; j < start + length; ++j) {
                  short product = ShortUtil.reduce(coefficients[j + length] * zeta);
                  coefficients[j + length] = (short)(coefficients[j] - product);
                  coefficients[j] = (short)(coefficients[j] + product);
               }

               start = j + length;
            }
         }

         poly.coefficients = coefficients;
         poly.normalize();
      }

   }

   public final byte[] toBytes() {
      byte[] result = new byte[this.byteLength];

      for(int polyIndex = 0; polyIndex < this.k; ++polyIndex) {
         Poly poly = this.polys[polyIndex];
         byte[] packed = new byte[384];

         for(int i = 0; i < 256; ++i) {
            short[] coefficients = poly.coefficients;
            // Maps 0..6657 into 0..3328: 3400 becomes 71, and 100 goes to -3229 then back to 100.
            // The result is written back into the poly, so toBytes changes the coefficients it
            // reads.
            short value = (short)(coefficients[i] - 3329);
            // add the modulus back when the subtraction went negative
            coefficients[i] = (short)(value + (value >> 15 & 3329));
         }

         // Pack two 12-bit coefficients into three bytes
         for(int pair = 0; pair < 128; ++pair) {
            // Low byte first: 0xABC and 0x123 become 0xBC, 0x3A, 0x12, giving 128 pairs * 3 = 384
            // bytes.
            int index = pair * 2;
            short first = poly.coefficients[index];
            short second = poly.coefficients[index + 1];
            index = pair * 3;
            packed[index] = (byte)first;
            packed[index + 1] = (byte)(first >> 8 | second << 4);
            packed[index + 2] = (byte)(second >> 4);
         }

         poly.getClass();
         // Polynomial i occupies bytes i*384 onward, so byteLength must be at least k*384 or the
         // copy throws.
         System.arraycopy(packed, 0, result, polyIndex * 384, 384);
      }

      return result;
   }

   public final String toString() {
      StringBuffer buffer = new StringBuffer("[");

      for(int i = 0; i < this.k; ++i) {
         buffer.append(this.polys[i].toString());
         if(i != this.k - 1) {
            buffer.append(", ");
         }
      }

      return buffer.append("]").toString();
   }
}
