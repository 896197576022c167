/*
 * Stateless color and image helpers working on packed 0xAARRGGBB ints. boostSaturation sends a
 * color through HSV to raise its saturation, while interpolateColor, blendChannels and packArgb
 * mix or assemble channels. rotationMatrix builds a rotation about a pivot. warpImage combines
 * that rotation with scale and translation into one affine map, inverts it, and pulls each target
 * pixel from a source buffer, using interpolateColor for bilinear sampling. The mixing, boosting
 * and warping results always have alpha 0xFF; only packArgb takes alpha from its caller.
 */
package unnamed;

public final class ColorUtils {
   public static final ColorUtils INSTANCE = new ColorUtils();
   public static final PixelData EMPTY = new PixelData(0, 0, new int[0]);
   public static int[] cachedIndices;
   public static int[] cachedPixels;
   public static int cachedSize;

   /**
    * Converts to HSV, multiplies saturation by 1.6 capped at 1, and converts back with hue and
    * value unchanged. For example, 0x804040 has saturation 0.5, which becomes 0.8, giving roughly
    * (128, 26, 26).
    */
   public static int boostSaturation(int color) {
      float red = (float)(color >> 16 & 255) / 255.0F;
      float green = (float)(color >> 8 & 255) / 255.0F;
      float blue = (float)(color & 255) / 255.0F;
      float max = Math.max(red, Math.max(green, blue));
      float delta = max - Math.min(red, Math.min(green, blue));
      float saturation;
      // Black has max 0, so saturation is set to 0 instead of dividing by zero.
      if (max == 0.0F) {
         saturation = 0.0F;
      } else {
         saturation = delta / max;
      }

      float[] hsv;
      // Near-grays get hue 0. Exact grays also have saturation 0, so they take the gray branch
      // below.
      if (delta < 1.0E-6F) {
         hsv = new float[]{0.0F, saturation, max};
      } else {
         float part;
         float offset;
         float hue;
         if (max == red) {
            part = (green - blue) / delta;
            // Adding 6 when green < blue keeps the red-sector hue nonnegative: part -0.5 becomes
            // 330 degrees rather than -30.
            offset = green < blue ? 6.0F : 0.0F;
            hue = (part + offset) * 60.0F;
         } else if (max == green) {
            hue = ((blue - red) / delta + 2.0F) * 60.0F;
         } else {
            part = (red - green) / delta;
            offset = 4.0F;
            hue = (part + offset) * 60.0F;
         }

         hsv = new float[]{hue, saturation, max};
      }

      // Only saturation changes; any input saturation of 0.625 or more already reaches the 1.0
      // cap.
      float boosted = Math.min(hsv[1] * 1.6F, 1.0F);
      float hue = hsv[0];
      float value = hsv[2];
      int[] rgb;
      if (boosted <= 0.0F) {
         rgb = new int[3];
         int gray = Logger.roundToInt(value * 255.0F);
         rgb[0] = gray;
         rgb[1] = gray;
         rgb[2] = gray;
      } else {
         // Wraps hue into [0, 360) and splits it into six 60-degree sectors, with fraction giving
         // the position inside the sector; hue 90 gives sector 1, fraction 0.5.
         float sectorPosition = (hue % 360.0F + 360.0F) % 360.0F / 60.0F;
         float sector = (float)Math.floor((double)sectorPosition);
         float fraction = sectorPosition - sector;
         // low is the smallest channel; falling ramps down from value and rising ramps up to value
         // across the sector.
         float low = (1.0F - boosted) * value;
         float falling = (1.0F - boosted * fraction) * value;
         float rising = (1.0F - (1.0F - fraction) * boosted) * value;
         TripleValue channels;
         switch ((int)sector) {
            case 0:
               channels = new TripleValue(value, rising, low);
               break;
            case 1:
               channels = new TripleValue(falling, value, low);
               break;
            case 2:
               channels = new TripleValue(low, value, rising);
               break;
            case 3:
               channels = new TripleValue(low, falling, value);
               break;
            case 4:
               channels = new TripleValue(rising, low, value);
               break;
            // Covers sector 5, hues from 300 up to 360.
            default:
               channels = new TripleValue(value, low, falling);
         }

         rgb = new int[3];
         float redValue = ((Number)channels.first).floatValue();
         float greenValue = ((Number)channels.second).floatValue();
         float blueValue = ((Number)channels.third).floatValue();
         rgb[0] = Logger.roundToInt(redValue * 255.0F);
         rgb[1] = Logger.roundToInt(greenValue * 255.0F);
         rgb[2] = Logger.roundToInt(blueValue * 255.0F);
      }

      // Channels stay within 0..255 because value and the ramps are at most 1. Alpha is forced to
      // 0xFF.
      int packed = rgb[0] << 16 | -16777216 | rgb[1] << 8;
      return rgb[2] | packed;
   }

   /**
    * Mixes each channel linearly from from to to, and the int cast truncates toward zero. Fraction
    * 0 yields from's RGB, 1 yields to's, and 0.5 between red 0 and 255 gives 127. Input alpha is
    * ignored.
    */
   public static int interpolateColor(float fraction, int from, int to) {
      int fromRed = from >> 16 & 255;
      int fromGreen = from >> 8 & 255;
      int fromBlue = from & 255;
      int toRed = to >> 16 & 255;
      int toGreen = to >> 8 & 255;
      int toBlue = to & 255;
      int red = (int)((float)(toRed - fromRed) * fraction + (float)fromRed);
      int blue = (int)((float)(toBlue - fromBlue) * fraction + (float)fromBlue);
      return -16777216 | red << 16 | (int)((float)(toGreen - fromGreen) * fraction + (float)fromGreen) << 8 | blue;
   }

   /**
    * Each argument is masked to its low 8 bits before shifting, so out-of-range values wrap: red
    * 256 contributes 0.
    */
   public static int packArgb(long alpha, long red, long green, long blue) {
      return (int)(alpha & 255L) << 24 | (int)(red & 255L) << 16 | (int)(green & 255L) << 8 | (int)(blue & 255L);
   }

   /**
    * The translation column makes the pivot a fixed point. At 90 degrees with pivot (10, 0) it is
    * about (10, -10), which maps (10, 0) back onto itself.
    */
   public static AffineMatrix rotationMatrix(float degrees, float pivotX, float pivotY) {
      double radians = 3.1415927F * degrees / 180.0F;
      float cos = (float)Math.cos(radians);
      float sin = (float)Math.sin(radians);
      double cosValue = (double)cos;
      double negativeSin = (double)-sin;
      double sinValue = (double)sin;
      return new AffineMatrix(cosValue, negativeSin, (double)pivotX - (double)pivotX * (double)cos + (double)pivotY * (double)sin, sinValue, (double)cos, (double)pivotY - (double)pivotY * (double)cos - (double)pivotX * (double)sin);
   }

   /**
    * amount weights the given channels and 1 - amount weights color's own. With amount 0.25, red
    * 200 over a color whose red is 100 gives 50 + 75 = 125.
    */
   public static int blendChannels(int color, int red, int green, int blue, float amount) {
      float remaining = 1.0F - amount;
      int blendedRed = (int)((float)red * amount + (float)(color >> 16 & 255) * remaining);
      return -16777216 | blendedRed << 16 | (int)((float)green * amount + (float)(color >> 8 & 255) * remaining) << 8 | (int)((float)blue * amount + (float)(color & 255) * remaining);
   }

   /**
    * Returns {red, green, blue, alpha}. The light tinted case mixes each channel 78/22 with white,
    * since 56.1 is 0.22 * 255, so red 100 gives 134.1; the dark tinted case keeps 72% of each
    * channel.
    */
   public static float[] shadowParams(int red, int green, int blue, boolean dark, boolean tinted) {
      if (dark) {
         if (tinted) {
            return new float[]{red * 0.72F, green * 0.72F, blue * 0.72F, 0.34F};
         }
         return new float[]{0.0F, 0.0F, 0.0F, 0.18F};
      }

      if (tinted) {
         return new float[]{red * 0.78F + 56.1F, green * 0.78F + 56.1F, blue * 0.78F + 56.1F, 0.26F};
      }

      return new float[]{255.0F, 255.0F, 255.0F, 0.14F};
   }

   /**
    * Works by inverse mapping. Target pixels whose preimage falls outside the source are left
    * untouched, and a near-singular transform, such as scale 0, writes nothing. source supplies
    * only width and height; samples come from sourcePixels, row-major with stride source.width.
    */
   public static void warpImage(int[] target, int width, int height, PixelData source, int[] sourcePixels, float scale, float pivot, float translateX, float translateY, float extraPivotX, float extraPivotY, float angle, float offsetX, float offsetY, Float extraAngle) {
      double scaleValue = scale;
      AffineMatrix rotation = rotationMatrix(angle, pivot, pivot);
      double rotA = rotation.a;
      double rotB = rotation.b;
      double rotBZero = rotB * 0.0;
      // The point is scaled about the origin and then rotated about (pivot, pivot): the rotation's
      // linear part is multiplied by scale and its translation is kept. The 0.0 and 1.0 factors
      // here and below are products with identity matrices.
      double m00 = rotA * scaleValue + rotBZero;
      double rotAZero = rotA * 0.0;
      double m01 = rotB * scaleValue + rotAZero;
      double m02 = rotBZero + rotAZero + rotation.c;
      double rotD = rotation.d;
      double rotE = rotation.e;
      double rotEZero = rotE * 0.0;
      double m10 = rotEZero + rotD * scaleValue;
      double rotDZero = rotD * 0.0;
      double m11 = rotE * scaleValue + rotDZero;
      double m12 = rotEZero + rotDZero + rotation.f;
      double t00 = 0.0 * m10 + 1.0 * m00;
      double t01 = 0.0 * m11 + 1.0 * m01;
      // translateX and translateY apply after scale and rotation.
      double t02 = 0.0 * m12 + 1.0 * m02 + translateX;
      double t10 = m10 * 1.0 + 0.0 * m00;
      double t11 = m11 * 1.0 + 0.0 * m01;
      double t12 = m12 * 1.0 + 0.0 * m02 + translateY;
      AffineMatrix matrix = new AffineMatrix(t00, t01, t02, t10, t11, t12);
      // Offsets are fractions of the target size: offsetX 0.5 with width 200 shifts by 100 pixels.
      if (offsetX != 0.0F || offsetY != 0.0F) {
         matrix = new AffineMatrix(1.0 * t00 + 0.0 * t10, 1.0 * t01 + 0.0 * t11, 0.0 * t12 + 1.0 * t02 + width * offsetX,
               t10 * 1.0 + 0.0 * t00, t11 * 1.0 + 0.0 * t01, 1.0 * t12 + 0.0 * t02 + height * offsetY);
      }

      // Computes outer * matrix, so the extra rotation about (extraPivotX, extraPivotY) applies
      // last; those pivots are used only on this path.
      if (extraAngle != null) {
         AffineMatrix outer = rotationMatrix(extraAngle, extraPivotX, extraPivotY);
         double outerA = outer.a;
         double innerA = matrix.a;
         double outerB = outer.b;
         double innerD = matrix.d;
         double innerB = matrix.b;
         double innerE = matrix.e;
         double innerC = matrix.c;
         double innerF = matrix.f;
         double combinedC = outerB * innerF + outerA * innerC + outer.c;
         double outerD = outer.d;
         double outerE = outer.e;
         double combinedF = outerE * innerF + outerD * innerC + outer.f;
         matrix = new AffineMatrix(outerB * innerD + outerA * innerA, outerB * innerE + outerA * innerB, combinedC, innerD * outerE + innerA * outerD, outerE * innerE + outerD * innerB, combinedF);
      }

      double a = matrix.a;
      double e = matrix.e;
      double b = matrix.b;
      double d = matrix.d;
      double determinant = a * e - b * d;
      // The whole warp is skipped when the linear part is nearly singular, because the inverse
      // would divide by almost zero.
      if (!(Math.abs(determinant) < 1.0E-9D)) {
         int sourceWidth = source.width;
         int sourceHeight = source.height;
         double widthLimit = sourceWidth;
         double heightLimit = sourceHeight;

         // map each target pixel back through the inverse transform and sample bilinearly
         for (int y = 0; y < height; y++) {
            int rowStart = y * width;
            double dy = y - matrix.f;
            for (int x = 0; x < width; x++) {
               double dx = x - matrix.c;
               // Applying the inverse of [[a, b], [d, e]] to the pixel minus the translation gives
               // the source coordinate.
               double sourceX = (e * dx - b * dy) / determinant;
               double sourceY = (a * dy + -d * dx) / determinant;
               // Half-open bounds keep the sample inside the source, and the min calls clamp the
               // right and bottom neighbors on the last column and row.
               if (!(sourceX < 0.0) && !(sourceY < 0.0) && !(sourceX >= widthLimit) && !(sourceY >= heightLimit)) {
                  int maxX = sourceWidth - 1;
                  int x0 = Math.min((int)sourceX, maxX);
                  int maxY = sourceHeight - 1;
                  int y0 = Math.min((int)sourceY, maxY);
                  int x1 = Math.min(x0 + 1, maxX);
                  int y1 = Math.min(y0 + 1, maxY);
                  float fractionX = (float)(sourceX - x0);
                  int topRow = y0 * sourceWidth;
                  int topLeft = sourcePixels[topRow + x0];
                  int topRight = sourcePixels[topRow + x1];
                  int bottomRow = y1 * sourceWidth;
                  int bottomLeft = sourcePixels[x0 + bottomRow];
                  int bottomRight = sourcePixels[bottomRow + x1];
                  // Interpolates along the top and bottom rows by the x fraction, then between
                  // them by the y fraction.
                  target[rowStart + x] = interpolateColor((float)(sourceY - y0), interpolateColor(fractionX, topLeft, topRight), interpolateColor(fractionX, bottomLeft, bottomRight));
               }
            }
         }
      }
   }
}
