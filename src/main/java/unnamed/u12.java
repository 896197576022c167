package unnamed;

import java.nio.charset.Charset;

/**
 * Helpers that R8 gathered under one name: Kotlin's string building and byte decoding, and the
 * settings slider's value-label colour.
 */
public final class u12 {
   private u12() {
   }

   /** message followed by value. */
   public static String k(int value, String message) {
      return message + value;
   }

   /** length bytes of data from offset, decoded with charset. */
   public static String r(Charset charset, byte[] data, int offset, int length, Charset unused) {
      return BoolHashMixer.decode(charset, data, offset, length, unused);
   }

   /** The colour of the slider's value label: the accent colour. */
   public static long g(ThemeColors colors, ThemeColors unused) {
      return MediaUtils2.toShiftedLong(colors.a);
   }
}
