/*
 * Gathers static helpers for color packing, DTS audio header parsing, tag-title lookup in media
 * files, motion-photo XMP parsing and settings-screen UI. The only shared mutable state is a
 * lazily created background executor; the rest is constant tables and key lists built in the
 * static block. Color helpers store either an 8-bit ARGB int in the high word of a long or three
 * half floats, a 10-bit alpha and a 6-bit color space id; compositeOver and lerpColor send their
 * results back through packColorRgba. readDtsFrame chains classifyBoxType, parseDtsFrameSize,
 * toBitReader and parseDtsHeader, while readFileMetadata opens a file for readMediaTitle, which
 * tries ID3, FLAC, Ogg, MP4 and APE layouts in turn. The UI methods emit nodes through a composer,
 * and most end by storing an object built from their own arguments in the scope from composer.u().
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.ArraysKt;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Shader;

import com.cybenor.music.kt.MainActivity;
import com.cybenor.music.kt.R;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class MediaUtils2 {
   /**
    * Created on the first call to getBackgroundExecutor and returned on every later call. That
    * method is synchronized, so going through it gives every caller one instance; assigning the
    * field directly bypasses that lock.
    */
   public static ExecutorService backgroundExecutor;
   public static final ss negativeOne;
   public static final ss positiveOne;
   public static final ComposableLambda primaryContent;
   public static final ComposableLambda secondaryContent;
   /**
    * Shared zero-length arrays: an empty array has no elements to change, so a single instance can
    * be handed out to every caller.
    */
   public static final int[] emptyIntArray;
   public static final long[] emptyLongArray;
   public static final Object[] emptyObjectArray;
   /**
    * Sixteen entries, so any index from 0 to 15 is in range.
    */
   public static final int[] channelCountTable;
   /**
    * Sixteen entries; -1 sits among the rates, and a lookup that lands on one of those positions
    * gets -1 back.
    */
   public static final int[] sampleRateTable;
   /**
    * 29 entries, so only indices 0 to 28 are valid.
    */
   public static final int[] bitrateTable;
   /**
    * Read by parseDtsHeader with an index from reader.g(4); its 16 entries cover every index from
    * 0 to 15.
    */
   public static final int[] extendedSampleRateTable;
   /**
    * Four entries each, one per index 0 to 3; bandCountsA and bandCountsE hold the same numbers
    * but are separate arrays, so writing into one does not change the other.
    */
   public static final int[] bandCountsA;
   public static final int[] bandCountsB;
   public static final int[] bandCountsC;
   public static final int[] bandCountsD;
   public static final int[] bandCountsE;
   public static final h41 defaultCallback;
   public static final StackTraceElement[] emptyStackTrace;
   public static final rw3 defaultState;
   public static final StackTraceElement[] emptyStackTraceCopy;
   /**
    * Searched in array order by parseMotionPhotoXmp, which stops at the first key present: the
    * MotionPhoto spellings are tried before the MicroVideo ones, and within each the Camera:
    * prefix before GCamera:.
    */
   public static final String[] motionPhotoKeys;
   /**
    * Searched in the same order as motionPhotoKeys but on its own, so the timestamp key that is
    * used need not match the flag key that was found.
    */
   public static final String[] motionPhotoTimestampKeys;
   /**
    * Two keys; the first one present supplies the video offset.
    */
   public static final String[] microVideoOffsetKeys;

   /**
    * Swaps the bits selected by mask with the bits shift positions above them, the classic delta
    * swap; mask and mask << shift must not overlap for a pure swap. Example: shift 1, value 0b10,
    * mask 0b01 gives (0b01 ^ 0b10) & 0b01 = 0b01, and 0b01 ^ 0b10 ^ 0b10 = 0b01, so bits 0 and 1
    * have traded places.
    */
   public static long xorShiftMix(int shift, long value, long mask) {
      long swapped = mask & (value >>> shift ^ value);
      return swapped ^ swapped << shift ^ value;
   }

   /**
    * The factor (1.0F + -1.0F) is zero, so for any int size and space the product is 0 or -0 and
    * Math.round returns 0; layoutDirection is not read.
    */
   public int centerOffset(int size, int space, rx1 layoutDirection) {
      return Math.round((1.0F + -1.0F) * ((size - space) / 2.0F));
   }

   /**
    * Draws the segments of layout.h one below another between canvas.h() and canvas.p(). One
    * segment or a dk4 brush goes straight to drawSegments with the caller's brush. A pb4 brush
    * instead gets one shader sized to the whole block, and that shader is shared by every segment
    * so a single fill spans them all; any other brush type goes to yl0.o().
    */
   public static final void drawStacked(final kq2 layout, final pz canvas, final rv brush, final float alpha, final tb4 shadow, final lv4 decoration, final fx0 drawStyle) {
      canvas.h();
      List segments = layout.h;
      if (segments.size() <= 1) {
         drawSegments(layout, canvas, brush, alpha, shadow, decoration, drawStyle);
      } else if (brush instanceof dk4) {
         drawSegments(layout, canvas, brush, alpha, shadow, decoration, drawStyle);
      } else if (brush instanceof pb4) {
         float totalHeight = 0.0F;
         float maxWidth = 0.0F;
         int count = segments.size();

         // The shader covers the whole block: heights add up while the width is the largest
         // segment.c(). Example: segments of 120 by 20 and 80 by 30 give a 120 by 50 size.
         for(int index = 0; index < count; ++index) {
            cd segment = ((hb3)segments.get(index)).a;
            totalHeight += segment.f;
            maxWidth = Math.max(maxWidth, segment.c());
         }

         // Both floats are packed as raw bits, width in the high 32 bits and height in the low 32.
         // The mask on heightBits stops the sign extension of a negative float's bits from
         // overwriting the width half.
         long widthBits = Float.floatToRawIntBits(maxWidth);
         long heightBits = Float.floatToRawIntBits(totalHeight);
         // One shader spans all segments; it is shifted up as each segment is drawn
         Shader shader = ((pb4)brush).b(widthBits << 32 | heightBits & 4294967295L);
         Matrix matrix = new Matrix();
         // getLocalMatrix copies the shader's current local matrix into matrix. setTranslate below
         // replaces that content rather than adding to it, so each step offsets the shader only by
         // the height of the segment just drawn.
         shader.getLocalMatrix(matrix);
         int drawCount = segments.size();

         for(int index = 0; index < drawCount; ++index) {
            cd segment = ((hb3)segments.get(index)).a;
            // Each segment gets a fresh sv wrapping the same shader object, so the local matrix
            // set after the previous segment applies to this one.
            segment.f(canvas, new sv(shader), alpha, shadow, decoration, drawStyle);
            // The canvas moves down by this segment's f so the next segment is drawn below it.
            canvas.o(0.0F, segment.f);
            matrix.setTranslate(0.0F, -segment.f);
            shader.setLocalMatrix(matrix);
         }
      } else {
         yl0.o();
         return;
      }

      // Paired with the canvas.h() call at the top of the method.
      canvas.p();
   }

   /**
    * Draws every segment with the same brush and moves the canvas down by each segment's f after
    * drawing it. The canvas is left moved by the sum of those values when this returns;
    * drawStacked brackets its calls between canvas.h() and canvas.p().
    */
   public static final void drawSegments(final kq2 layout, final pz canvas, final rv brush, final float alpha, final tb4 shadow, final lv4 decoration, final fx0 drawStyle) {
      List segments = layout.h;
      int count = segments.size();

      for(int index = 0; index < count; ++index) {
         hb3 segment = (hb3)segments.get(index);
         segment.a.f(canvas, brush, alpha, shadow, decoration, drawStyle);
         canvas.o(0.0F, segment.a.f);
      }

   }

   /**
    * Maps value to 0..1 by its position between the edges, clamps, and eases the result. Example:
    * edges 0 and 10 with value 5 give t = 0.5 and 0.5; value 2.5 gives t = 0.25 and 0.15625. Equal
    * edges divide by zero: a value above them gives infinity, clamped to 1, and a value equal to
    * them gives NaN.
    */
   public static float smoothstep(float edge0, float edge1, float value) {
      float t = (value - edge0) / (edge1 - edge0);
      float bound = 0.0F;
      // The negated comparison sends NaN into this branch; NaN is neither below 0 nor above 1, so
      // it passes through unchanged and the result is NaN.
      if (!(t < 0.0F)) {
         bound = 1.0F;
         if (t > 1.0F) {
            t = bound;
         }
      } else {
         t = bound;
      }

      // t * t * (3 - 2t): 0 at t = 0, 1 at t = 1 and 0.5 at t = 0.5, with zero slope at both ends.
      return (3.0F - t * 2.0F) * (t * t);
   }

   /**
    * Alpha is always 1 and the color space is always f70.e, so the result then follows packColor's
    * rules for that space.
    */
   public static long packColorDefault(float red, float green, float blue, int mask) {
      return packColor(red, green, blue, 1.0F, f70.e);
   }

   /**
    * Packs a color into a long after clamping every component. When colorSpace.c() is true, each
    * component is clamped to 0..1 and stored as 8 bits of an ARGB int in the high word. Otherwise
    * red, green and blue are clamped to the color space's per-channel bounds and stored as half
    * floats, next to a 10-bit alpha and the 6-bit color space id.
    */
   public static final long packColor(float red, float green, float blue, float alpha, d70 colorSpace) {
      boolean isSrgb = colorSpace.c();
      float one = 1.0F;
      float clamped = 0.0F;
      if (isSrgb) {
         // Each 8-bit channel is clamped to 0..1 and rounded by adding 0.5 before truncation: red
         // 0.5 becomes (int)(127.5 + 0.5) = 128, and red 1.2 is clamped to 1 and becomes 255.
         if (alpha < 0.0F) {
            alpha = 0.0F;
         }

         int withAlpha = (int)((alpha > 1.0F ? 1.0F : alpha) * 255.0F + 0.5F) << 24;
         if (red < 0.0F) {
            red = 0.0F;
         }

         int withRed = withAlpha | (int)((red > 1.0F ? 1.0F : red) * 255.0F + 0.5F) << 16;
         if (green < 0.0F) {
            green = 0.0F;
         }

         int withGreen = withRed | (int)((green > 1.0F ? 1.0F : green) * 255.0F + 0.5F) << 8;
         // Blue's clamp reuses clamped, which starts at 0, so a negative blue stays 0; alpha on
         // the half-float path reuses the same variable in the same way.
         if (!(blue < 0.0F)) {
            clamped = blue;
         }

         // The ARGB int goes into the high 32 bits and the low 32 bits stay zero. Example: alpha
         // 1, red 1, green 0.5, blue 0 give int 0xFFFF8000 and long 0xFFFF800000000000; the sign
         // extension from the int-to-long cast is shifted out.
         return (long)(withGreen | (int)((!(clamped > 1.0F) ? clamped : one) * 255.0F + 0.5F)) << 32;
      }

      // c_2 ends up as the 6-bit id in the lowest bits of the result, so it has to fit in 0..63;
      // only -1 is sent to cq1.a.
      int colorSpaceId = colorSpace.c_2;
      if (colorSpaceId == -1) {
         cq1.a("Unknown color space, please use a color space in ColorSpaces");
      }

      // Each component is clamped to the color space range and stored as a half float
      int blueHalfExponent = 0;
      // By how the two comparisons use them, colorSpace.b(0) is the lower bound and
      // colorSpace.a(0) the upper one. A NaN red is neither below the minimum nor above the
      // maximum, so it goes on as NaN.
      float minRed = colorSpace.b(0);
      float maxRed = colorSpace.a(0);
      if (!(red < minRed)) {
         minRed = red;
      }

      int redBits = Float.floatToRawIntBits(!(minRed > maxRed) ? minRed : maxRed);
      // Splits the float into its sign, 8-bit exponent and 23-bit mantissa for the half-float
      // conversion.
      int redSign = redBits >>> 31;
      int redExponent = redBits >>> 23 & 0xff;
      int redMantissa = redBits & 0x7fffff;
      int redHalfMantissa;
      int redHalf;
      // Exponent 255 means infinity or NaN in a float. The half keeps exponent 31 and gets
      // mantissa 512 for NaN or 0 for infinity, so a NaN stays NaN.
      if (redExponent == 255) {
         redHalfMantissa = redMantissa != 0 ? 512 : 0;
         redExponent = 31;
         redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
      } else {
         // Subtracting 112 moves from the float bias of 127 to the half bias of 15. Example: 1.0f
         // has exponent 127, giving 15, and encodes as 15 << 10 = 0x3C00; 0.5f gives 14 and
         // 0x3800.
         redExponent -= 112;
         // Too large for a half: the code writes exponent field 49 with a zero mantissa.
         if (redExponent >= 31) {
            redHalfMantissa = 0;
            redExponent = 49;
            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
         } else if (redExponent <= 0) {
            if (redExponent >= -10) {
               int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
               redHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               redExponent = 0;
            } else {
               redHalfMantissa = 0;
               redExponent = 0;
            }

            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
         } else {
            // The normal range keeps the top 10 mantissa bits. When bit 12 of the float is set, 1
            // is added to exponent and mantissa together, so a rounding carry out of the mantissa
            // moves into the exponent.
            redHalfMantissa = redMantissa >> 13;
            if ((redBits & 0x1000) != 0) {
               redHalf = (redExponent << 10 | redHalfMantissa) + 1 | redSign << 15;
            } else {
               redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            }
         }
      }

      short redHalfFloat = (short)redHalf;
      // Same conversion as for red, using channel index 1 for the bounds.
      float minGreen = colorSpace.b(1);
      float maxGreen = colorSpace.a(1);
      if (!(green < minGreen)) {
         minGreen = green;
      }

      int greenBits = Float.floatToRawIntBits(!(minGreen > maxGreen) ? minGreen : maxGreen);
      int greenSign = greenBits >>> 31;
      int greenExponent = greenBits >>> 23 & 0xff;
      int greenMantissa = greenBits & 0x7fffff;
      int greenHalfMantissa;
      int greenHalf;
      if (greenExponent == 255) {
         greenHalfMantissa = greenMantissa != 0 ? 512 : 0;
         greenExponent = 31;
         greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
      } else {
         greenExponent -= 112;
         if (greenExponent >= 31) {
            greenHalfMantissa = 0;
            greenExponent = 49;
            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
         } else if (greenExponent <= 0) {
            if (greenExponent >= -10) {
               int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
               greenHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               greenExponent = 0;
            } else {
               greenHalfMantissa = 0;
               greenExponent = 0;
            }

            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
         } else {
            greenHalfMantissa = greenMantissa >> 13;
            if ((greenBits & 0x1000) != 0) {
               greenHalf = (greenExponent << 10 | greenHalfMantissa) + 1 | greenSign << 15;
            } else {
               greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            }
         }
      }

      short greenHalfFloat = (short)greenHalf;
      // Same conversion again with channel index 2, written with its own variables.
      float minBlue = colorSpace.b(2);
      float maxBlue = colorSpace.a(2);
      if (!(blue < minBlue)) {
         minBlue = blue;
      }

      int blueBits = Float.floatToRawIntBits(!(minBlue > maxBlue) ? minBlue : maxBlue);
      int blueSign = blueBits >>> 31;
      int blueExponent = blueBits >>> 23 & 0xff;
      int blueMantissa = 0x7fffff & blueBits;
      int blueHalfMantissa;
      int blueHalf;
      // blueHalfExponent starts at 0 and becomes 512 only for NaN; that value is then used as the
      // mantissa, and the same variable is reused for exponent 31.
      if (blueExponent == 255) {
         if (blueMantissa != 0) {
            blueHalfExponent = 512;
         }

         blueHalfMantissa = blueHalfExponent;
         blueHalfExponent = 31;
         blueHalf = blueHalfMantissa | (blueSign << 15 | blueHalfExponent << 10);
      } else {
         blueExponent -= 112;
         if (blueExponent >= 31) {
            blueHalfMantissa = 0;
            blueHalfExponent = 49;
            blueHalf = blueHalfMantissa | (blueSign << 15 | blueHalfExponent << 10);
         } else if (blueExponent <= 0) {
            if (blueExponent >= -10) {
               int shifted = (blueMantissa | 0x800000) >> 1 - blueExponent;
               blueHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
            } else {
               blueHalfMantissa = 0;
            }

            blueHalf = blueHalfMantissa | (blueSign << 15 | blueHalfExponent << 10);
         } else {
            blueHalfMantissa = blueMantissa >> 13;
            if ((blueBits & 0x1000) != 0) {
               blueHalf = (blueExponent << 10 | blueHalfMantissa) + 1 | blueSign << 15;
            } else {
               blueHalfExponent = blueExponent;
               blueHalf = blueHalfMantissa | (blueSign << 15 | blueHalfExponent << 10);
            }
         }
      }

      short blueHalfFloat = (short)blueHalf;
      // Alpha is clamped to 0..1 and stored in 10 bits: 0.5 gives (int)(511.5 + 0.5) = 512 and 1
      // gives 1023.
      if (!(alpha < 0.0F)) {
         clamped = alpha;
      }

      // Bit layout from high to low: red half in bits 48..63, green in 32..47, blue in 16..31,
      // alpha in 6..15 and the color space id in 0..5. Each short is masked with 0xffff so its
      // sign extension cannot spread into the higher fields.
      long packed = colorSpaceId & 0x3fL | ((redHalfFloat & 0xffffL) << 48 | (greenHalfFloat & 0xffffL) << 32 | (0xffffL & blueHalfFloat) << 16
            | ((int)((!(clamped > 1.0F) ? clamped : one) * 1023.0F + 0.5F) & 0x3ffL) << 6);
      return packed;
   }

   /**
    * Same as withShadow with jb.y as the shape.
    */
   public static Modifier withShadowDefault(long color, Modifier modifier) {
      return withShadow(modifier, color, jb.y);
   }

   /**
    * Chains one gq element with a zero color, the given brush, shape jb.y and kind 1; withShadow
    * passes a color, a null brush and kind 2 instead.
    */
   public static Modifier withTint(Modifier modifier, m72 brush) {
      Shape shape = jb.y;
      return modifier.d(new gq(0L, brush, shape, 1));
   }

   /**
    * Builds the gq element from color and shape with no brush, and returns whatever modifier.d
    * gives back for it.
    */
   public static final Modifier withShadow(Modifier modifier, long color, Shape shape) {
      return modifier.d(new gq(color, null, shape, 2));
   }

   public static final long resolveSizeCoerced(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
      int maxWidth;
      // maxWidth stays Integer.MAX_VALUE unless soft wrap is on or overflow is 2, 4 or 5, and
      // cd0.d(constraints) also holds; only then does it become cd0.h(constraints).
      if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !cd0.d(constraints)) {
         maxWidth = Integer.MAX_VALUE;
      } else {
         maxWidth = cd0.h(constraints);
      }

      // When cd0.j(constraints) equals maxWidth the width is fixed and the intrinsic width is not
      // consulted. Otherwise the rounded-up maxIntrinsicWidth goes to x22.e, with cd0.j(constraints) and
      // maxWidth as the other two arguments.
      if (cd0.j(constraints) != maxWidth) {
         // The height arguments are 0 and cd0.g(constraints), taken from the constraints
         // unchanged.
         return g41.p(0, x22.e((int) Math.ceil(maxIntrinsicWidth), cd0.j(constraints), maxWidth), 0, cd0.g(constraints));
      } else {
         return g41.p(0, maxWidth, 0, cd0.g(constraints));
      }
   }

   /**
    * Builds a value in [0, 1) for finite inputs from fractional parts only, so the same (x, y)
    * always gives the same result. Example: x = y = 0 gives fractX = fractY = 0, mixed = 0.1031,
    * sum = 0.1031, and result 0.1031.
    */
   public static float hashNoise(float x, float y) {
      float scaledX = x * 0.1031F;
      float fractX = scaledX - (float)Math.floor(scaledX);
      float scaledY = y * 0.1031F;
      float fractY = scaledY - (float)Math.floor(scaledY);
      float mixed = fractX * fractY + 0.1031F;
      float sum = fractX + fractY + (mixed - (float)Math.floor(mixed));
      float result = (fractY * sum + fractX * sum) * 7.17F + sum;
      return result - (float)Math.floor(result);
   }

   /**
    * Returns null for paths that are not regular files, for empty files, and whenever opening,
    * reading or closing throws. Otherwise it returns the String from readMediaTitle, which may
    * itself be null.
    */
   public static String readFileMetadata(String path) {
      File file = new File(path);
      boolean isFile = file.isFile();
      String result = null;
      if (isFile && file.length() > 0L) {
         Object outcome;
         try {
            RandomAccessFile input = new RandomAccessFile(file, "r");
            try {
               outcome = readMediaTitle(input);
            } catch (Throwable e) {
               h75.j(input, e);
               throw e;
            }

            input.close();
         } catch (Throwable e) {
            // Any Throwable, including one from close, is wrapped in a Result.Failure, and the instanceof
            // check below turns that into a null result.
            outcome = new Result.Failure(e);
         }

         Object value = null;
         if (!(outcome instanceof Result.Failure)) {
            value = outcome;
         }

         result = (String)value;
      }

      return result;
   }

   /**
    * A key missing from locals falls back to key.b(); either way the p75 that was found is then
    * asked for its value through a(locals).
    */
   public static final Object getLocalValue(LocalsMap locals, ro3 key) {
      Object value = locals.get(key);
      return ((p75)(value == null ? key.b() : value)).a(locals);
   }

   public static a71 bufferFlow(a71 flow, int capacity) {
      // Accepted capacities are 0 or more, -1 and -2; any other negative goes to c.i with the
      // message, and the method returns null.
      if (capacity < 0 && capacity != -2 && capacity != -1) {
         c.i(u12.k(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
         return null;
      }

      cw overflow;
      // -1 becomes capacity 0 with DROP_OLDEST, and every other accepted value keeps its number
      // with SUSPEND. Example: -1 gives (0, DROP_OLDEST), 64 gives (64, SUSPEND) and -2 gives (-2,
      // SUSPEND).
      if (capacity == -1) {
         capacity = 0;
         overflow = cw.DROP_OLDEST;
      } else {
         overflow = cw.SUSPEND;
      }

      boolean fusible = flow instanceof he1;
      uz0 context = uz0.q;
      // An he1 flow builds its own replacement through m with context uz0.q; any other flow is
      // wrapped in a new a20 carrying the same three settings.
      if (fusible) {
         return ((he1)flow).m(context, capacity, overflow);
      }

      return new a20(flow, context, capacity, overflow);
   }

   /**
    * Packs a color like packColor but does not clamp red, green or blue, on either path. On the
    * 8-bit path alpha is not clamped either, while on the half-float path alpha alone is clamped
    * to 0..1.
    */
   public static final long packColorRgba(float red, float green, float blue, float alpha, d70 colorSpace) {
      if (colorSpace.c()) {
         // Each component here has to lie in 0..1: a larger value yields more than 8 bits and ORs
         // into the next field, and a negative one sets high bits.
         return (long)((int)(alpha * 255.0F + 0.5F) << 24 | (int)(red * 255.0F + 0.5F) << 16
               | (int)(green * 255.0F + 0.5F) << 8 | (int)(255.0F * blue + 0.5F)) << 32;
      }

      // Components are stored as half floats, alpha as 10 bits and the color space id as 6 bits
      int redBits = Float.floatToRawIntBits(red);
      int redSign = redBits >>> 31;
      int redExponent = redBits >>> 23 & 0xff;
      int redMantissa = redBits & 0x7fffff;
      // blueHalfExponent and blueHalfMantissa start as the overflow pattern, 49 and 0, so the blue
      // overflow branch can use them untouched. nanMantissa holds the mantissa used for NaN.
      int blueHalfExponent = 49;
      int nanMantissa = 512;
      int blueHalfMantissa = 0;
      int redHalfMantissa;
      int redHalf;
      // Same float-to-half steps as in packColor, applied to the component as given, without first
      // clamping it to the color space's range.
      if (redExponent == 255) {
         redHalfMantissa = redMantissa != 0 ? 512 : 0;
         redExponent = 31;
         redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
      } else {
         redExponent -= 112;
         if (redExponent >= 31) {
            redExponent = 49;
            redHalfMantissa = 0;
            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
         } else if (redExponent <= 0) {
            if (redExponent >= -10) {
               int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
               redHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               redExponent = 0;
            } else {
               redHalfMantissa = 0;
               redExponent = 0;
            }

            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
         } else {
            redHalfMantissa = redMantissa >> 13;
            if ((redBits & 0x1000) != 0) {
               redHalf = (redExponent << 10 | redHalfMantissa) + 1 | redSign << 15;
            } else {
               redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            }
         }
      }

      short redHalfFloat = (short)redHalf;
      int greenBits = Float.floatToRawIntBits(green);
      int greenSign = greenBits >>> 31;
      int greenExponent = greenBits >>> 23 & 0xff;
      int greenMantissa = greenBits & 0x7fffff;
      int greenHalfMantissa;
      int greenHalf;
      if (greenExponent == 255) {
         greenHalfMantissa = greenMantissa != 0 ? 512 : 0;
         greenExponent = 31;
         greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
      } else {
         greenExponent -= 112;
         if (greenExponent >= 31) {
            greenExponent = 49;
            greenHalfMantissa = 0;
            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
         } else if (greenExponent <= 0) {
            if (greenExponent >= -10) {
               int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
               greenHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               greenExponent = 0;
            } else {
               greenHalfMantissa = 0;
               greenExponent = 0;
            }

            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
         } else {
            greenHalfMantissa = greenMantissa >> 13;
            if ((greenBits & 0x1000) != 0) {
               greenHalf = (greenExponent << 10 | greenHalfMantissa) + 1 | greenSign << 15;
            } else {
               greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            }
         }
      }

      short greenHalfFloat = (short)greenHalf;
      int blueBits = Float.floatToRawIntBits(blue);
      int blueSign = blueBits >>> 31;
      int blueExponent = blueBits >>> 23 & 0xff;
      int blueMantissa = 0x7fffff & blueBits;
      int blueHalf;
      // Blue repeats the conversion with the branches reordered; for every input it produces the
      // same bits the red and green code would.
      if (blueExponent == 255) {
         blueHalfMantissa = blueMantissa == 0 ? 0 : nanMantissa;
         blueHalfExponent = 31;
         blueHalf = blueSign << 15 | blueHalfExponent << 10 | blueHalfMantissa;
      } else {
         blueExponent -= 112;
         if (blueExponent < 31) {
            if (blueExponent <= 0) {
               if (blueExponent >= -10) {
                  int shifted = (blueMantissa | 0x800000) >> 1 - blueExponent;
                  blueHalfExponent = 0;
                  blueHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               } else {
                  blueHalfExponent = 0;
               }

               blueHalf = blueSign << 15 | blueHalfExponent << 10 | blueHalfMantissa;
            } else {
               blueHalfMantissa = blueMantissa >> 13;
               if ((blueBits & 0x1000) != 0) {
                  blueHalf = (blueExponent << 10 | blueHalfMantissa) + 1 | blueSign << 15;
               } else {
                  blueHalfExponent = blueExponent;
                  blueHalf = blueSign << 15 | blueHalfExponent << 10 | blueHalfMantissa;
               }
            }
         } else {
            // The overflow case lands here and keeps the initial 49 and 0.
            blueHalf = blueSign << 15 | blueHalfExponent << 10 | blueHalfMantissa;
         }
      }

      // Alpha is clamped with Math.min and Math.max before being scaled to 10 bits. The id is
      // masked to 6 bits, so an id above 63 loses its high bits.
      long packed = ((short)blueHalf & 0xffffL) << 16 | ((redHalfFloat & 0xffffL) << 48 | (greenHalfFloat & 0xffffL) << 32)
            | ((int)(Math.max(0.0F, Math.min(alpha, 1.0F)) * 1023.0F + 0.5F) & 0x3ffL) << 6 | colorSpace.c_2 & 0x3fL;
      return packed;
   }

   /**
    * Starts from the empty ud3.t and adds one entry per element of values. An entry is written
    * only when value.g is set or parentScope lacks the key. Its content comes from local.d, given
    * the value and whatever previous holds for that key, so the earlier entry can shape the new
    * one.
    */
   public static final LocalsMap mergeLocals(uo3[] values, LocalsMap parentScope, LocalsMap previous) {
      LocalsMap empty = ud3.t;
      td3 builder = new td3(empty);
      builder.w = empty;
      int count = values.length;

      for(int index = 0; index < count; ++index) {
         uo3 value = values[index];
         ro3 local = value.a;
         if (value.g || !parentScope.containsKey(local)) {
            p75 previousValue = (p75)previous.get(local);
            builder.put(local, local.d(value, previousValue));
         }
      }

      return builder.a();
   }

   /**
    * Reads the task's state once, then resumes with either a Result.Failure wrapping the error from task.f or
    * the value from task.g. With undispatched false the delegate is resumed directly. With it true
    * the delegate must be an rs0, because it is cast without a check.
    */
   public static final void completeDeferred(kz task, Continuation delegate, boolean undispatched) {
      Object state = task.s();
      Throwable error = task.f(state);
      Object result;
      if (error != null) {
         result = new Result.Failure(error);
      } else {
         result = task.g(state);
      }

      if (undispatched) {
         rs0 continuation = (rs0)delegate;
         ee0 inner = continuation.u;
         Object countOrElement = continuation.w;
         bf0 context = inner.n();
         // oldState from hf2.r0 is exactly what hf2.f0 receives in the finally block below.
         Object oldState = hf2.r0(context, countOrElement);
         c65 undispatchedCompletion;
         // h75.f0 is consulted only when oldState differs from hf2.j; the c65 it returns can hold
         // back the restore below.
         if (oldState != hf2.j) {
            undispatchedCompletion = h75.f0(inner, context, oldState);
         } else {
            undispatchedCompletion = null;
         }

         boolean restore;
         try {
            inner.c(result);
         } finally {
            if (undispatchedCompletion != null && !undispatchedCompletion.p0()) {
               restore = false;
            } else {
               restore = true;
            }

            if (restore) {
               hf2.f0(context, oldState);
            }

         }

      } else {
         delegate.resumeWith(result);
      }
   }

   /**
    * Searches the first size entries of array, which have to be sorted ascending. Returns the
    * index of a match, where any one of several equal entries may be found, or ~insertionPoint
    * when the key is absent. Example: {1, 3, 5} with size 3 and key 4 ends with low = 2 and
    * returns -3; key 0 returns -1.
    */
   public static final int binarySearchInt(int size, int key, int[] array) {
      int high = size - 1;
      int low = 0;

      while(low <= high) {
         // + binds tighter than >>>, so this is (low + high) >>> 1; the unsigned shift keeps the
         // midpoint right even if the sum overflows int.
         int mid = low + high >>> 1;
         int midValue = array[mid];
         if (midValue < key) {
            low = mid + 1;
            continue;
         }

         // Reached only with midValue >= key, so <= here means equal.
         if (midValue <= key) {
            return mid;
         }

         high = mid - 1;
      }

      // ~low equals -low - 1, which is always negative and so cannot be mistaken for a found
      // index.
      return ~low;
   }

   /**
    * Same search as binarySearchInt over a long array, with the same ~insertionPoint result when
    * the key is absent.
    */
   public static final int binarySearchLong(int size, long key, long[] array) {
      int high = size - 1;
      int low = 0;

      while(low <= high) {
         int mid = low + high >>> 1;
         long midValue = array[mid];
         if (midValue < key) {
            low = mid + 1;
            continue;
         }

         if (midValue <= key) {
            return mid;
         }

         high = mid - 1;
      }

      return ~low;
   }

   // Maps a DTS sync word to its frame type, 0 when unknown
   public static int classifyBoxType(final int syncWord) {
      // The eight listed words fall into four groups numbered 1 to 4. readDtsFrame acts on groups
      // 1 and 2 only, and any word not listed returns 0.
      switch(syncWord) {
      case 2147385345:
      case -25230976:
      case 536864768:
      case -14745368:
         return 1;
      case 1683496997:
      case 622876772:
         return 2;
      case 1078008818:
      case -233094848:
         return 3;
      case 1908687592:
      case -398277519:
         return 4;
      default:
         return 0;
      }
   }

   /**
    * Creates the single-thread executor on the first call and returns that same instance
    * afterwards. The method is synchronized on the class, so two first calls cannot each create
    * one.
    */
   public static synchronized Executor getBackgroundExecutor() {
      ExecutorService executor = backgroundExecutor;
      if (executor == null) {
         executor = Executors.newSingleThreadExecutor(new kb0("ExoPlayer:BackgroundExecutor", (byte) 1));
         backgroundExecutor = executor;
      }

      return executor;
   }

   /**
    * The first byte picks where the frame-size bits sit: -2, -1, 31 and any other value each read
    * a different set of bytes. header needs at least 10 bytes, since the -1 layout reads
    * header[9]. The field is 14 bits, made of 2, 8 and 4 bits, plus one; for -1 and 31 the count
    * is then scaled by 16/14.
    */
   public static int parseDtsFrameSize(final byte[] header) {
      byte first = header[0];
      boolean fourteenBit = false;
      int frameSize;
      if (first != -2) {
         if (first != -1) {
            if (first != 31) {
               int high = (header[5] & 3) << 12 | (header[6] & 255) << 4;
               // Example: header[5] & 3 = 0, header[6] = 0x10 and header[7] = 0x30 give high =
               // 0x100 and low bits 3, so frameSize is 0x103 + 1 = 260.
               frameSize = ((header[7] & 240) >> 4 | high) + 1;
            } else {
               int high = (header[6] & 3) << 12 | (header[7] & 255) << 4;
               frameSize = ((header[8] & 60) >> 2 | high) + 1;
               fourteenBit = true;
            }
         } else {
            int high = (header[7] & 3) << 12 | (header[6] & 255) << 4;
            frameSize = ((header[9] & 60) >> 2 | high) + 1;
            fourteenBit = true;
         }
      } else {
         int high = (header[4] & 3) << 12 | (header[7] & 255) << 4;
         frameSize = ((header[6] & 240) >> 4 | high) + 1;
      }

      // Integer arithmetic with the product formed first: 1400 becomes 1400 * 16 / 14 = 1600, with
      // no precision lost before the division.
      return fourteenBit ? frameSize * 16 / 14 : frameSize;
   }

   /**
    * Calls android.text.EmojiConsistency.getEmojiConsistencySet() by reflection, so the lookup can
    * fail at run time instead of at link time. The returned set itself is passed back, not a copy,
    * and only when every element is an int[]. A null result, any other element type or any
    * Throwable gives Collections.EMPTY_SET.
    */
   public static Set shuffleCopy() {
      try {
         Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
         if (result == null) {
            return Collections.EMPTY_SET;
         }

         Set set = (Set)result;
         Iterator iterator = set.iterator();
         // The loop stops at the first element that is not an int[], and that one element rejects
         // the whole set.
         do {
            if (!iterator.hasNext()) {
               return set;
            }
         } while(iterator.next() instanceof int[]);

         return Collections.EMPTY_SET;
      } catch (Throwable e) {
         return Collections.EMPTY_SET;
      }
   }

   /**
    * Truncates rather than rounds: 0.5 gives 127 and 0.999 gives 254. NaN fails both comparisons,
    * and (int) of NaN is 0.
    */
   public static int floatToAlpha(float fraction) {
      if (fraction <= 0.0F) {
         return 0;
      }

      if (fraction >= 1.0F) {
         return 255;
      }

      return (int)(fraction * 255.0F);
   }

   /**
    * Objects.equals makes a null mimeType simply return false. Only these two exact strings match,
    * so a type with a parameter, such as the ;profile=lbr form made by parseDtsHeader, does not.
    */
   public static boolean isDtsMimeType(final String mimeType) {
      return Objects.equals(mimeType, "audio/vnd.dts") || Objects.equals(mimeType, "audio/vnd.dts.hd");
   }

   /**
    * Wraps onDraw in an at0 element and chains it onto modifier through modifier.d.
    */
   public static final Modifier applyDrawModifier(Modifier modifier, n02 onDraw) {
      return modifier.d(new at0(onDraw));
   }

   /**
    * Wraps both arguments in one ox2 element and chains it onto modifier through modifier.d.
    */
   public static final Modifier applyClipModifier(Modifier modifier, kx2 first, nx2 second) {
      return modifier.d(new ox2(first, second));
   }

   /**
    * Returns an l10 over frame itself when the first byte is 127, 100, 64 or 113. Any other first
    * byte gets a copy, so the caller's array is left as it was. The copy may be byte-swapped and,
    * if its first byte is then 31, packed into a continuous bit stream before an l10 over it is
    * returned.
    */
   public static l10 toBitReader(final byte[] frame) {
      byte syncByte = frame[0];
      if (syncByte != 127 && syncByte != 100 && syncByte != 64 && syncByte != 113) {
         byte[] data = Arrays.copyOf(frame, frame.length);
         byte first = data[0];
         if (first == -2 || first == -1 || first == 37 || first == -14 || first == -24) {
            // Little-endian stream: swap each byte pair
            for(int index = 0; index < data.length - 1; index += 2) {
               byte temp = data[index];
               int next = index + 1;
               data[index] = data[next];
               data[next] = temp;
            }
         }

         l10 writer = new l10(data, data.length);
         // The test reads the copy after any swap, so a stream whose first byte only becomes 31
         // through swapping is packed too.
         if (data[0] == 31) {
            // 14-bit words are packed back together into a contiguous bit stream
            l10 reader = new l10(data, data.length);

            while(reader.b() >= 16) {
               reader.o(2);
               // Only the low 14 bits of the value are kept.
               int word = reader.g(14) & 0x3fff;
               // Each word is split across bytes: the current byte takes firstBits = min(8 -
               // writer.d, 14) of its top bits, whole bytes take 8 bits while more than 8 remain,
               // and the last byte takes the rest in its high bits. Example: writer.d = 3 gives
               // firstBits 5 and remaining 9, then one full byte of 8, then 1 bit shifted left by
               // 7.
               int firstBits = Math.min(8 - writer.d, 14);
               int bitOffset = writer.d;
               int lowBits = 8 - bitOffset - firstBits;
               byte[] buffer = writer.b;
               int byteOffset = writer.c;
               // The mask 65280 >> bitOffset | (1 << lowBits) - 1 keeps the bits before the write
               // position and those after the written run, clearing only the firstBits slots in
               // between. Example: bitOffset 3 and firstBits 5 give lowBits 0 and a mask of 0xE0
               // on the byte.
               byte masked = buffer[byteOffset] = (byte)((65280 >> bitOffset | (1 << lowBits) - 1) & buffer[byteOffset]);
               int remaining = 14 - firstBits;
               buffer[byteOffset] = (byte)(masked | word >>> remaining << lowBits);
               int position = byteOffset + 1;
               byte[] target;
               while(true) {
                  target = writer.b;
                  if (remaining <= 8) {
                     break;
                  }

                  target[position] = (byte)(word >>> remaining - 8);
                  remaining -= 8;
                  position++;
               }

               int shift = 8 - remaining;
               // The final byte keeps its low 8 - remaining bits and receives the word's last
               // remaining bits above them.
               target[position] = (byte)((word & (1 << remaining) - 1) << shift | (target[position] &= (1 << shift) - 1));
               writer.o(14);
               writer.a();
            }
         }

         writer.k(data.length, data);
         return writer;
      }

      return new l10(frame, frame.length);
   }

   // Number of channels described by a DTS speaker mask
   public static int countBits(int mask) {
      // Bits 0, 3, 4, 7, 8, 12 and 14 add one each, bits 1, 2, 5, 6, 9, 10, 11, 13 and 15 add two,
      // and bits above 15 are ignored. Example: mask 7 gives 1 + 2 + 2 = 5, and 0xFFFF gives 7 +
      // 18 = 25.
      int count;
      if ((mask & 1) != 0) {
         count = 1;
      } else {
         count = 0;
      }

      if ((mask & 2) != 0) {
         count += 2;
      }

      if ((mask & 4) != 0) {
         count += 2;
      }

      if ((mask & 8) != 0) {
         count++;
      }

      if ((mask & 16) != 0) {
         count++;
      }

      if ((mask & 32) != 0) {
         count += 2;
      }

      if ((mask & 64) != 0) {
         count += 2;
      }

      if ((mask & 128) != 0) {
         count++;
      }

      if ((mask & 256) != 0) {
         count++;
      }

      if ((mask & 512) != 0) {
         count += 2;
      }

      if ((mask & 1024) != 0) {
         count += 2;
      }

      if ((mask & 2048) != 0) {
         count += 2;
      }

      if ((mask & 4096) != 0) {
         count++;
      }

      if ((mask & 8192) != 0) {
         count += 2;
      }

      if ((mask & 16384) != 0) {
         count++;
      }

      return (mask & 32768) != 0 ? count + 2 : count;
   }

   /**
    * Takes the high 32 bits of s60.a(color, f70.e), which is where packColor's 8-bit path places
    * the ARGB int.
    */
   public static final int colorToArgb(long color) {
      return (int)(s60.a(color, f70.e) >>> 32);
   }

   /**
    * Places the ARGB int in the high 32 bits; the sign extension from the cast is shifted out, and
    * the low 32 bits are zero. Example: 0xFF336699 becomes 0xFF33669900000000.
    */
   public static final long intToColorLong(int argb) {
      return (long)argb << 32;
   }

   /**
    * Each component is masked to 8 bits and alpha is forced to 0xFF through -16777216. Example:
    * (255, 128, 0) gives 0xFFFF8000 before the shift, and a red of 300 keeps only its low 8 bits,
    * 44.
    */
   public static long argbToColorLong(int red, int green, int blue) {
      return intToColorLong((red & 255) << 16 | -16777216 | (green & 255) << 8 | blue & 255);
   }

   /**
    * Same shift as intToColorLong for a long input: only the low 32 bits of color survive, and
    * they land in the high half. The UI methods below pass theme colors through this before use.
    */
   public static final long toShiftedLong(long color) {
      return color << 32;
   }

   /**
    * Reads length bytes. When they begin with a group-1 sync word, it jumps past that frame to the
    * sync word that follows. When a group-2 word is then present and its header fits,
    * parseDtsHeader supplies a mime type, the plain HD type when it gives null, and format is
    * rebuilt with it. Every shortfall, a failed read included, returns format unchanged, and a zb3
    * from parseDtsHeader propagates.
    */
   public static bb1 readDtsFrame(o21 input, int length, bb1 format) throws zb3 {
      yb3 buffer = new yb3(length);
      if (input.c(buffer.a, 0, length, true)) {
         input.h();
         int syncWord = buffer.i();
         // A group-1 frame is skipped by the size from parseDtsFrameSize. buffer.c_2 must be at
         // least frameSize + 4, for example 264 for a 260-byte frame, or format is returned as it
         // is.
         if (classifyBoxType(syncWord) == 1) {
            if (buffer.a() < 10) {
               return format;
            }

            byte[] header = new byte[10];
            buffer.k(header, 0, 10);
            int frameSize = parseDtsFrameSize(header);
            if (frameSize <= 0 || buffer.c_2 < frameSize + 4) {
               return format;
            }

            buffer.N(frameSize);
            syncWord = buffer.i();
         }

         if (classifyBoxType(syncWord) == 2 && buffer.a() >= 7) {
            // buffer.N(position) puts back the position saved before the 7-byte copy, so the copy
            // of headerSize bytes below starts at the same place.
            int position = buffer.b;
            byte[] header = new byte[7];
            buffer.k(header, 0, 7);
            buffer.N(position);
            l10 reader = toBitReader(header);
            reader.o(42);
            // reader.o(42) runs first; the width passed to reader.g is 12 when reader.f() is true
            // and 8 otherwise, and one is added to the result.
            int headerSize = reader.g(reader.f() ? 12 : 8) + 1;
            if (headerSize > 0 && buffer.a() >= headerSize) {
               byte[] headerBytes = new byte[headerSize];
               buffer.k(headerBytes, 0, headerSize);
               String mimeType = parseDtsHeader(headerBytes).a;
               if (mimeType == null) {
                  mimeType = "audio/vnd.dts.hd";
               }

               // When the mime type already matches, the very same format instance is returned; a
               // new bb1 is built only when it differs.
               if (Objects.equals(format.p, mimeType)) {
                  return format;
               }

               ab1 builder = format.a();
               builder.o = vn2.m(mimeType);
               return new bb1(builder);
            }
         }
      }

      return format;
   }

   /**
    * Walks a header through the l10 from toBitReader and returns an rx0 of channel count,
    * duration, mime type, sample rate and frame size. Many fields only feed reader.o, but their
    * widths depend on earlier flags, so every reader call must stay in this order. Headers without
    * static fields yield channel count -1, a null mime type and fixed constants for rate and
    * duration. Several presentations or assets, coding mode 3 and clock code 3 throw zb3.
    */
   public static rx0 parseDtsHeader(final byte[] header) throws zb3 {
      l10 reader = toBitReader(header);
      reader.o(40);
      int extensionIndex = reader.g(2);
      int frameSizeBits;
      int headerSizeBits;
      // One flag picks both widths, 20 and 12 when set and 16 and 8 when clear. The second width
      // is used right away; the first serves the frame size here and is passed to reader.o again
      // after the static block.
      if (!reader.f()) {
         frameSizeBits = 16;
         headerSizeBits = 8;
      } else {
         frameSizeBits = 20;
         headerSizeBits = 12;
      }

      reader.o(headerSizeBits);
      int frameSize = reader.g(frameSizeBits) + 1;
      boolean staticFieldsPresent = reader.f();
      int clockCode;
      int frameDuration;
      boolean mixMetadataEnabled;
      int[] mixOutChannelCounts;
      if (staticFieldsPresent) {
         clockCode = reader.g(2);
         // Three bits plus one, times 512: values 0 to 7 give 512 to 4096.
         frameDuration = (reader.g(3) + 1) * 512;
         if (reader.f()) {
            reader.o(36);
         }

         int presentationCount = reader.g(3) + 1;
         int assetCount = reader.g(3) + 1;
         // Anything other than exactly one presentation and one asset throws before any channel
         // data is looked at.
         if (presentationCount != 1 || assetCount != 1) {
            throw zb3.createForUnsupportedContainerFeature("Multiple audio presentations or assets not supported");
         }

         // The mask width is extensionIndex + 1, and each set bit in the mask adds one reader.o(8)
         // call.
         int maskBits = extensionIndex + 1;
         int activeMask = reader.g(maskBits);

         for(int index = 0; index < maskBits; ++index) {
            if ((activeMask >> index & 1) == 1) {
               reader.o(8);
            }
         }

         mixMetadataEnabled = reader.f();
         if (mixMetadataEnabled) {
            reader.o(2);
            // + binds before <<, so the width is (value + 1) * 4, that is 4, 8, 12 or 16.
            int mixMaskBits = reader.g(2) + 1 << 2;
            int mixOutCount = reader.g(2) + 1;
            mixOutChannelCounts = new int[mixOutCount];

            for(int index = 0; index < mixOutCount; ++index) {
               // Each mask becomes a channel count through countBits; these counts set the widths
               // in the mix-out loops further down.
               mixOutChannelCounts[index] = countBits(reader.g(mixMaskBits));
            }
         } else {
            mixOutChannelCounts = null;
         }
      } else {
         mixMetadataEnabled = false;
         frameDuration = 0;
         clockCode = -1;
         mixOutChannelCounts = null;
      }

      // reader.o gets the frame-size width again and then 12, on both paths.
      reader.o(frameSizeBits);
      reader.o(12);
      int sampleRate;
      int channelCount;
      String mimeType;
      if (staticFieldsPresent) {
         if (reader.f()) {
            reader.o(4);
         }

         if (reader.f()) {
            reader.o(24);
         }

         if (reader.f()) {
            reader.p(reader.g(10) + 1);
         }

         reader.o(5);
         // The table has 16 entries, matching the 4-bit index passed here.
         sampleRate = extendedSampleRateTable[reader.g(4)];
         channelCount = reader.g(8) + 1;
         boolean hasStereoDownmix;
         boolean hasSixChannelDownmix;
         if (reader.f()) {
            // The stereo flag is read only when there are more than 2 channels and the six-channel
            // flag only when there are more than 6; otherwise each is false without a reader.f()
            // call.
            if (channelCount > 2) {
               hasStereoDownmix = reader.f();
            } else {
               hasStereoDownmix = false;
            }

            hasSixChannelDownmix = channelCount > 6 ? reader.f() : false;
            int speakerMaskBits;
            if (reader.f()) {
               // + binds before << again, giving widths of 4, 8, 12 or 16; with the flag clear the
               // width is 0, and the remap masks then come from reader.g(0).
               speakerMaskBits = reader.g(2) + 1 << 2;
               reader.o(speakerMaskBits);
            } else {
               speakerMaskBits = 0;
            }

            int remapSetCount = reader.g(3);
            int[] remapMasks = new int[remapSetCount];

            for(int index = 0; index < remapSetCount; ++index) {
               remapMasks[index] = reader.g(speakerMaskBits);
            }

            // Each remap set reads a code width of reader.g(5) + 1, then one code per speaker
            // counted by countBits; each code's set bits times 5 go to reader.o.
            for(int index = 0; index < remapSetCount; ++index) {
               int speakers = countBits(remapMasks[index]);
               int codeBits = reader.g(5) + 1;

               for(int speaker = 0; speaker < speakers; ++speaker) {
                  reader.o(Integer.bitCount(reader.g(codeBits)) * 5);
               }
            }
         } else {
            reader.o(3);
            hasStereoDownmix = false;
            hasSixChannelDownmix = false;
         }

         boolean drcPresent = reader.f();
         if (drcPresent) {
            reader.o(8);
         }

         if (reader.f()) {
            reader.o(5);
         }

         // This reader.o(8) depends on two flags read earlier, drcPresent and hasStereoDownmix, so
         // both have to be read before it.
         if (drcPresent && hasStereoDownmix) {
            reader.o(8);
         }

         // mixOutChannelCounts is non-null whenever mixMetadataEnabled is true, because both are
         // set in the same branch, so the loops below can use its length directly.
         if (mixMetadataEnabled && reader.f()) {
            reader.o(7);
            if (reader.g(2) < 3) {
               reader.o(3);
            } else {
               reader.o(8);
            }

            boolean perChannelScale = reader.f();
            int mixOutLength = mixOutChannelCounts.length;

            for(int index = 0; index < mixOutLength; ++index) {
               int channels = mixOutChannelCounts[index];
               if (perChannelScale) {
                  reader.o(channels * 6);
               } else {
                  reader.o(6);
               }
            }

            // Lists the layouts that are mixed out: the main channel count first, then 6 and 2
            // when those flags were set. Example: 8 channels with both flags give {8, 6, 2} and
            // downmixCount 3.
            int[] downmixChannelCounts = new int[3];
            downmixChannelCounts[0] = channelCount;
            int downmixCount;
            if (hasSixChannelDownmix) {
               downmixChannelCounts[1] = 6;
               downmixCount = 2;
            } else {
               downmixCount = 1;
            }

            if (hasStereoDownmix) {
               downmixChannelCounts[downmixCount] = 2;
               downmixCount++;
            }

            int mixOutTotal = mixOutChannelCounts.length;

            for(int index = 0; index < mixOutTotal; ++index) {
               int mixOutChannels = mixOutChannelCounts[index];

               for(int downmix = 0; downmix < downmixCount; ++downmix) {
                  int channels = downmixChannelCounts[downmix];

                  for(int channel = 0; channel < channels; ++channel) {
                     // For each channel of each layout, the width of the mask read here is the
                     // mix-out layout's channel count, and its set bits times 6 go to reader.o.
                     reader.o(Integer.bitCount(reader.g(mixOutChannels)) * 6);
                  }
               }
            }
         }

         // Mode 0 is HD unless bit 8 (value 256) of the next 12 bits is set, mode 1 is HD, mode 2
         // is the lbr profile and mode 3 throws.
         int codingMode = reader.g(2);
         mimeType = "audio/vnd.dts.hd";
         if (codingMode != 0) {
            if (codingMode != 1) {
               if (codingMode != 2) {
                  throw zb3.createForMalformedContainer("Unsupported coding mode in DTS HD header: " + codingMode, (Throwable)null);
               }

               mimeType = "audio/vnd.dts.hd;profile=lbr";
            }
         } else if ((reader.g(12) & 256) != 0) {
            mimeType = "audio/vnd.dts.hd;profile=lbr";
         }
      } else {
         // Without static fields the caller gets channel count -1 and a null mime type, which
         // readDtsFrame replaces with the plain HD type.
         sampleRate = -2147483647;
         mimeType = null;
         channelCount = -1;
      }

      long durationUs;
      if (staticFieldsPresent) {
         int clockRate;
         // Clock codes 0, 1 and 2 map to 32000, 44100 and 48000; code 3 throws.
         if (clockCode != 0) {
            if (clockCode != 1) {
               if (clockCode != 2) {
                  throw zb3.createForMalformedContainer("Unsupported reference clock code in DTS HD header: " + clockCode, (Throwable)null);
               }

               clockRate = 48000;
            } else {
               clockRate = 44100;
            }
         } else {
            clockRate = 32000;
         }

         long clocks = frameDuration;
         long rate = clockRate;
         // durationUs comes from i75.U with frameDuration, 1000000 and the clock rate, rounding
         // down.
         durationUs = i75.U(clocks, 1000000L, rate, RoundingMode.DOWN);
      } else {
         durationUs = -9223372036854775807L;
      }

      return new rx0(channelCount, durationUs, mimeType, sampleRate, frameSize);
   }

   /**
    * Reads the first 64 KiB once and tries each layout in turn, returning the first non-null text:
    * ID3 at the start, a FLAC comment block, an Ogg comment packet, the MP4 box tree through
    * xp2.a, and finally an APE footer near the end. A layout that is recognized but yields nothing
    * lets the next one run. IOExceptions from reads reach the caller.
    */
   public static String readMediaTitle(RandomAccessFile file) throws IOException {
      long length = file.length();
      // Math.min keeps the int cast in range for very large files: at most 65536 bytes are
      // requested.
      byte[] head = t31.l(file, 0L, (int)Math.min(length, 65536L));
      // When t31.n("ID3", head) holds, the tag is walked; a tag that gives no text leaves the FLAC
      // and later checks to run.
      if (t31.n("ID3", head)) {
         byte[] tagHeader = t31.l(file, 0L, 10);
         String id3Text;
         id3: {
            if (t31.n("ID3", tagHeader) && tagHeader.length >= 10) {
               byte version = tagHeader[3];
               // Only versions 2, 3 and 4 are walked; any other version ends the ID3 attempt with
               // null.
               if (version >= 2 && version <= 4) {
                  byte tagFlags = tagHeader[5];
                  // The tag end is the size from t31.o(6, tagHeader) plus the 10 header bytes,
                  // capped at the file length so the frame loop never looks beyond the file.
                  long tagEnd = t31.o(6, tagHeader) + 10L;
                  if (tagEnd > length) {
                     tagEnd = length;
                  }

                  long frameStart;
                  // An extended header is handled only from version 3 on and only with flag 0x40.
                  // Version 3 adds 4 to t31.c(0, ...), version 4 uses t31.o(0, ...) as it is, and
                  // a negative size counts as 0.
                  if (version >= 3 && (tagFlags & 0x40) != 0) {
                     // Skip the extended header
                     byte[] extendedHeader = t31.l(file, 10L, 6);
                     if (extendedHeader.length < 6) {
                        id3Text = null;
                        break id3;
                     }

                     int extendedSize;
                     if (version == 3) {
                        extendedSize = t31.c(0, extendedHeader) + 4;
                     } else {
                        extendedSize = t31.o(0, extendedHeader);
                     }

                     frameStart = (extendedSize < 0 ? 0 : extendedSize) + 10L;
                  } else {
                     frameStart = 10L;
                  }

                  int idLength;
                  if (version == 2) {
                     idLength = 3;
                  } else {
                     idLength = 4;
                  }

                  // Version 2 frame headers are a 3-byte id and 3-byte size with no flags, 6 bytes
                  // in all. Versions 3 and 4 use 4 plus 4 plus 2 flag bytes, 10 in all, and
                  // flagsOffset points at those flag bytes.
                  int flagsOffset = (version == 2 ? 3 : 4) + idLength;
                  int frameHeaderSize = flagsOffset + (version == 2 ? 0 : 2);
                  boolean unsynchronized = (tagFlags & 0x80) != 0;

                  while(true) {
                     // Each pass needs a whole frame header before tagEnd. The loop ends on a
                     // short read, on a blank id or one that contains '\0', on a
                     // size of 0 or less, or on a frame that would run past tagEnd.
                     long dataStart = frameHeaderSize + frameStart;
                     if (dataStart > tagEnd) {
                        break;
                     }

                     byte[] frameHeader = t31.l(file, frameStart, frameHeaderSize);
                     if (frameHeader.length < frameHeaderSize) {
                        break;
                     }

                     Charset charset = StandardCharsets.ISO_8859_1;
                     String frameId = u12.r(charset, frameHeader, 0, idLength, charset);
                     if (StringsKt.isBlank(frameId) || StringsKt.contains(frameId, '\0', false)) {
                        break;
                     }

                     int frameSize;
                     if (version != 2) {
                        frameSize = version != 4 ? t31.c(4, frameHeader) : t31.o(4, frameHeader);
                     } else {
                        // Version 2 stores a 24-bit big-endian size in bytes 3 to 5. Example: 00
                        // 01 00 gives 256.
                        frameSize = (frameHeader[3] & 0xff) << 16 | (frameHeader[4] & 0xff) << 8 | frameHeader[5] & 0xff;
                     }

                     if (frameSize <= 0) {
                        break;
                     }

                     // frameStart moves to the next header before the id check, so frames whose
                     // ids are not in wm1.a are stepped over without being read.
                     frameStart = frameSize + dataStart;
                     if (frameStart > tagEnd) {
                        break;
                     }

                     if (wm1.a.contains(frameId)) {
                        byte[] frameData = t31.l(file, dataStart, frameSize);
                        if (frameData.length < frameSize) {
                           break;
                        }

                        int frameFlags = version >= 3 ? (frameHeader[flagsOffset] & 0xff) << 8 | frameHeader[flagsOffset + 1] & 0xff : 0;
                        // wm1.a is applied when the tag-wide flag 0x80 is set or, for version 4
                        // only, when the frame's flag value 2 is set.
                        if (unsynchronized || version == 4 && (frameFlags & 2) != 0) {
                           frameData = wm1.a(frameData);
                        }

                        id3Text = wm1.b(frameData);
                        if (id3Text != null) {
                           // A blank text counts as absent, so the walk goes on
                           // to later frames.
                           if (StringsKt.isBlank(id3Text)) {
                              id3Text = null;
                           }

                           if (id3Text != null) {
                              break id3;
                           }
                        }
                     }
                  }
               }
            }

            // Frame-loop exits and unsupported versions all reach this line, leaving the ID3
            // result null.
            id3Text = null;
         }

         if (id3Text != null) {
            return id3Text;
         }
      }

      // FLAC needs the first four bytes of head to equal fLaC. The loop compares them one at a
      // time and enters the block walk only after all four match.
      if (head.length >= 4) {
         int index = 0;
         while(true) {
            if (index >= 4) {
               // FLAC: walk the metadata blocks looking for the comment block
               long blockStart = 4L;
               String flacText;
               while(true) {
                  // Each block header is 4 bytes: the top bit of the first byte marks the last
                  // block, its low 7 bits give the type, and the next three bytes a 24-bit
                  // big-endian size. Example: 84 00 01 00 is the last block, type 4, size 256.
                  long dataStart = blockStart + 4L;
                  if (dataStart <= length) {
                     byte[] blockHeader = t31.l(file, blockStart, 4);
                     if (blockHeader.length >= 4) {
                        byte typeByte = blockHeader[0];
                        boolean lastBlock = (typeByte & 0x80) != 0;
                        int blockType = typeByte & 0x7f;
                        int sizeHigh = (blockHeader[1] & 0xff) << 16 | (blockHeader[2] & 0xff) << 8;
                        int blockSize = blockHeader[3] & 0xff | sizeHigh;
                        // A type-4 block is read whole and handed to pa5.a, and its result ends
                        // the FLAC walk even when it is null.
                        if (blockType == 4) {
                           flacText = pa5.a(t31.l(file, dataStart, blockSize));
                           break;
                        }

                        // A zero size or the last-block flag stops the walk; without the size test
                        // a zero-size block would be read again at the same offset forever.
                        if (blockSize > 0 && !lastBlock) {
                           blockStart = blockSize + dataStart;
                           continue;
                        }
                     }
                  }

                  flacText = null;
                  break;
               }

               if (flacText != null) {
                  return flacText;
               }

               break;
            }

            if (head[index] != (byte)"fLaC".charAt(index)) {
               break;
            }

            index++;
         }
      }

      int ftypOffset = -1;
      if (head.length >= 4) {
         int index = 0;
         while(true) {
            if (index >= 4) {
               // Ogg: look for the comment header marker in the first bytes
               int lastStart = head.length - 7;
               int commentOffset;
               search: {
                  if (lastStart >= 0) {
                     commentOffset = 0;
                     scan:
                     while(true) {
                        int matched = 0;
                        while(true) {
                           if (matched >= 7) {
                              break search;
                           }

                           // Compares the 7 bytes of ob3.i at commentOffset and moves one byte on
                           // after the first mismatch, until lastStart has been tried.
                           if (head[commentOffset + matched] != ob3.i[matched]) {
                              if (commentOffset != lastStart) {
                                 commentOffset++;
                                 break;
                              }

                              break scan;
                           }

                           matched++;
                        }
                     }
                  }

                  commentOffset = -1;
               }

               byte[] commentData;
               if (commentOffset < 0) {
                  commentData = null;
               } else {
                  // Everything after the 7 matched bytes up to the end of head goes to pa5.a, so
                  // only comment data inside the first 64 KiB is seen.
                  commentData = ArraysKt.copyOfRange(head, commentOffset + 7, head.length);
               }

               String oggText;
               if (commentData != null) {
                  oggText = pa5.a(commentData);
               } else {
                  oggText = null;
               }

               if (oggText != null) {
                  return oggText;
               }

               break;
            }

            if (head[index] != (byte)"OggS".charAt(index)) {
               break;
            }

            index++;
         }
      }

      // The ftyp scan covers only offsets at which all four bytes fit inside the first 64 bytes of
      // head; the outer Math.min repeats head.length and changes nothing.
      int scanEnd = Math.min(Math.min(head.length, 64), head.length) - 4;
      int start = 0;
      ftyp:
      while(start <= scanEnd) {
         for(int offset = 0; offset < 4; offset++) {
            if (head[start + offset] != (byte)"ftyp".charAt(offset)) {
               start++;
               continue ftyp;
            }
         }

         ftypOffset = start;
         break;
      }

      if (ftypOffset >= 0) {
         String mp4Text;
         // A second, separate 64-byte read has to give t31.i a result of exactly 4 before xp2.a
         // walks the file from offset 0 to length.
         if (t31.i("ftyp", t31.l(file, 0L, (int)Math.min(length, 64L))) != 4) {
            mp4Text = null;
         } else {
            mp4Text = xp2.a(file, 0L, length, 0);
         }

         if (mp4Text != null) {
            return mp4Text;
         }
      }

      String apeText;
      // The APE marker is looked for in the last 32 bytes and, failing that, in the 32 bytes that
      // start 64 before the end. A found offset is added to its window start before ob3.N reads
      // from there.
      if (length >= 32L) {
         long footerStart = length - 32L;
         int footerOffset = t31.i("APETAGEX", t31.l(file, Math.max(0L, footerStart), 32));
         if (footerOffset >= 0) {
            apeText = ob3.N(file, footerStart + footerOffset);
         } else {
            long altStart = length - 64L;
            int altOffset = t31.i("APETAGEX", t31.l(file, Math.max(0L, altStart), 32));
            if (altOffset >= 0) {
               apeText = ob3.N(file, Math.max(0L, altStart) + altOffset);
            } else {
               apeText = null;
            }
         }
      } else {
         apeText = null;
      }

      if (apeText != null) {
         return apeText;
      }

      return null;
   }

   /**
    * foreground is first moved into background's color space through s60.a and s60.e, then laid
    * over background with the standard over formula. Example: foreground (1, 0, 0) at alpha 0.5
    * over opaque (0, 0, 1) gives alpha 1 and components (0.5, 0, 0.5).
    */
   public static final long compositeOver(long foreground, long background) {
      long converted = s60.a(foreground, s60.e(background));
      float backgroundAlpha = s60.c(background);
      float foregroundAlpha = s60.c(converted);
      float remaining = 1.0F - foregroundAlpha;
      // alpha = backgroundAlpha * (1 - foregroundAlpha) + foregroundAlpha. When both alphas are 0
      // the result is 0, and every channel is then set to 0 instead of dividing by zero.
      float alpha = backgroundAlpha * remaining + foregroundAlpha;
      float foregroundRed = s60.g(converted);
      float backgroundRed = s60.g(background);
      // Each channel is weighted by its alpha and divided by the result alpha, so the output is
      // not premultiplied.
      float red = alpha == 0.0F ? 0.0F : (backgroundRed * backgroundAlpha * remaining + foregroundRed * foregroundAlpha) / alpha;
      float foregroundGreen = s60.f(converted);
      float backgroundGreen = s60.f(background);
      float green = alpha == 0.0F ? 0.0F : (backgroundGreen * backgroundAlpha * remaining + foregroundGreen * foregroundAlpha) / alpha;
      float foregroundBlue = s60.d(converted);
      float backgroundBlue = s60.d(background);
      // The result goes through packColorRgba, which does not clamp the components, in the
      // background's color space.
      return packColorRgba(red, green, alpha != 0.0F ? (backgroundBlue * backgroundAlpha * remaining + foregroundBlue * foregroundAlpha) / alpha : 0.0F, alpha, s60.e(background));
   }

   /**
    * Both colors move into f70.x before mixing, and the mixed color is moved into the space taken
    * from stop through s60.e; swapping start and stop therefore changes the output space as well
    * as the direction.
    */
   public static final long lerpColor(long start, float fraction, long stop) {
      p63 interpolationSpace = f70.x;
      long startConverted = s60.a(start, interpolationSpace);
      long stopConverted = s60.a(stop, interpolationSpace);
      float startAlpha = s60.c(startConverted);
      float startFirst = s60.g(startConverted);
      float startSecond = s60.f(startConverted);
      float startThird = s60.d(startConverted);
      float stopAlpha = s60.c(stopConverted);
      float stopFirst = s60.g(stopConverted);
      float stopSecond = s60.f(stopConverted);
      float stopThird = s60.d(stopConverted);
      // fraction is clamped to 0..1 first: -0.5 acts as 0 and 2 as 1. NaN fails both comparisons
      // and reaches b32.t unchanged.
      if (fraction < 0.0F) {
         fraction = 0.0F;
      }

      if (fraction > 1.0F) {
         fraction = 1.0F;
      }

      return s60.a(packColorRgba(b32.t(startFirst, stopFirst, fraction), b32.t(startSecond, stopSecond, fraction), b32.t(startThird, stopThird, fraction), b32.t(startAlpha, stopAlpha, fraction), interpolationSpace), s60.e(stop));
   }

   /**
    * Scans an XMP packet for yo2 items and a presentation timestamp. Items come either from an
    * rdf:Description with flag 1 and an offset key, or from a Container:Directory or
    * GContainer:Directory, and whichever comes last replaces earlier ones. The result is null when
    * no items remain. Every exception, including NumberFormatException from a badly formed number,
    * is rethrown unchanged through sneakyThrow.
    */
   public static di1 parseMotionPhotoXmp(String xml) throws XmlPullParserException, zb3 {
      try {
         XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
         parser.setInput(new StringReader(xml));
         parser.next();
         // The first element reached has to match x:xmpmeta; otherwise a malformed-container zb3
         // is thrown.
         if (!c32.K(parser, "x:xmpmeta")) {
            throw zb3.createForMalformedContainer("Couldn't find xmp metadata", null);
         }

         AbstractCollection items = cs3.u;
         // This fixed constant stays the timestamp unless a usable one is found below.
         long presentationTimestampUs = -9223372036854775807L;
         do {
            parser.next();
            if (c32.K(parser, "rdf:Description")) {
               int offsetIndex = 0;
               int keyIndex = 0;
               description:
               while(true) {
                  // A Description carrying none of the four flag keys ends parsing with null, even
                  // if a directory would follow later.
                  if (keyIndex >= 4) {
                     return null;
                  }

                  String motionPhotoFlag = c32.D(parser, motionPhotoKeys[keyIndex]);
                  if (motionPhotoFlag != null) {
                     // A flag other than 1 also returns null, and a flag that is not a number
                     // throws NumberFormatException.
                     if (Integer.parseInt(motionPhotoFlag) == 1) {
                        int timestampIndex = 0;
                        while(true) {
                           if (timestampIndex < 4) {
                              String timestamp = c32.D(parser, motionPhotoTimestampKeys[timestampIndex]);
                              if (timestamp == null) {
                                 timestampIndex++;
                                 continue;
                              }

                              // The first timestamp key present wins; a value of -1 leaves the
                              // fixed constant, exactly like a missing key.
                              presentationTimestampUs = Long.parseLong(timestamp);
                              if (presentationTimestampUs != -1L) {
                                 break;
                              }
                           }

                           presentationTimestampUs = -9223372036854775807L;
                           break;
                        }

                        for(; offsetIndex < 2; offsetIndex++) {
                           String offset = c32.D(parser, microVideoOffsetKeys[offsetIndex]);
                           if (offset != null) {
                              long videoOffset = Long.parseLong(offset);
                              // The micro-video form yields two yo2 entries: image/jpeg with 0 and
                              // 0, and video/mp4 with the parsed offset and 0.
                              items = un1.o(new yo2("image/jpeg", 0L, 0L), new yo2("video/mp4", videoOffset, 0L));
                              break description;
                           }
                        }

                        // A flagged Description without any offset key resets items to cs3.u and
                        // lets the scan continue.
                        items = cs3.u;
                        break;
                     }

                     return null;
                  }

                  keyIndex++;
               }
            } else if (c32.K(parser, "Container:Directory")) {
               items = parseContainerItems(parser, "Container", "Item");
            } else if (c32.K(parser, "GContainer:Directory")) {
               items = parseContainerItems(parser, "GContainer", "GContainerItem");
            }
         } while(!c32.G(parser, "x:xmpmeta"));

         // The timestamp goes out with whatever items were collected last, even when they came
         // from a directory rather than the Description.
         if (!items.isEmpty()) {
            return new di1(items, presentationTimestampUs);
         }

         return null;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Collects one yo2 per item element until the closing directory tag, using namespace for
    * element names and itemPrefix for the keys read from each item. Length and Padding default to
    * 0 when absent. An item missing Mime or Semantic discards everything gathered so far and
    * returns cs3.u.
    */
   public static cs3 parseContainerItems(XmlPullParser parser, String namespace, String itemPrefix) throws IOException, XmlPullParserException {
      qn1 builder = un1.i();
      String itemTag = namespace.concat(":Item");
      String directoryTag = namespace.concat(":Directory");
      do {
         parser.next();
         if (c32.K(parser, itemTag)) {
            String mimeKey = itemPrefix.concat(":Mime");
            String semanticKey = itemPrefix.concat(":Semantic");
            String lengthKey = itemPrefix.concat(":Length");
            String paddingKey = itemPrefix.concat(":Padding");
            String mime = c32.D(parser, mimeKey);
            String semantic = c32.D(parser, semanticKey);
            String lengthValue = c32.D(parser, lengthKey);
            String paddingValue = c32.D(parser, paddingKey);
            if (mime == null || semantic == null) {
               return cs3.u;
            }

            builder.c(new yo2(mime, lengthValue != null ? Long.parseLong(lengthValue) : 0L, paddingValue != null ? Long.parseLong(paddingValue) : 0L));
         }
      } while(!c32.G(parser, directoryTag));

      return builder.f();
   }

   /**
    * Lays out a row holding a weighted column with title and subtitle, followed by an 18-sized
    * circle. selected switches the colors, the row's border width (1.5 against 1.0), the tint
    * alpha (0.14 against 0.05) and the circle's border width (5 against 1.5).
    */
   public static final void optionCard(String title, String subtitle, boolean selected, Function0 onClick, ComposerImpl composer, int changed) {
      composer.b0(2088958494);
      // Each argument gets a 3-bit slot starting at bit 1: title 2 or 4, subtitle 16 or 32,
      // selected 128 or 256, onClick 1024 or 2048, chosen through composer.g, h or i and ORed onto
      // changed.
      int dirty = changed | (composer.g(title) ? 4 : 2) | (composer.g(subtitle) ? 32 : 16) | (composer.h(selected) ? 256 : 128) | (composer.i(onClick) ? 2048 : 1024);
      // (dirty & 0x493) != 1170 is false only when bit 0 is clear and all four slots hold their
      // low code: 1170 = 2 + 16 + 128 + 1024. When composer.S returns false, composer.V() runs
      // instead of the body.
      if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
         ThemeColors colors = (ThemeColors)composer.k(e10.a);
         long textColor = colors.c;
         long secondaryColor = colors.d;
         long accentColor = colors.a;
         long titleColor = toShiftedLong(textColor);
         long subtitleColor = toShiftedLong(secondaryColor);
         eo2 modifier = eo2.a;
         Modifier clipped = tx3.v(qd4.c(modifier, 1.0F), by3.b(14.0F));
         Modifier border;
         if (selected) {
            border = g41.g(modifier, 1.5F, s60.b(toShiftedLong(accentColor), 0.72F), by3.b(14.0F));
         } else {
            border = g41.g(modifier, 1.0F, s60.b(toShiftedLong(textColor), 0.12F), by3.b(14.0F));
         }

         Modifier rowModifier = h75.S(uk2.T(withShadow(clipped.d(border), selected ? s60.b(toShiftedLong(accentColor), 0.14F) : s60.b(toShiftedLong(textColor), 0.05F), jb.y), false, null, onClick, 15),
               14.0F, 12.0F);
         us verticalAlignment = s31.A;
         MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(yf5.a, verticalAlignment, composer, 48);
         // Each composer.d0() in this method is matched by one later composer.q(true). Between
         // them, composer.l(nodeFactory) runs when composer.S is true and composer.m0() otherwise,
         // followed by the setters for measure policy, local map, key and modifier. The row opens
         // first and closes last, with the column opened and closed inside it.
         int compositeKey = Long.hashCode(composer.T);
         LocalsMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = yf5.L(composer, rowModifier);
         composer.d0();
         boolean inserting = composer.S;
         Function0 nodeFactory = LayoutNodes.CONSTRUCTOR;
         if (inserting) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
         Updater.set(setMeasurePolicy, composer, rowPolicy);
         Function2 setLocalMap = NodeSetters.setLocals;
         Updater.set(setLocalMap, composer, localMap);
         Integer keyValue = compositeKey;
         Function2 setCompositeKey = NodeSetters.setKeyHash;
         Updater.set(setCompositeKey, composer, keyValue);
         Function2 applyKey = NodeSetters.applyKeyHash;
         Updater.applyKeyHash(composer, applyKey);
         Function2 setModifier = NodeSetters.setModifier;
         Updater.set(setModifier, composer, materialized);
         yy1 weight = new yy1(1.0F, true);
         MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(yf5.c_2, s31.C, composer, 0);
         int columnKey = Long.hashCode(composer.T);
         LocalsMap columnLocals = composer.currentCompositionLocalMap();
         Modifier columnModifier = yf5.L(composer, weight);
         composer.d0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Updater.set(setMeasurePolicy, composer, columnPolicy);
         Updater.set(setLocalMap, composer, columnLocals);
         Updater.setCompositeKeyHash(columnKey, composer, setCompositeKey, composer, applyKey);
         Updater.set(setModifier, composer, columnModifier);
         hy0 typography = z45.a;
         // dirty & 0xe hands title's slot on as slot 0 of the text call.
         TextComposable.Text(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((x45)composer.consume(typography)).j, composer, dirty & 0xe, 0,
               131066);
         oy4 subtitleStyle = ((x45)composer.k(typography)).o;
         // dirty >> 3 & 0xe moves subtitle's slot into slot 0 for this call, and 0x30 is ORed in.
         TextComposable.Text(subtitle, h75.V(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle,
               composer, dirty >> 3 & 0xe | 0x30, 0, 131064);
         // Closes the column, so the circle that follows is a child of the row.
         composer.q(true);
         Modifier indicatorSize = qd4.i(modifier, 18.0F);
         ay3 circle = by3.a;
         ju.a(g41.g(tx3.v(indicatorSize, circle), selected ? 5.0F : 1.5F, selected ? toShiftedLong(accentColor) : s60.b(toShiftedLong(secondaryColor), 0.55F), circle), composer, 0);
         composer.q(true);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         // When composer.u() returns a scope, an h00 built from the same arguments is stored in
         // its d field; every UI method below ends in the same way.
         scope.d = new h00(changed, onClick, title, subtitle, selected);
      }
   }

   /**
    * Hands all three arguments to qs1.f; dirty & 0x3fe passes slot bits 1 to 9, covering title,
    * checked and onClick, without bit 0.
    */
   public static final void toggleItem(String title, boolean checked, Function0 onClick, ComposerImpl composer, int changed) {
      composer.b0(1829797965);
      int dirty = (composer.g(title) ? 4 : 2) | changed | (composer.h(checked) ? 32 : 16) | (composer.i(onClick) ? 256 : 128);
      // 0x93 and 146 are the same all-low-codes test for three slots: 146 = 2 + 16 + 128.
      if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
         qs1.f(title, checked, onClick, null, false, null, false, composer, dirty & 0x3fe, 120);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new n92(title, checked, onClick, changed, (byte) 1);
      }
   }

   /**
    * Counts up to three leading true results from reader.f() as a prefix, then adds 1 <<
    * bitCounts[i] for each i below the prefix to reader.g(bitCounts[prefix]). Example: bitCounts
    * {2, 4, 6, 8} with one true then false gives prefix 1, offset 4 and result reader.g(4) + 4.
    * bitCounts needs prefix + 1 entries, four when three flags are true.
    */
   public static int readVariableBits(l10 reader, int[] bitCounts) {
      int index = 0;
      int prefix = 0;
      for (int step = 0; step < 3 && reader.f(); step++) {
         prefix++;
      }

      int offset = 0;
      for (; index < prefix; index++) {
         offset += 1 << bitCounts[index];
      }

      return reader.g(bitCounts[prefix]) + offset;
   }

   /**
    * Emits a clickable full-width column holding a row with the weighted title and the subtitle,
    * followed by the value text in the column below that row.
    */
   public static final void infoRow(String title, String subtitle, String value, Function0 onClick, ComposerImpl composer, int changed) {
      composer.b0(-25185900);
      int dirty = (composer.g(title) ? 4 : 2) | changed;
      // Slots already set in changed are taken as given: subtitle's slot is computed only when
      // changed & 0x30 is 0 and onClick's only when changed & 0xc00 is 0, while title and value
      // are always checked.
      int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.g(subtitle) ? 32 : 16) : dirty) | (composer.g(value) ? 256 : 128);
      if ((changed & 0xc00) == 0) {
         dirtyAll |= composer.i(onClick) ? 2048 : 1024;
      }

      if (composer.S(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
         ThemeColors colors = (ThemeColors)composer.k(e10.a);
         eo2 modifier = eo2.a;
         Modifier columnModifier = h75.T(uk2.T(qd4.c(modifier, 1.0F), false, null, onClick, 15), 0.0F, 6.0F, 1);
         MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(yf5.c_2, s31.C, composer, 0);
         int compositeKey = Long.hashCode(composer.T);
         LocalsMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = yf5.L(composer, columnModifier);
         composer.d0();
         boolean inserting = composer.S;
         Function0 nodeFactory = LayoutNodes.CONSTRUCTOR;
         if (inserting) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
         Updater.set(setMeasurePolicy, composer, columnPolicy);
         Function2 setLocalMap = NodeSetters.setLocals;
         Updater.set(setLocalMap, composer, localMap);
         Integer keyValue = compositeKey;
         Function2 setCompositeKey = NodeSetters.setKeyHash;
         Updater.set(setCompositeKey, composer, keyValue);
         Function2 applyKey = NodeSetters.applyKeyHash;
         Updater.applyKeyHash(composer, applyKey);
         Function2 setModifier = NodeSetters.setModifier;
         Updater.set(setModifier, composer, materialized);
         us verticalAlignment = s31.A;
         Modifier rowModifier = qd4.c(modifier, 1.0F);
         MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(yf5.a, verticalAlignment, composer, 48);
         int rowKey = Long.hashCode(composer.T);
         LocalsMap rowLocals = composer.currentCompositionLocalMap();
         Modifier rowMaterialized = yf5.L(composer, rowModifier);
         composer.d0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Updater.set(setMeasurePolicy, composer, rowPolicy);
         Updater.set(setLocalMap, composer, rowLocals);
         Updater.setCompositeKeyHash(rowKey, composer, setCompositeKey, composer, applyKey);
         Updater.set(setModifier, composer, rowMaterialized);
         hy0 typography = z45.a;
         oy4 titleStyle = ((x45)composer.k(typography)).j;
         long titleColor = toShiftedLong(colors.c);
         TextComposable.Text(title, new yy1(1.0F, true), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, dirtyAll & 0xe, 0,
               131064);
         oy4 subtitleStyle = ((x45)composer.k(typography)).k;
         // dirtyAll >> 3 & 0xe moves subtitle's slot into slot 0.
         TextComposable.Text(subtitle, null, u12.g(colors, colors), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle, composer, dirtyAll >> 3 & 0xe,
               24960, 110586);
         // Closes the row; the value text that follows belongs to the outer column.
         composer.q(true);
         oy4 valueStyle = ((x45)composer.k(typography)).o;
         // dirtyAll >> 6 & 0xe moves value's slot into slot 0.
         TextComposable.Text(value, null, toShiftedLong(colors.d), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composer, dirtyAll >> 6 & 0xe, 0,
               131066);
         composer.q(true);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new db4(title, subtitle, value, onClick, changed);
      }
   }

   /**
    * Grows a holder one element at a time without allocating for a single element: null gives
    * element itself, an ArrayList is appended in place and returned, and anything else becomes a
    * new two-element list with capacity 4. A first element that is itself an ArrayList receives
    * later elements, and a List of another class counts as one element.
    */
   public static final Object appendToList(Object current, Object element) {
      if (current == null) {
         return element;
      }

      if (current instanceof ArrayList) {
         ((ArrayList)current).add(element);
         return current;
      }

      ArrayList list = new ArrayList<>(4);
      list.add(current);
      list.add(element);
      return list;
   }

   /**
    * Shows label above a row with one 44-sized clickable box per entry of ip0.s, each holding a
    * 26-sized circle filled with that color. The selected color gets a 3-wide border in colors.a,
    * the others a 1-wide border from colors.c at 0.28.
    */
   public static final void colorSwatchPicker(String label, int selectedColor, Function1 onSelect, ComposerImpl composer, int changed) {
      Function2 setModifier = NodeSetters.setModifier;
      Function2 applyKey = NodeSetters.applyKeyHash;
      Function2 setCompositeKey = NodeSetters.setKeyHash;
      Function2 setLocalMap = NodeSetters.setLocals;
      Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
      composer.b0(-537180241);
      int dirty = changed | (composer.g(label) ? 4 : 2) | (composer.e(selectedColor) ? 32 : 16) | (composer.i(onSelect) ? 256 : 128);
      if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
         ThemeColors colors = (ThemeColors)composer.k(e10.a);
         eo2 modifier = eo2.a;
         Modifier columnModifier = h75.T(qd4.c(modifier, 1.0F), 0.0F, 6.0F, 1);
         MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(yf5.c_2, s31.C, composer, 0);
         int compositeKey = Long.hashCode(composer.T);
         LocalsMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = yf5.L(composer, columnModifier);
         composer.d0();
         boolean inserting = composer.S;
         Function0 nodeFactory = LayoutNodes.CONSTRUCTOR;
         if (inserting) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Updater.set(setMeasurePolicy, composer, columnPolicy);
         Updater.set(setLocalMap, composer, localMap);
         Updater.setCompositeKeyHash(compositeKey, composer, setCompositeKey, composer, applyKey);
         Updater.set(setModifier, composer, materialized);
         oy4 labelStyle = ((x45)composer.k(z45.a)).j;
         TextComposable.Text(label, null, toShiftedLong(colors.c), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, dirty & 0xe, 0, 131066);
         Modifier rowModifier = h75.V(qd4.c(modifier, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13);
         MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new bj(4.0F, true, new c((byte) 4)), s31.z, composer, 6);
         int rowKey = Long.hashCode(composer.T);
         LocalsMap rowLocals = composer.currentCompositionLocalMap();
         Modifier rowMaterialized = yf5.L(composer, rowModifier);
         composer.d0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Updater.set(setMeasurePolicy, composer, rowPolicy);
         Updater.set(setLocalMap, composer, rowLocals);
         Updater.setCompositeKeyHash(rowKey, composer, setCompositeKey, composer, applyKey);
         Updater.set(setModifier, composer, rowMaterialized);
         // This composer.a0 is matched by composer.q(false) after the loop; each swatch box inside
         // it opens with d0 and closes with its own q(true).
         composer.a0(-467308773);
         Iterator iterator = LyricSettings.LYRIC_COLOR_PALETTE.iterator();
         while (iterator.hasNext()) {
            int swatchColor = ((Number)iterator.next()).intValue();
            boolean isSelected = swatchColor == selectedColor;
            Modifier swatchSize = qd4.i(modifier, 44.0F);
            // | rather than || makes composer.e(swatchColor) run for every swatch. (dirty & 0x380)
            // == 256 tests onSelect's slot for its high code.
            boolean invalid = (dirty & 0x380) == 256 | composer.e(swatchColor);
            // The handler kept at this position is reused unless it is ComposerSentinels.EMPTY or the test above is
            // true; a new qc2 capturing onSelect and this swatch's color is then stored with
            // composer.j0.
            Object onClick = composer.P();
            if (invalid || onClick == ComposerSentinels.EMPTY) {
               onClick = new qc2(onSelect, swatchColor, (byte) 4);
               composer.j0(onClick);
            }

            Modifier clickable = uk2.T(swatchSize, false, label, (Function0)onClick, 13);
            zf2 boxPolicy = ju.c(s31.u, false);
            int boxKey = Long.hashCode(composer.T);
            LocalsMap boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = yf5.L(composer, clickable);
            composer.d0();
            if (composer.S) {
               composer.l(nodeFactory);
            } else {
               composer.m0();
            }

            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocalMap, composer, boxLocals);
            Updater.setCompositeKeyHash(boxKey, composer, setCompositeKey, composer, applyKey);
            Updater.set(setModifier, composer, boxMaterialized);
            Modifier circleSize = qd4.i(modifier, 26.0F);
            ay3 circle = by3.a;
            Modifier filled = withShadow(tx3.v(circleSize, circle), intToColorLong(swatchColor), jb.y);
            float borderWidth = isSelected ? 3.0F : 1.0F;
            long borderColor;
            if (isSelected) {
               borderColor = toShiftedLong(colors.a);
            } else {
               borderColor = s60.b(toShiftedLong(colors.c), 0.28F);
            }

            ju.a(g41.g(filled, borderWidth, borderColor, circle), composer, 0);
            composer.q(true);
         }

         // Closes, in order, the loop group, the row and the column.
         composer.q(false);
         composer.q(true);
         composer.q(true);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new tz((byte) 9, selectedColor, changed, label, onSelect);
      }
   }

   /**
    * Emits a clickable column holding a row of a 38-sized rounded icon box, a weighted text column
    * with title and subtitle, and a 16-sized chevron. After the row it calls g42.d with a
    * full-width modifier inset by 66 and a color from titleColor at 0.07.
    */
   public static final void navigationEntry(int iconRes, String title, String subtitle, Function0 onClick, ComposerImpl composer, int changed) {
      composer.b0(-1599974899);
      // iconRes is checked with composer.e and the two strings with composer.g; onClick's slot is
      // filled only when changed & 0xc00 is 0.
      int dirty = (composer.e(iconRes) ? 4 : 2) | changed | (composer.g(title) ? 32 : 16) | (composer.g(subtitle) ? 256 : 128);
      if ((changed & 0xc00) == 0) {
         dirty |= composer.i(onClick) ? 2048 : 1024;
      }

      if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
         ThemeColors colors = (ThemeColors)composer.k(e10.a);
         long textColor = colors.c;
         long accentColor = colors.a;
         long titleColor = toShiftedLong(textColor);
         long secondaryColor = toShiftedLong(colors.d);
         eo2 modifier = eo2.a;
         Modifier columnModifier = uk2.T(qd4.c(modifier, 1.0F), false, null, onClick, 15);
         zi verticalArrangement = yf5.c_2;
         ts horizontalAlignment = s31.C;
         MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
         int compositeKey = Long.hashCode(composer.T);
         LocalsMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = yf5.L(composer, columnModifier);
         composer.d0();
         boolean inserting = composer.S;
         Function0 nodeFactory = LayoutNodes.CONSTRUCTOR;
         if (inserting) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
         Updater.set(setMeasurePolicy, composer, columnPolicy);
         Function2 setLocalMap = NodeSetters.setLocals;
         Updater.set(setLocalMap, composer, localMap);
         Integer keyValue = compositeKey;
         Function2 setCompositeKey = NodeSetters.setKeyHash;
         Updater.set(setCompositeKey, composer, keyValue);
         Function2 applyKey = NodeSetters.applyKeyHash;
         Updater.applyKeyHash(composer, applyKey);
         Function2 setModifier = NodeSetters.setModifier;
         Updater.set(setModifier, composer, materialized);
         Modifier rowModifier = h75.S(qd4.c(modifier, 1.0F), 14.0F, 12.0F);
         us verticalAlignment = s31.A;
         MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new bj(14.0F, true, new c((byte) 4)), verticalAlignment, composer, 54);
         int rowKey = Long.hashCode(composer.T);
         LocalsMap rowLocals = composer.currentCompositionLocalMap();
         Modifier rowMaterialized = yf5.L(composer, rowModifier);
         composer.d0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Updater.set(setMeasurePolicy, composer, rowPolicy);
         Updater.set(setLocalMap, composer, rowLocals);
         Updater.setCompositeKeyHash(rowKey, composer, setCompositeKey, composer, applyKey);
         Updater.set(setModifier, composer, rowMaterialized);
         Modifier iconBox = tx3.v(qd4.i(modifier, 38.0F), by3.b(12.0F));
         long iconBackground = s60.b(toShiftedLong(accentColor), 0.16F);
         Shape rectangle = jb.y;
         Modifier iconBoxModifier = g41.g(withShadow(iconBox, iconBackground, rectangle), 1.0F, s60.b(toShiftedLong(accentColor), 0.24F), by3.b(12.0F));
         zf2 boxPolicy = ju.c(s31.u, false);
         int boxKey = Long.hashCode(composer.T);
         LocalsMap boxLocals = composer.currentCompositionLocalMap();
         Modifier boxMaterialized = yf5.L(composer, iconBoxModifier);
         composer.d0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Updater.set(setMeasurePolicy, composer, boxPolicy);
         Updater.set(setLocalMap, composer, boxLocals);
         Updater.setCompositeKeyHash(boxKey, composer, setCompositeKey, composer, applyKey);
         Updater.set(setModifier, composer, boxMaterialized);
         // dirty & 0xe hands iconRes's slot to h42.z.
         bb3 icon = h42.z(iconRes, composer, dirty & 0xe);
         long iconTint = toShiftedLong(4292732146L);
         mm1.a(icon, null, qd4.i(modifier, 20.0F), iconTint, composer, 440);
         composer.q(true);
         yy1 weight = new yy1(1.0F, true);
         MeasurePolicy textPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
         int textKey = Long.hashCode(composer.T);
         LocalsMap textLocals = composer.currentCompositionLocalMap();
         Modifier textMaterialized = yf5.L(composer, weight);
         composer.d0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Updater.set(setMeasurePolicy, composer, textPolicy);
         Updater.set(setLocalMap, composer, textLocals);
         Updater.setCompositeKeyHash(textKey, composer, setCompositeKey, composer, applyKey);
         Updater.set(setModifier, composer, textMaterialized);
         // dirty >> 3 & 0xe moves title's slot into slot 0, with 0x186000 ORed in.
         TextComposable.Text(title, null, titleColor, x12.U(15), sa1.u, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
               dirty >> 3 & 0xe | 0x186000, 0, 262058);
         long subtitleSize = x12.U(12);
         long subtitleColor = s60.b(secondaryColor, 0.75F);
         // dirty >> 6 & 0xe moves subtitle's slot into slot 0.
         TextComposable.Text(subtitle, h75.V(modifier, 0.0F, 3.0F, 0.0F, 0.0F, 13), subtitleColor, subtitleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null,
               null, composer, dirty >> 6 & 0xe | 0x6030, 24960, 241640);
         composer.q(true);
         bb3 chevron = h42.z(R.drawable.ic_nav_chevron, composer, 0);
         long chevronTint = s60.b(secondaryColor, 0.55F);
         mm1.a(chevron, null, qd4.i(modifier, 16.0F), chevronTint, composer, 440);
         composer.q(true);
         // Runs after the row has closed, so this element is a child of the outer column.
         g42.d(composer, withShadow(qd4.e(h75.V(qd4.c(modifier, 1.0F), 66.0F, 0.0F, 0.0F, 0.0F, 14), 1.0F), s60.b(titleColor, 0.07F), rectangle));
         composer.q(true);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new jb4(iconRes, title, subtitle, onClick, changed);
      }
   }

   /**
    * Seeds an hu1 from the defaults in cu1.d, lets configure change it, checks the indent rules
    * and builds a vu1 from the result. A failed rule calls c.n or c.i with the message, and the
    * method returns null. Objects.requireNonNull throws NullPointerException when builder.j is
    * null after configure.
    */
   public static vu1 buildJson(Function1 configure) {
      cu1 defaults = cu1.d;
      hu1 builder = new hu1();
      ju1 configuration = defaults.a;
      // Seeding every field before configure runs means options configure leaves alone keep their
      // default values.
      builder.a = configuration.a;
      builder.b = configuration.e;
      builder.c = configuration.b;
      builder.d = configuration.c;
      builder.e = configuration.d;
      String indent = configuration.f;
      builder.f = indent;
      builder.g = configuration.g;
      builder.h = configuration.i;
      builder.i = configuration.h;
      builder.j = defaults.b;
      builder.k = configuration.j;
      configure.invoke(builder);
      indent = builder.f;
      // With builder.e false, indent must equal four spaces. With it true, an indent other than
      // four spaces may contain only space, tab, carriage return and newline.
      if (!builder.e) {
         if (!indent.equals("    ")) {
            c.n("Indent should not be specified when default printing mode is used");
            return null;
         }
      } else if (!indent.equals("    ")) {
         for (int index = 0; index < indent.length(); index++) {
            char symbol = indent.charAt(index);
            if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
               c.i("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had "
                     .concat(indent));
               return null;
            }
         }
      }

      // Passing builder.a, c, d, e, b, f, g, i, h and k gives back configuration's a to j in order
      // when configure changed nothing, because the seeding above uses the same reordering; both
      // have to change together.
      ju1 built = new ju1(builder.a, builder.c, builder.d, builder.e, builder.b, builder.f, builder.g, builder.i, builder.h, builder.k);
      return new vu1(built, Objects.requireNonNull(builder.j));
   }

   /**
    * Runs block with receiver and an in4 wrapping continuation and context, between hf2.r0 and
    * hf2.f0. The finally hands the saved state back even when block throws, and block's return
    * value is passed through.
    */
   public static final Object invokeWithContext(bf0 context, Object receiver, Object countOrElement, Function2 block, Continuation continuation) {
      Object oldState = hf2.r0(context, countOrElement);
      Object result;
      try {
         in4 wrapped = new in4(continuation, context);
         kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
         result = block.invoke(receiver, wrapped);
      } finally {
         hf2.f0(context, oldState);
      }

      return result;
   }

   /**
    * Emits a clickable full-width box with the text; selected picks the qs1.G(colors) color
    * instead of colors.c.
    */
   public static final void selectableLabel(String text, boolean selected, Function0 onClick, ComposerImpl composer, int changed) {
      composer.b0(-1608150611);
      int dirty = changed | (composer.g(text) ? 4 : 2) | (composer.h(selected) ? 32 : 16) | (composer.i(onClick) ? 256 : 128);
      if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
         ThemeColors colors = (ThemeColors)composer.k(e10.a);
         Modifier boxModifier = h75.S(uk2.T(qd4.c(eo2.a, 1.0F), false, null, onClick, 15), 4.0F, 12.0F);
         zf2 boxPolicy = ju.c(s31.q, false);
         int compositeKey = Long.hashCode(composer.T);
         LocalsMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = yf5.L(composer, boxModifier);
         composer.d0();
         if (composer.S) {
            composer.createNode(LayoutNodes.CONSTRUCTOR);
         } else {
            composer.m0();
         }

         Updater.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
         Updater.set(NodeSetters.setLocals, composer, localMap);
         Integer keyValue = compositeKey;
         Updater.set(NodeSetters.setKeyHash, composer, keyValue);
         Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
         Updater.set(NodeSetters.setModifier, composer, materialized);
         oy4 textStyle = ((x45)composer.k(z45.a)).j;
         TextComposable.Text(text, null, toShiftedLong(selected ? qs1.G(colors) : colors.c), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer,
               dirty & 0xe, 0, 131066);
         composer.q(true);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new n92(text, selected, onClick, changed, (byte) 2);
      }
   }

   public static final void pluginDetails(PluginRow plugin, ComposerImpl composer, int changed) {
      String capabilities = plugin.d;
      int messageRes = plugin.e;
      List messageArgs = plugin.f;
      composer.b0(-13232629);
      // Only one argument: plugin's slot uses composer.i, and the test (dirty & 3) != 2 is false
      // only when that slot holds 2 and bit 0 is clear.
      int dirty = changed | (composer.i(plugin) ? 4 : 2);
      if (composer.S(dirty & 1, (dirty & 3) != 2)) {
         ThemeColors colors = (ThemeColors)composer.k(e10.a);
         long messageColor = toShiftedLong(plugin.g ? qs1.G(colors) : colors.d);
         Modifier columnModifier = h75.V(qd4.c(eo2.a, 1.0F), 0.0F, 12.0F, 0.0F, 0.0F, 13);
         MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(new bj(2.0F, true, new c((byte) 4)), s31.C, composer, 6);
         int compositeKey = Long.hashCode(composer.T);
         LocalsMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = yf5.L(composer, columnModifier);
         composer.d0();
         if (composer.S) {
            composer.createNode(LayoutNodes.CONSTRUCTOR);
         } else {
            composer.m0();
         }

         Updater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
         Updater.set(NodeSetters.setLocals, composer, localMap);
         Integer keyValue = compositeKey;
         Updater.set(NodeSetters.setKeyHash, composer, keyValue);
         Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
         Updater.set(NodeSetters.setModifier, composer, materialized);
         // The heading is plugin.b and plugin.c joined with a single space through e51.h.
         String heading = e51.h(plugin.b, " ", plugin.c);
         long headingSize = x12.U(15);
         sa1 headingWeight = sa1.u;
         TextComposable.Text(heading, null, toShiftedLong(colors.c), headingSize, headingWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
         String capabilitiesText;
         // When capabilities is blank, the plugin_no_caps string is shown; otherwise
         // plugin_caps is formatted with capabilities inside an a0 and q(false) group.
         if (StringsKt.isBlank(capabilities)) {
            capabilitiesText = e51.g(composer, -846257670, R.string.plugin_no_caps, composer, false);
         } else {
            composer.a0(-846180821);
            capabilitiesText = y12.t(R.string.plugin_caps, new Object[]{capabilities}, composer);
            composer.q(false);
         }

         long detailSize = x12.U(12);
         TextComposable.Text(capabilitiesText, null, toShiftedLong(colors.d), detailSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
         int argCount = messageArgs.size();
         String message;
         // Exactly one or two arguments are formatted into messageRes; any other count, 0 or 3 and
         // more included, shows messageRes with no arguments at all.
         if (argCount != 1) {
            if (argCount != 2) {
               message = e51.g(composer, -1551303330, messageRes, composer, false);
            } else {
               composer.a0(-1551308476);
               Object[] args = new Object[2];
               args[0] = messageArgs.get(0);
               args[1] = messageArgs.get(1);
               message = y12.t(messageRes, args, composer);
               composer.q(false);
            }
         } else {
            Object[] args = new Object[1];
            composer.a0(-1551305647);
            args[0] = messageArgs.get(0);
            message = y12.t(messageRes, args, composer);
            composer.q(false);
         }

         TextComposable.Text(message, null, messageColor, x12.U(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
         composer.q(true);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new z74(plugin, changed, (byte) 1);
      }
   }

   /**
    * Gets the view model, then emits a column with screenHeader and one settingsSection for the
    * plugin directory. That section's content, an rb, captures the secondary color, the view model
    * and the state from StateCollect.collectAsState(viewModel.c).
    */
   public static final void pluginsScreen(Function0 onBack, PluginLoader viewModel, ComposerImpl composer, int changed) {
      composer.b0(-696848815);
      // 0x10 forces viewModel's slot, and onBack's slot comes only from changed, so the test
      // against 18 = 2 + 16 depends on changed and bit 0.
      int dirty = changed | 0x10;
      if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
         composer.X();
         // When changed & 1 is set and composer.B() is false, the passed viewModel stays and
         // composer.V() runs; otherwise one is obtained through the ViewModelStoreOwner from
         // ca2.a.
         if ((changed & 1) != 0 && !composer.B()) {
            composer.V();
         } else {
            ViewModelStoreOwner owner = ModelLookup.currentOwner(composer);
            if (owner == null) {
               c.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }

            x95 factory = zj0.e0(ModelLookup.defaultFactoryOf(owner), composer);
            CreationExtras extras = ModelLookup.defaultExtrasOf(owner);
            viewModel = (PluginLoader)ModelLookup.viewModel(Reflection.getOrCreateKotlinClass(PluginLoader.class), owner, factory, extras, composer);
         }

         composer.r();
         long secondaryColor = toShiftedLong(((ThemeColors)composer.k(e10.a)).d);
         ReadableState pluginsState = StateCollect.collectAsState(viewModel.plugins, composer, 0);
         Modifier columnModifier = h75.T(LayoutHelpers.verticalScroll(qd4.c, LayoutHelpers.rememberScrollState(composer), false, 14), 20.0F, 0.0F, 2);
         MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(yf5.c_2, s31.C, composer, 0);
         int compositeKey = Long.hashCode(composer.T);
         LocalsMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = yf5.L(composer, columnModifier);
         composer.d0();
         if (composer.S) {
            composer.createNode(LayoutNodes.CONSTRUCTOR);
         } else {
            composer.m0();
         }

         Updater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
         Updater.set(NodeSetters.setLocals, composer, localMap);
         Integer keyValue = compositeKey;
         Updater.set(NodeSetters.setKeyHash, composer, keyValue);
         Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
         Updater.set(NodeSetters.setModifier, composer, materialized);
         // screenHeader takes changed first and title last, and 48 goes in as its flags.
         screenHeader(48, onBack, composer, y12.s(R.string.Plugins, composer));
         settingsSection(y12.s(R.string.plugin_dir_title, composer), secondaryColor, ComposeFunctions.rememberComposableLambda(-1619354433, new rb(secondaryColor, viewModel, pluginsState), composer), composer, 384);
         composer.q(true);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new g52(onBack, viewModel, changed, (byte) 23);
      }
   }

   /**
    * Emits a full-width column built through qs1.D and h75.R, holding the title and then content,
    * which is called with flags 6.
    */
   public static final void settingsSection(String title, long color, ComposableLambda content, ComposerImpl composer, int changed) {
      composer.b0(-1373216741);
      int dirty = changed | (composer.g(title) ? 4 : 2);
      // 0x83 and 130 = 2 + 128 cover bit 0 and the low bits of title's and content's slots;
      // color's slot is not part of the test, and content's slot comes only from changed.
      if (composer.S(dirty & 1, (dirty & 0x83) != 130)) {
         ThemeColors colors = (ThemeColors)composer.k(e10.a);
         eo2 modifier = eo2.a;
         Modifier cardModifier = h75.R(qs1.D(h75.V(qd4.c(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 14.0F, 7), colors, 26, composer, 4), 16.0F);
         MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(yf5.c_2, s31.C, composer, 0);
         int compositeKey = Long.hashCode(composer.T);
         LocalsMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = yf5.L(composer, cardModifier);
         composer.d0();
         if (composer.S) {
            composer.createNode(LayoutNodes.CONSTRUCTOR);
         } else {
            composer.m0();
         }

         Updater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
         Updater.set(NodeSetters.setLocals, composer, localMap);
         Integer keyValue = compositeKey;
         Updater.set(NodeSetters.setKeyHash, composer, keyValue);
         Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
         Updater.set(NodeSetters.setModifier, composer, materialized);
         long titleSize = x12.U(12);
         sa1 titleWeight = sa1.v;
         long letterSpacing = x12.U(2);
         long titleColor = toShiftedLong(colors.d);
         TextComposable.Text(title, h75.V(modifier, 0.0F, 0.0F, 0.0F, 10.0F, 7), titleColor, titleSize, titleWeight, null, letterSpacing, null, 0L, 0, false, 0, 0, null, null, composer,
               dirty & 0xe | 0x6186030, 0, 261800);
         content.invoke(composer, 6);
         composer.q(true);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new rb(title, color, content, changed, (byte) 6);
      }
   }

   /**
    * Emits the title first and then a column built through qs1.D that holds content; the title is
    * a sibling of that column, not a child.
    */
   public static final void settingsGroup(String title, ComposableLambda content, ComposerImpl composer, int changed) {
      composer.b0(-785060983);
      int dirty = changed | (composer.g(title) ? 4 : 2);
      // 0x13 and 18 = 2 + 16 test title's and content's slots; content's slot comes only from
      // changed.
      if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
         ThemeColors colors = (ThemeColors)composer.k(e10.a);
         long titleSize = x12.U(12);
         sa1 titleWeight = sa1.t;
         long letterSpacing = x12.T(1.4);
         long titleColor = s60.b(toShiftedLong(colors.d), 0.8F);
         eo2 modifier = eo2.a;
         TextComposable.Text(title, h75.V(modifier, 16.0F, 16.0F, 0.0F, 8.0F, 4), titleColor, titleSize, titleWeight, null, letterSpacing, null, 0L, 0, false, 0, 0, null, null, composer,
               dirty & 0xe | 0x6186030, 0, 261800);
         Modifier cardModifier = qs1.D(qd4.c(modifier, 1.0F), colors, 22, composer, 4);
         MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(yf5.c_2, s31.C, composer, 0);
         int compositeKey = Long.hashCode(composer.T);
         LocalsMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = yf5.L(composer, cardModifier);
         composer.d0();
         if (composer.S) {
            composer.createNode(LayoutNodes.CONSTRUCTOR);
         } else {
            composer.m0();
         }

         Updater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
         Updater.set(NodeSetters.setLocals, composer, localMap);
         Integer keyValue = compositeKey;
         Updater.set(NodeSetters.setKeyHash, composer, keyValue);
         Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
         Updater.set(NodeSetters.setModifier, composer, materialized);
         content.invoke(composer, 6);
         composer.q(true);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new t82(title, content, changed, (byte) 3);
      }
   }

   /**
    * Shows either one of the settings sub-screens or the hub page, chosen by a page state created
    * once from initialPage. Every sub-screen gets a remembered callback that acts on that state,
    * and d51.h gets one as well. The hub itself is five j90 sections laid out in two columns in
    * landscape and in one column otherwise.
    */
   public static final void settingsHub(Function0 onBack, Function0 onOpenItem, SettingsPage initialPage, SettingsModel viewModel, ComposerImpl composer, int changed) {
      Function2 setModifier = NodeSetters.setModifier;
      Function2 applyKey = NodeSetters.applyKeyHash;
      Function2 setCompositeKey = NodeSetters.setKeyHash;
      Function2 setLocalMap = NodeSetters.setLocals;
      Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
      ts horizontalAlignment = s31.C;
      zi verticalArrangement = yf5.c_2;
      composer.b0(286305702);
      // contentFlags 6 is the flags value handed to every j90 section below.
      Integer contentFlags = 6;
      int dirty = (composer.i(onBack) ? 4 : 2) | changed | (composer.i(onOpenItem) ? 32 : 16);
      // initialPage is compared by ordinal, -1 for null, only when changed & 0x180 is 0; 0x400
      // forces viewModel's slot.
      int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composer.e(initialPage == null ? -1 : initialPage.ordinal()) ? 256 : 128) : dirty) | 0x400;
      if (composer.S(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
         composer.X();
         SettingsModel resolvedModel;
         // When changed & 1 is set and composer.B() is false, the passed viewModel stays;
         // otherwise one is obtained through the ViewModelStoreOwner.
         if ((changed & 1) != 0 && !composer.B()) {
            composer.V();
            resolvedModel = viewModel;
         } else {
            ViewModelStoreOwner owner = ModelLookup.currentOwner(composer);
            if (owner == null) {
               c.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }

            x95 factory = zj0.e0(ModelLookup.defaultFactoryOf(owner), composer);
            CreationExtras extras = ModelLookup.defaultExtrasOf(owner);
            resolvedModel = (SettingsModel)ModelLookup.viewModel(Reflection.getOrCreateKotlinClass(SettingsModel.class), owner, factory, extras, composer);
         }

         composer.r();
         ThemeColors colors = (ThemeColors)composer.k(e10.a);
         // The page state is created once from initialPage with a82.r and kept at this position.
         // Later calls reuse it, so a new initialPage does not reset the page being shown.
         Object remembered = composer.P();
         EmptyMarker empty = ComposerSentinels.EMPTY;
         if (remembered == empty) {
            remembered = StateFactory.mutableStateOf(initialPage);
            composer.j0(remembered);
         }

         MutableStateHolder currentPage = (MutableStateHolder)remembered;
         // Each ordinal from 1 to 11 shows one sub-screen with its own remembered close callback,
         // ordinal 0 adds nothing here, and any other ordinal calls yl0.o() and returns.
         switch (((SettingsPage)currentPage.getValue()).ordinal()) {
            case 0:
               composer.a0(261917578);
               composer.q(false);
               break;
            case 1: {
               composer.a0(261885190);
               Object onClose = composer.P();
               if (onClose == empty) {
                  onClose = new z54(currentPage, (byte) 23);
                  composer.j0(onClose);
               }

               SettingsPages.localMusic((Function0)onClose, resolvedModel, composer, 70);
               composer.q(false);
               break;
            }
            case 2: {
               composer.a0(261888456);
               Object onClose = composer.P();
               if (onClose == empty) {
                  onClose = new z54(currentPage, (byte) 24);
                  composer.j0(onClose);
               }

               SettingsPages.downloads((Function0)onClose, resolvedModel, composer, 70);
               composer.q(false);
               break;
            }
            case 3: {
               composer.a0(261891584);
               Object onClose = composer.P();
               if (onClose == empty) {
                  onClose = new z54(currentPage, (byte) 25);
                  composer.j0(onClose);
               }

               pluginsScreen((Function0)onClose, null, composer, 6);
               composer.q(false);
               break;
            }
            case 4: {
               composer.a0(261894499);
               Object onClose = composer.P();
               if (onClose == empty) {
                  onClose = new z54(currentPage, (byte) 26);
                  composer.j0(onClose);
               }

               SettingsPages.general((Function0)onClose, resolvedModel, composer, 70);
               composer.q(false);
               break;
            }
            case 5: {
               composer.a0(261897340);
               Object onClose = composer.P();
               if (onClose == empty) {
                  onClose = new z54(currentPage, (byte) 27);
                  composer.j0(onClose);
               }

               SettingsPages.backup((Function0)onClose, null, composer, 6);
               composer.q(false);
               break;
            }
            case 6: {
               composer.a0(261900095);
               Object onClose = composer.P();
               if (onClose == empty) {
                  onClose = new z54(currentPage, (byte) 28);
                  composer.j0(onClose);
               }

               SettingsPages.permission((Function0)onClose, null, composer, 6);
               composer.q(false);
               break;
            }
            case 7: {
               composer.a0(261903078);
               Object onClose = composer.P();
               if (onClose == empty) {
                  onClose = new z54(currentPage, (byte) 29);
                  composer.j0(onClose);
               }

               SettingsPages.diagnosticLog((Function0)onClose, null, composer, 6);
               composer.q(false);
               break;
            }
            case 8: {
               composer.a0(261908927);
               Object onClose = composer.P();
               if (onClose == empty) {
                  onClose = new SettingSetter(currentPage, (byte) 1);
                  composer.j0(onClose);
               }

               SettingsPages.about((Function0)onClose, null, composer, 6);
               composer.q(false);
               break;
            }
            case 9: {
               composer.a0(261906103);
               Object onClose = composer.P();
               if (onClose == empty) {
                  onClose = new SettingSetter(currentPage, (byte) 0);
                  composer.j0(onClose);
               }

               SettingsPages.appearance((Function0)onClose, null, composer, 6);
               composer.q(false);
               break;
            }
            case 10: {
               composer.a0(261911908);
               Object onClose = composer.P();
               if (onClose == empty) {
                  onClose = new SettingSetter(currentPage, (byte) 13);
                  composer.j0(onClose);
               }

               SettingsPages.desktopLyric((Function0)onClose, null, composer, 6);
               composer.q(false);
               break;
            }
            case 11: {
               composer.a0(261915003);
               Object onClose = composer.P();
               if (onClose == empty) {
                  onClose = new z54(currentPage, (byte) 21);
                  composer.j0(onClose);
               }

               SettingsPages.ai((Function0)onClose, null, composer, 6);
               composer.q(false);
               break;
            }
            default:
               composer.a0(261884631);
               composer.q(false);
               yl0.o();
               return;
         }

         SettingsPage page = (SettingsPage)currentPage.getValue();
         SettingsPage hub = SettingsPage.Hub;
         boolean onSubPage = page != hub;
         Object onBackToHub = composer.P();
         if (onBackToHub == empty) {
            onBackToHub = new z54(currentPage, (byte) 22);
            composer.j0(onBackToHub);
         }

         // d51.h gets whether the page differs from ab4.Hub, along with a remembered callback that
         // acts on the page state.
         SettingsPages.backBar(onSubPage, (Function0)onBackToHub, composer, 48);
         // A sub-page ends the call here after storing a db4 of kind 0 in scope.d; the hub layout
         // below is built only for ab4.Hub.
         if ((SettingsPage)currentPage.getValue() != hub) {
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
               scope.d = new db4(onBack, onOpenItem, initialPage, resolvedModel, changed, (byte) 0);
               return;
            }

            return;
         }

         ReadableState hubState = StateCollect.collectAsState(resolvedModel.B, composer, 0);
         long textColor = toShiftedLong(colors.c);
         long secondaryColor = toShiftedLong(colors.d);
         boolean isLandscape;
         // Configuration orientation 2 is ORIENTATION_LANDSCAPE.
         if (((Configuration)composer.consume(AndroidLocals.LOCAL_CONFIGURATION)).orientation == 2) {
            isLandscape = true;
         } else {
            isLandscape = false;
         }

         viewModel = resolvedModel;
         // The five sections are built once as j90 values, so both layouts below can call them
         // with the same flags.
         ComposableLambda headerContent = ComposeFunctions.rememberComposableLambda(630478879, new eb4(isLandscape, onBack, textColor, secondaryColor), composer);
         ComposableLambda navigationGroup = ComposeFunctions.rememberComposableLambda(1352004350, new r1(currentPage, (byte) 6), composer);
         ComposableLambda actionGroup = ComposeFunctions.rememberComposableLambda(2104554661, new fb4(onOpenItem, currentPage, (byte) 0), composer);
         ComposableLambda statusGroup = ComposeFunctions.rememberComposableLambda(-438466738, new gb4(currentPage, hubState, (byte) 0), composer);
         ComposableLambda footerGroup = ComposeFunctions.rememberComposableLambda(93428814, new r1(currentPage, (byte) 7), composer);
         Function0 nodeFactory = LayoutNodes.CONSTRUCTOR;
         if (isLandscape) {
            // Landscape: two scrollable columns side by side
            composer.a0(-463944208);
            u51 fillMaxSize = qd4.c;
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(yf5.a, s31.z, composer, 0);
            int rowKey = Long.hashCode(composer.T);
            LocalsMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = yf5.L(composer, fillMaxSize);
            composer.d0();
            if (composer.S) {
               composer.l(nodeFactory);
            } else {
               composer.m0();
            }

            Updater.set(setMeasurePolicy, composer, rowPolicy);
            Updater.set(setLocalMap, composer, rowLocals);
            Updater.setCompositeKeyHash(rowKey, composer, setCompositeKey, composer, applyKey);
            Updater.set(setModifier, composer, rowMaterialized);
            eo2 modifier = eo2.a;
            Modifier startWeight = ly3.a(modifier, 1.0F);
            u51 fillMaxHeight = qd4.b;
            Modifier startColumnModifier = h75.U(LayoutHelpers.verticalScroll(startWeight.d(fillMaxHeight), LayoutHelpers.rememberScrollState(composer), false, 14), 20.0F, 10.0F, 7.0F, 24.0F);
            MeasurePolicy startPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            int startKey = Long.hashCode(composer.T);
            LocalsMap startLocals = composer.currentCompositionLocalMap();
            Modifier startMaterialized = yf5.L(composer, startColumnModifier);
            composer.d0();
            if (composer.S) {
               composer.l(nodeFactory);
            } else {
               composer.m0();
            }

            Updater.set(setMeasurePolicy, composer, startPolicy);
            Updater.set(setLocalMap, composer, startLocals);
            Updater.setCompositeKeyHash(startKey, composer, setCompositeKey, composer, applyKey);
            Updater.set(setModifier, composer, startMaterialized);
            // Header, navigation and action sections go into the first column, status and footer
            // into the second.
            headerContent.invoke(composer, contentFlags);
            navigationGroup.invoke(composer, contentFlags);
            actionGroup.invoke(composer, contentFlags);
            composer.q(true);
            Modifier endColumnModifier = h75.U(LayoutHelpers.verticalScroll(ly3.a(modifier, 1.0F).d(fillMaxHeight), LayoutHelpers.rememberScrollState(composer), false, 14), 7.0F, 10.0F, 20.0F, 24.0F);
            MeasurePolicy endPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            int endKey = Long.hashCode(composer.T);
            LocalsMap endLocals = composer.currentCompositionLocalMap();
            Modifier endMaterialized = yf5.L(composer, endColumnModifier);
            composer.d0();
            if (composer.S) {
               composer.l(nodeFactory);
            } else {
               composer.m0();
            }

            Updater.set(setMeasurePolicy, composer, endPolicy);
            Updater.set(setLocalMap, composer, endLocals);
            Updater.setCompositeKeyHash(endKey, composer, setCompositeKey, composer, applyKey);
            Updater.set(setModifier, composer, endMaterialized);
            statusGroup.invoke(composer, contentFlags);
            footerGroup.invoke(composer, contentFlags);
            composer.q(true);
            // Closes the second column, then the row, then the a0 group of the landscape branch.
            composer.q(true);
            composer.q(false);
         } else {
            composer.a0(-463147539);
            Modifier columnModifier = h75.T(LayoutHelpers.verticalScroll(qd4.c, LayoutHelpers.rememberScrollState(composer), false, 14), 20.0F, 0.0F, 2);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            LocalsMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = yf5.L(composer, columnModifier);
            composer.d0();
            if (composer.S) {
               composer.l(nodeFactory);
            } else {
               composer.m0();
            }

            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocalMap, composer, columnLocals);
            Updater.setCompositeKeyHash(columnKey, composer, setCompositeKey, composer, applyKey);
            Updater.set(setModifier, composer, columnMaterialized);
            // Portrait stacks all five sections in one column in the same order.
            headerContent.invoke(composer, contentFlags);
            navigationGroup.invoke(composer, contentFlags);
            actionGroup.invoke(composer, contentFlags);
            statusGroup.invoke(composer, contentFlags);
            footerGroup.invoke(composer, contentFlags);
            composer.q(true);
            composer.q(false);
         }
      } else {
         composer.V();
      }

      // In the hub path viewModel was set to resolvedModel, so the stored db4 carries the model
      // that was actually used.
      SettingsModel restartModel = viewModel;
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new db4(onBack, onOpenItem, initialPage, restartModel, changed, (byte) 1);
      }
   }

   public static final void sliderSetting(String title, float value, x50 range, int steps, String valueLabel, Function1 onValueChange, ComposerImpl composer, int changed) {
      composer.b0(-2114006151);
      // Six slots, for title, value (through composer.d), range, steps, valueLabel and
      // onValueChange, start at bits 1, 4, 7, 10, 13 and 16; steps is checked only when changed &
      // 0xc00 is 0.
      int dirty = (composer.g(title) ? 4 : 2) | changed | (composer.d(value) ? 32 : 16) | (composer.g(range) ? 256 : 128);
      int dirtyAll = ((changed & 0xc00) == 0 ? dirty | (composer.e(steps) ? 2048 : 1024) : dirty) | (composer.g(valueLabel) ? 16384 : 8192)
            | (composer.i(onValueChange) ? 131072 : 65536);
      // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536, the all-low-codes value for six slots.
      if (composer.S(dirtyAll & 1, (dirtyAll & 0x12493) != 74898)) {
         ThemeColors colors = (ThemeColors)composer.k(e10.a);
         eo2 modifier = eo2.a;
         Modifier columnModifier = h75.T(qd4.c(modifier, 1.0F), 0.0F, 6.0F, 1);
         MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(yf5.c_2, s31.C, composer, 0);
         int compositeKey = Long.hashCode(composer.T);
         LocalsMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = yf5.L(composer, columnModifier);
         composer.d0();
         boolean inserting = composer.S;
         Function0 nodeFactory = LayoutNodes.CONSTRUCTOR;
         if (inserting) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
         Updater.set(setMeasurePolicy, composer, columnPolicy);
         Function2 setLocalMap = NodeSetters.setLocals;
         Updater.set(setLocalMap, composer, localMap);
         Integer keyValue = compositeKey;
         Function2 setCompositeKey = NodeSetters.setKeyHash;
         Updater.set(setCompositeKey, composer, keyValue);
         Function2 applyKey = NodeSetters.applyKeyHash;
         Updater.applyKeyHash(composer, applyKey);
         Function2 setModifier = NodeSetters.setModifier;
         Updater.set(setModifier, composer, materialized);
         us verticalAlignment = s31.A;
         Modifier rowModifier = qd4.c(modifier, 1.0F);
         MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(yf5.a, verticalAlignment, composer, 48);
         int rowKey = Long.hashCode(composer.T);
         LocalsMap rowLocals = composer.currentCompositionLocalMap();
         Modifier rowMaterialized = yf5.L(composer, rowModifier);
         composer.d0();
         if (composer.S) {
            composer.l(nodeFactory);
         } else {
            composer.m0();
         }

         Updater.set(setMeasurePolicy, composer, rowPolicy);
         Updater.set(setLocalMap, composer, rowLocals);
         Updater.setCompositeKeyHash(rowKey, composer, setCompositeKey, composer, applyKey);
         Updater.set(setModifier, composer, rowMaterialized);
         hy0 typography = z45.a;
         oy4 titleStyle = ((x45)composer.k(typography)).j;
         long textColor = colors.c;
         long accentColor = colors.a;
         long titleColor = toShiftedLong(textColor);
         TextComposable.Text(title, new yy1(1.0F, true), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, dirtyAll & 0xe, 0,
               131064);
         oy4 labelStyle = ((x45)composer.k(typography)).k;
         long labelColor = u12.g(colors, colors);
         // shifted moves valueLabel's slot, bits 13 to 15, down to slot 0 for the label text, and
         // below it supplies onValueChange's slot as slot 1.
         int shifted = dirtyAll >> 12;
         TextComposable.Text(valueLabel, null, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, shifted & 0xe, 0, 131066);
         composer.q(true);
         // value goes through x22.d with range.q and range.r before reaching the slider; the
         // Float.valueOf and floatValue pairs box and unbox without changing the numbers.
         float coerced = x22.d(value, Float.valueOf(range.q).floatValue(), Float.valueOf(range.r).floatValue());
         yd4 sliderColors = ee4.d(toShiftedLong(accentColor), toShiftedLong(accentColor), 0L, composer, 1020);
         // dirtyAll << 6 moves range's slot into slot 4 (0xe000) and steps' into slot 5 (0x70000),
         // matching their positions among pe4.a's arguments.
         int movedFlags = dirtyAll << 6;
         pe4.a(coerced, onValueChange, null, false, range, steps, sliderColors, null, composer, shifted & 0x70 | 0xe000 & movedFlags | movedFlags & 0x70000, 332);
         composer.q(true);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new hb4(title, value, range, steps, valueLabel, onValueChange, changed);
      }
   }

   /**
    * title comes last in the parameter list but owns slot 0 of changed. Its check is skipped when
    * changed & 6 is already non-zero, and onBack's when changed & 0x30 is.
    */
   public static final void screenHeader(int changed, Function0 onBack, ComposerImpl composer, String title) {
      composer.b0(1865315437);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composer.g(title) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.i(onBack) ? 32 : 16;
      }

      if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
         ThemeColors colors = (ThemeColors)composer.k(e10.a);
         Modifier rowModifier = h75.V(qd4.c(eo2.a, 1.0F), 0.0F, 12.0F, 0.0F, 4.0F, 5);
         us verticalAlignment = s31.A;
         MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new bj(12.0F, true, new c((byte) 4)), verticalAlignment, composer, 54);
         int compositeKey = Long.hashCode(composer.T);
         LocalsMap localMap = composer.currentCompositionLocalMap();
         Modifier materialized = yf5.L(composer, rowModifier);
         composer.d0();
         if (composer.S) {
            composer.createNode(LayoutNodes.CONSTRUCTOR);
         } else {
            composer.m0();
         }

         Updater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
         Updater.set(NodeSetters.setLocals, composer, localMap);
         Integer keyValue = compositeKey;
         Updater.set(NodeSetters.setKeyHash, composer, keyValue);
         Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
         Updater.set(NodeSetters.setModifier, composer, materialized);
         // dirty >> 3 & 0xe moves onBack's slot into slot 0 for qs1.a, which also receives the
         // GoBack string.
         qs1.a(dirty >> 3 & 0xe, onBack, composer, y12.s(R.string.GoBack, composer));
         long titleSize = x12.U(22);
         sa1 titleWeight = sa1.v;
         TextComposable.Text(title, null, toShiftedLong(colors.c), titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x186000, 0,
               262058);
         composer.q(true);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new y30(title, onBack, changed, (byte) 2);
      }
   }

   /**
    * Forwards to qs1.h, whose argument order differs, so the slot bits are moved to match: title
    * stays in slot 0, checked moves from slot 2 to 1, onCheckedChange from 3 to 2, and subtitle
    * from 1 to 3 through dirty << 6 & 0x1c00.
    */
   public static final void switchSetting(int changed, Function1 onCheckedChange, ComposerImpl composer, String title, String subtitle, boolean checked) {
      composer.b0(-1480834258);
      int dirty = (composer.g(title) ? 4 : 2) | changed | (composer.g(subtitle) ? 32 : 16) | (composer.h(checked) ? 256 : 128) | (composer.i(onCheckedChange) ? 2048 : 1024);
      if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
         int shifted = dirty >> 3;
         qs1.h(title, checked, onCheckedChange, subtitle, null, null, composer, dirty & 0xe | shifted & 0x70 | shifted & 0x380 | dirty << 6 & 0x1c00, 48);
      } else {
         composer.V();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.d = new p92(title, subtitle, checked, onCheckedChange, changed, (byte) 1);
      }
   }

   /**
    * Sets the direction, color and intensity uniforms, each name ending in suffix, on shader.a
    * and, when withAxis is true, an axis uniform. The direction comes from light.a, the color from
    * light.b, and the intensity from light.b's s60.c value times light.c.
    */
   public static final void setLightUniforms(fe shader, String suffix, a72 light, boolean withAxis) {
      long color = light.b;
      z62 position = light.a;
      float offsetY = position.a - 0.7F;
      float depth = position.b;
      // The direction has no x part: only position.a - 0.7 and position.b feed it. Example: a =
      // 1.0 and b = 0.4 give offsetY 0.3, distance 0.5 and direction (0, 0.6, 0.8).
      float distance = (float)Math.sqrt(depth * depth + (offsetY * offsetY + 0.0F));
      // The floor of 1e-6 keeps a light at a = 0.7, b = 0 from dividing by zero; the direction is
      // then (0, 0, 0).
      if (distance < 1e-06F) {
         distance = 1e-06F;
      }

      float directionX = 0.0F / distance;
      float directionY = offsetY / distance;
      String directionName = "lightDir".concat(suffix);
      shader.a.setFloatUniform(directionName, directionX, directionY, depth / distance);
      String colorName = "lightColor".concat(suffix);
      float one = 1.0F;
      // The color uniform gets s60.b(color, 1.0F), while the intensity below uses s60.c(color)
      // times light.c.
      long opaqueColor = s60.b(color, 1.0F);
      shader.a.setColorUniform(colorName, colorToArgb(opaqueColor));
      String intensityName = "lightIntensity".concat(suffix);
      float intensity = s60.c(color) * light.c;
      shader.a.setFloatUniform(intensityName, intensity);
      if (withAxis) {
         // With directionX fixed at 0, planarLength is the absolute value of directionY, so the
         // axis is (0, 1) or (0, -1) by its sign. Example: directionY 0.6 gives axis (0, 1).
         float planarLength = (float)Math.sqrt(directionY * directionY + directionX * directionX);
         if (planarLength > 0.001F) {
            String axisName = "axis".concat(suffix);
            shader.a.setFloatUniform(axisName, directionX / planarLength, directionY / planarLength);
            return;
         }

         // When planarLength is at most 0.001, the axis falls back to (0, -1) for suffix "1" and
         // (0, 1) for any other suffix.
         float axisY = suffix.equals("1") ? -1.0F : one;
         String axisName = "axis".concat(suffix);
         shader.a.setFloatUniform(axisName, 0.0F, axisY);
      }
   }

   /**
    * T is inferred as RuntimeException at the call site, and the cast is unchecked after erasure,
    * so any Throwable, checked or not, is rethrown as it is without being declared. The
    * RuntimeException return type only lets callers write throw sneakyThrow(e); the method never
    * returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Runs once, on class initialization. The tables are public and mutable, so a write into one
      // changes every later lookup that uses it.
      negativeOne = new ss(-1.0F);
      positiveOne = new ss(1.0F);
      m90 firstBody = new m90((byte) 0);
      primaryContent = new ComposableLambda(636288403, false, firstBody);
      m90 secondBody = new m90((byte) 1);
      secondaryContent = new ComposableLambda(-1357803046, false, secondBody);
      emptyIntArray = new int[0];
      emptyLongArray = new long[0];
      emptyObjectArray = new Object[0];
      channelCountTable = new int[]{1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
      sampleRateTable = new int[]{-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
      bitrateTable = new int[]{64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
      extendedSampleRateTable = new int[]{8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000, 24000, 48000, 96000, 192000, 384000};
      bandCountsA = new int[]{5, 8, 10, 12};
      bandCountsB = new int[]{6, 9, 12, 15};
      bandCountsC = new int[]{2, 4, 6, 8};
      bandCountsD = new int[]{9, 11, 13, 16};
      bandCountsE = new int[]{5, 8, 10, 12};
      defaultCallback = new h41((byte)10);
      emptyStackTrace = new StackTraceElement[0];
      defaultState = new rw3();
      emptyStackTraceCopy = new StackTraceElement[0];
      // Order matters: parseMotionPhotoXmp takes the first key present in this order.
      motionPhotoKeys = new String[]{"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};
      motionPhotoTimestampKeys = new String[]{"Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};
      microVideoOffsetKeys = new String[]{"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};
   }

   /**
    * Subclasses supply the Intent for the given activity and input.
    */
   public abstract Intent buildIntent(final MainActivity activity, final Object input);

   /**
    * Subclasses supply an h6 for the given activity and input.
    */
   public abstract h6 getSynchronousResult(final MainActivity activity, final Object input);

   /**
    * Subclasses turn a returned Intent and its result code into an object.
    */
   public abstract Object parseResult(final Intent intent, final int resultCode);

   /**
    * The library's mode page (LambdaBlock kind 10): a way back, and the way to the remote music
    * sources. The mode is the page's own state and shows no row.
    */
   public static void ModeSelector(Function0 onBack, Function0 onRemote, ModeValue mode, Modifier modifier, ComposerImpl composer, int changed) {
      UiKit.ActionButton(ResourceStrings.stringResource(R.string.GoBack, composer), onBack, EmptyModifierChain.INSTANCE, false, true, composer, 0, 0);
      UiKit.ActionButton(ResourceStrings.stringResource(R.string.RemoteMusic, composer), onRemote, EmptyModifierChain.INSTANCE, true, true, composer, 0, 0);
   }

   /** Color(argb: Long) and Color(argb: Int) under the names MusicStyles calls: the packed colour. */
   public static long colorFromLong(long argb) {
      return toShiftedLong(argb);
   }

   public static long colorFromInt(int argb) {
      return intToColorLong(argb);
   }

   /** Modifier.background(color, shape). */
   public static Modifier background(Modifier modifier, long color, Shape shape) {
      return Backgrounds.background(modifier, color, shape);
   }
}
