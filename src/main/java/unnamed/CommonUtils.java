/*
 * Gathers static helpers for several unrelated jobs: parsing H.264, H.265 and AAC bitstreams,
 * decoding images with EXIF rotation, building JSON error text, queuing watchdog timeouts, walking
 * a lock-free segment list, small list utilities, and Compose screens for general settings and
 * remote music servers. In the H.265 path, findNalUnit locates start codes, parseNalHeader and
 * parseProfileTierLevel are shared building blocks, and the Quadruple returned by
 * parseH265VpsNalUnit is the optional vpsData input of parseH265SpsNalUnit. RemoteMusicScreen
 * chooses between three layouts and composes RemoteBrowserScreen, SettingsSection and PillButton.
 * Mutable static state includes the cached AudioManager, the escape-position scratch array guarded
 * by scratchLock, and the watchdog queue held as statics of WatchdogTimeout.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableBitArray;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.cybenor.music.kt.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import sun.misc.Unsafe;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Declared abstract only for the onError and onResult callbacks at the end; every other member is
 * static and is used without an instance.
 */
public abstract class CommonUtils {
    /**
     * Cached system AudioManager, read and written by getAudioManager, which holds the class lock
     * while doing so.
     */
    public static AudioManager audioManager;
    public static SharedHolder sharedHolder;
    /**
     * AAC sampling-frequency table with 13 entries, so indices 0 to 12 are valid;
     * readAacSamplingFrequency rejects 13 and 14 before indexing and treats 15 as an escape to an
     * explicit 24-bit rate.
     */
    public static final int[] sampleRates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000,
            11025, 8000, 7350};
    /**
     * Channel count by the 4-bit AAC channel configuration; 16 entries, so any 4-bit value is in
     * range. The -1 entries (configurations 8, 9, 10, 13 and 15) make parseAudioSpecificConfig
     * report a malformed container.
     */
    public static final int[] channelCounts = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    public static final int[] layer3Bitrates = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, -1};
    public static final int[] layer2Bitrates = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, -1};
    public static final int[][] mpegSampleRates = {{44100, 48000, 32000}, {22050, 24000, 16000}, {11025, 12000, 8000}};
    public static final ComposableLambda defaultContent;
    public static final ComposableLambda alternateContent;
    /**
     * Sentinel that may sit in a segment's next pointer; findSegmentAtLeast compares against it by
     * identity and returns it instead of a segment to report that the list is closed.
     */
    public static final MarkerSymbol closedSymbol;
    public static final byte[] nalStartCode;
    /**
     * Pixel aspect ratios indexed by aspect_ratio_idc; 17 entries, so both SPS parsers index it
     * only when the value is below 17, handle 255 as an explicit ratio and log anything else.
     */
    public static final float[] aspectRatioIdcValues;
    /**
     * Lock object for unescapeStream; every read and write of scratchEscapePositions happens while
     * holding it.
     */
    public static final Object scratchLock;
    /**
     * Scratch list of escape positions shared across calls; when it grows it is replaced by a
     * doubled copy and kept, so later calls start with the larger capacity.
     */
    public static int[] scratchEscapePositions;
    public static final StackTraceElement[] emptyStackTrace;
    public static final KeyHolder sharedKey;
    public static final Object sharedLock;
    /**
     * Three transform instances built once; withDefaultModifier applies the first through
     * applyTransform, and the other two are not read in this class.
     */
    public static final ModifierTransform defaultModifierTransform;
    public static final ModifierTransform altModifierTransform;
    public static final ModifierTransform extraModifierTransform;

    static {
        // Created once during class initialization, so every reader of these static fields sees
        // the same instances.
        DefaultContentBody defaultBody = new DefaultContentBody();
        defaultContent = new ComposableLambda(-1571120048, false, defaultBody);
        ContentBody body = new ContentBody((byte) 3);
        alternateContent = new ComposableLambda(-1455401925, false, body);
        closedSymbol = new MarkerSymbol("CLOSED", (byte) 2);
        nalStartCode = new byte[]{0, 0, 0, 1};
        aspectRatioIdcValues = new float[]{1.0F, 1.0F, 1.0909091F, 0.90909094F, 1.4545455F, 1.2121212F, 2.1818182F,
                1.8181819F, 2.909091F, 2.4242425F, 1.6363636F, 1.3636364F, 1.939394F, 1.6161616F, 1.3333334F, 1.5F,
                2.0F};
        scratchLock = new Object();
        // Starts with room for ten escape positions; unescapeStream doubles it whenever one stream
        // holds more.
        scratchEscapePositions = new int[10];
        emptyStackTrace = new StackTraceElement[0];
        sharedKey = new KeyHolder((byte) 15);
        sharedLock = new Object();
        defaultModifierTransform = new ModifierTransform((byte) 26);
        altModifierTransform = new ModifierTransform((byte) 27);
        extraModifierTransform = new ModifierTransform((byte) 28);
    }

    // Decodes an image, downsampling to maxSize (if not -1) and applying the EXIF orientation.
    public static Bitmap decodeBitmap(byte[] data, int length, int maxSize) throws IOException {
        // rotation 0 and orientation 1 are the values used when the EXIF data has no usable
        // Orientation tag, which leaves the bitmap unrotated.
        int rotation = 0;
        int orientation = 1;
        BitmapFactory.Options options;
        // With a maximum size, a bounds-only decode reads the dimensions first; the larger side
        // then sets a power-of-two inSampleSize for the real decode below.
        if (maxSize != -1) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, length, options);
            int largestSide = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Halves until the largest side is at most maxSize: 4000 with maxSize 1000 goes 4000
            // to 2000 to 1000, doubling the sample size twice, so inSampleSize is 4 and the
            // decoded image is about 1000 pixels on its long side.
            for (; largestSide > maxSize; largestSide /= 2) {
                options.inSampleSize *= 2;
            }
        } else {
            // maxSize -1 means no limit: options stay null and the image is decoded at full size.
            options = null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
        if (options != null) {
            options.inSampleSize = 1;
        }
        if (bitmap == null) {
            // A null bitmap means BitmapFactory could not decode the bytes; this is reported as
            // malformed container data with an IllegalStateException as cause.
            throw ContainerParseException.createForMalformedContainer("Could not decode image data",
                    new IllegalStateException());
        }
        ExifReader exif;
        // EXIF is read from the whole data array, independent of the length used for decoding; the
        // try-with-resources closes the stream even if the reader throws.
        try (ByteArrayInputStream stream = new ByteArrayInputStream(data)) {
            exif = new ExifReader(stream);
        }
        // A missing Orientation attribute or one that fails to parse as a number keeps orientation
        // 1.
        ExifAttribute attribute = exif.getAttribute("Orientation");
        if (attribute != null) {
            try {
                orientation = attribute.getIntValue(exif.byteOrder);
            } catch (NumberFormatException e) {
                // Keep the default orientation.
            }
        }
        // EXIF orientations 3 and 4 map to 180 degrees, 5 and 8 to 270, 6 and 7 to 90; other
        // values leave rotation at 0. Only a rotation is applied, with no mirroring.
        switch (orientation) {
            case 3:
            case 4:
                rotation = 180;
                break;
            case 5:
            case 8:
                rotation = 270;
                break;
            case 6:
            case 7:
                rotation = 90;
                break;
            default:
                break;
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // The rotated copy has width and height swapped for 90 and 270 degrees; for 0 degrees
            // no copy is made and the decoded bitmap is returned.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    /**
     * Each attach*Callback helper appends one element wrapping the callback after the existing
     * chain via then, so the callback element sits after every element already in modifier.
     */
    public static final Modifier attachPlacementCallback(Modifier modifier, Function2 callback) {
        return modifier.then(new PlacementCallbackElement(callback));
    }

    public static final Modifier attachPositionCallback(Modifier modifier, Function2 callback) {
        return modifier.then(new PositionCallbackElement(callback));
    }

    public static final Modifier attachSizeCallback(Modifier modifier, Function2 callback) {
        return modifier.then(new SizeCallbackElement(callback));
    }

    // Finds the next 0x000001 start code in [startOffset, endOffset), tracking partial prefixes across calls.
    public static int findNalUnit(byte[] data, int startOffset, int endOffset, boolean[] prefixFlags) {
        // prefixFlags carries state between calls on consecutive buffers of one stream: [0] means
        // the previous buffer ended with 00 00 01, [1] that it ended with 00 00, [2] that it ended
        // with 00. A new stream must start with all three false.
        int length = endOffset - startOffset;
        boolean otherwise = false;
        Checks.checkArgument(length >= 0);
        // An empty range returns endOffset and leaves the flags untouched, so the partial-prefix
        // state carries over to the next buffer.
        if (length == 0) {
            return endOffset;
        }
        // A start code that began in the previous buffer is reported at startOffset minus 3, 2 or
        // 1, which lies before the current range and can be negative when startOffset is small;
        // callers must accept offsets outside the range they passed.
        if (prefixFlags[0]) {
            clearPrefixFlags(prefixFlags);
            return startOffset - 3;
        }
        if (length > 1 && prefixFlags[1] && data[startOffset] == 1) {
            clearPrefixFlags(prefixFlags);
            return startOffset - 2;
        }
        if (length > 2 && prefixFlags[2] && data[startOffset] == 0 && data[startOffset + 1] == 1) {
            clearPrefixFlags(prefixFlags);
            return startOffset - 1;
        }
        int lastIndex = endOffset - 1;
        // Strides by 3: every 3-byte window contains one sampled byte, so a sampled byte other
        // than 0 or 1 rules out every window through it. On a 0 or 1, the window ending at that
        // byte is checked; on a miss, index -= 2 makes the next sample index + 1.
        for (int index = startOffset + 2; index < lastIndex; index += 3) {
            byte value = data[index];
            if ((value & 0xfe) == 0) {
                int candidate = index - 2;
                if (data[candidate] == 0 && data[index - 1] == 0 && value == 1) {
                    clearPrefixFlags(prefixFlags);
                    return candidate;
                }
                index -= 2;
            }
        }
        // The flags are written from [0] to [2] because [0] reads the old [1] and [2] and [1]
        // reads the old [2]; any other order would mix this buffer's results into those checks.
        // Example: a buffer ending 00 00 sets [1] and [2], so a next buffer starting with 01
        // reports startOffset - 2.
        prefixFlags[0] = length > 2 ? data[endOffset - 3] == 0 && data[endOffset - 2] == 0 && data[lastIndex] == 1
                : length == 2 ? prefixFlags[2] && data[endOffset - 2] == 0 && data[lastIndex] == 1
                        : prefixFlags[1] && data[lastIndex] == 1;
        prefixFlags[1] = length > 1 ? data[endOffset - 2] == 0 && data[lastIndex] == 0
                : prefixFlags[2] && data[lastIndex] == 0;
        prefixFlags[2] = data[lastIndex] == 0 ? true : otherwise;
        return endOffset;
    }

    // Walks the segment list until a live segment with an id of at least the requested one is found,
    // appending new segments where needed.
    public static final Object findSegmentAtLeast(ChannelSegment segment, long id, Function2 createSegment) {
        // The outer loop restarts the inner walk from the successor read below; the inner loop
        // keeps its position when an append race is lost and re-reads the same node's next
        // pointer.
        while (true) {
            ChannelSegment current = segment;
            while (true) {
                // A segment qualifies only when its id reaches the target and it is not marked
                // removed; removed segments are stepped over even when their id is large enough.
                if (current.id >= id && !current.isRemoved()) {
                    return current;
                }
                // Volatile read of the next pointer through Unsafe at LinkedNode.nextOffset, so a
                // successor published by another thread's compare-and-swap is visible here.
                Object next = UnsafeHolder.unsafe.getObjectVolatile(current, LinkedNode.nextOffset);
                MarkerSymbol closed = CommonUtils.closedSymbol;
                // The closed marker in a next pointer ends the walk; the marker itself is returned
                // in place of a segment, so callers must check which one they got.
                if (next == closed) {
                    return closed;
                }
                segment = (ChannelSegment) (LinkedNode) next;
                if (segment != null) {
                    break;
                }
                // No successor yet: createSegment receives the next id (current.id + 1) and the
                // predecessor, so a tail with id 7 is asked for a segment with id 8.
                ChannelSegment created = (ChannelSegment) createSegment.invoke(current.id + 1L, current);
                Unsafe unsafe;
                long offset;
                do {
                    unsafe = UnsafeHolder.unsafe;
                    offset = LinkedNode.nextOffset;
                    // Installs the new segment only if next is still null. On success, a tail that
                    // was marked removed while it had no successor is now told to remove itself,
                    // and the walk continues from the new segment.
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        if (current.isRemoved()) {
                            current.remove();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }

    public static final String formatJsonErrorMessage(int offset, String message, String path, String hint,
            String input) {
        StringBuilder builder = new StringBuilder();
        // A negative offset means no position is known and drops the prefix. Example: offset 12,
        // message 'Expected quotation mark', path '$.a', no hint or input gives 'Unexpected JSON
        // token at offset 12: Expected quotation mark at path: $.a'.
        if (offset >= 0) {
            builder.append("Unexpected JSON token at offset " + offset + ": ");
        }
        builder.append(message);
        if (path != null && !StringUtil.isBlank(path)) {
            builder.append(" at path: ");
            builder.append(path);
        }
        // The hint goes on its own line after the path; null or blank paths and hints are left
        // out.
        if (hint != null && !StringUtil.isBlank(hint)) {
            builder.append("\n".concat(hint));
        }
        // The input is appended whenever it is non-null, even when empty, on its own line after
        // everything else.
        if (input != null) {
            builder.append("\nJSON input: ");
            builder.append(input);
        }
        return builder.toString();
    }

    /**
     * Synchronized on the class, so concurrent callers run one at a time, including the wait on
     * the latch below.
     */
    public static synchronized AudioManager getAudioManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            CommonUtils.audioManager = null;
        }
        AudioManager cached = CommonUtils.audioManager;
        if (cached != null) {
            return cached;
        }
        // On a thread that has a looper other than the main one, the lookup is handed to the
        // background executor and this thread blocks on the latch until the task releases it, then
        // reads the static field.
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper()) {
            Latch latch = new Latch();
            UiHelpers.backgroundExecutor().execute(new ContextTask(applicationContext, latch, (byte) 2));
            latch.block();
            AudioManager loaded = CommonUtils.audioManager;
            // getClass() acts as a null check here: it throws NullPointerException if the field is
            // still null after the latch opens.
            loaded.getClass();
            return loaded;
        }
        // On the main thread or a thread without a looper the service is fetched directly and
        // cached; the string 'audio' is the value of Context.AUDIO_SERVICE.
        AudioManager systemService = (AudioManager) applicationContext.getSystemService("audio");
        CommonUtils.audioManager = systemService;
        systemService.getClass();
        return systemService;
    }

    // Builds an HEVC codec string from the first base-layer VPS found in the initialization data.
    public static String buildHevcCodecString(List initializationData) {
        // Each byte array is searched on its own; arrays of three bytes or fewer are skipped
        // because they cannot hold a start code followed by a header.
        for (int index = 0; index < initializationData.size(); index++) {
            byte[] data = (byte[]) initializationData.get(index);
            int length = data.length;
            if (length > 3) {
                // Fresh prefix flags for each array, so a partial start code at the end of one
                // array is never joined with the start of the next.
                boolean[] prefixFlags = new boolean[3];
                ListAccumulator startsBuilder = FrozenList.builder();
                // After each hit the offset moves 3 past the start code; when findNalUnit returns
                // data.length no further start code exists, the offset goes past the end and the
                // loop ends.
                for (int offset = 0; offset < data.length; offset += 3) {
                    offset = findNalUnit(data, offset, data.length, prefixFlags);
                    if (offset != data.length) {
                        startsBuilder.add(offset);
                    }
                }
                FrozenArrayList starts = startsBuilder.build();
                for (int position = 0; position < starts.count; position++) {
                    // The NAL header begins right after the three start-code bytes; a start code
                    // that ends at the array end has no header and is skipped.
                    if (((Integer) starts.get(position)).intValue() + 3 < length) {
                        NalBitReader reader = new NalBitReader(data, ((Integer) starts.get(position)).intValue() + 3,
                                length);
                        NalHeader header = parseNalHeader(reader);
                        // Type 33 is the H.265 sequence parameter set; only the base layer (layer
                        // id 0) is used. The first match returns, so later units and arrays are
                        // not examined.
                        if (header.type == 33 && header.layerId == 0) {
                            // Skips the 4-bit parameter-set id, reads the 3-bit sub-layer count
                            // minus one, and skips the temporal-nesting flag, leaving the reader
                            // at the start of profile_tier_level.
                            reader.skipBits(4);
                            int maxSubLayersMinus1 = reader.readBits(3);
                            reader.skipBit();
                            ProfileTierLevel profile = parseProfileTierLevel(reader, true, maxSubLayersMinus1, null);
                            return CodecStrings.buildHevcCodecs(profile.profileSpace, profile.tierFlag,
                                    profile.profileIdc, profile.compatibilityFlags, profile.constraintBytes,
                                    profile.levelIdc);
                        }
                    }
                }
            }
        }
        // Null when no array holds a base-layer SPS.
        return null;
    }

    public static int lastIndex(List list) {
        list.getClass();
        // Returns -1 for an empty list.
        return list.size() - 1;
    }

    public static final Object extractLayoutId(MeasuredItem item) {
        // Parent data of any other type, or null, gives null.
        Object parentData = item.getParentData();
        LayoutIdData layoutIdData;
        if (parentData instanceof LayoutIdData) {
            layoutIdData = (LayoutIdData) parentData;
        } else {
            layoutIdData = null;
        }
        if (layoutIdData != null) {
            return layoutIdData.layoutId;
        }
        return null;
    }

    // Maps Dolby Vision formats to their AVC/HEVC base layer MIME type.
    public static String resolveDolbyVisionMime(Format format) {
        String sampleMimeType = format.sampleMimeType;
        String codecs = format.codecs;
        // Only the Dolby Vision MIME type with a codecs string is remapped: prefixes dva1 and dvav
        // give AVC, dvh1 and dvhe give HEVC, and any other codecs string keeps the Dolby Vision
        // type.
        if (Objects.equals(sampleMimeType, "video/dolby-vision") && codecs != null) {
            if (codecs.startsWith("dva1") || codecs.startsWith("dvav")) {
                return "video/avc";
            }
            if (codecs.startsWith("dvh1") || codecs.startsWith("dvhe")) {
                return "video/hevc";
            }
        }
        return format.sampleMimeType;
    }

    public static int readAacSamplingFrequency(ParsableBitArray reader) throws ContainerParseException {
        int frequencyIndex = reader.readBits(4);
        // Index 15 escapes to an explicit 24-bit rate, which needs at least 24 bits left in the
        // reader; fewer throws a malformed-container error.
        if (frequencyIndex == 15) {
            if (reader.bitsLeft() < 24) {
                throw ContainerParseException.createForMalformedContainer("AAC header insufficient data", null);
            }
            return reader.readBits(24);
        }
        // Indices 13 and 14 have no table entry and are rejected; 0 to 12 read sampleRates, e.g.
        // index 4 gives 44100.
        if (frequencyIndex >= 13) {
            throw ContainerParseException.createForMalformedContainer(
                    "AAC header wrong Sampling Frequency Index", null);
        }
        return sampleRates[frequencyIndex];
    }

    public static Modifier attachNodeModifier(Modifier modifier, NodeCallback callback) {
        return modifier.then(new NodeCallbackElement(callback));
    }

    // Inserts the timeout into the watchdog queue, starting the watchdog thread on first use.
    public static void scheduleTimeout(WatchdogTimeout timeout) {
        // A null head marks first use: it creates the shared head sentinel and starts the watchdog
        // as a daemon thread so it cannot keep the process alive. awaitTimeout later returns this
        // same sentinel to report idleness.
        if (WatchdogTimeout.head == null) {
            WatchdogTimeout.head = new WatchdogTimeout();
            Thread thread = new WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long nanoTime = System.nanoTime();
        long timeoutNanos = timeout.timeoutNanos;
        boolean hasDeadline = timeout.hasDeadline;
        // With both a timeout and a deadline the earlier one wins: now 1000, timeout 500, deadline
        // 1200 gives min(500, 200) + 1000 = 1200. A timeout alone gives now + timeout, a deadline
        // alone is used as is, and neither throws AssertionError.
        if (timeoutNanos != 0L && hasDeadline) {
            timeout.deadline = Math.min(timeoutNanos, timeout.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0L) {
            timeout.deadline = nanoTime + timeoutNanos;
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            timeout.deadline = timeout.deadlineNanoTime();
        }
        // The heap is 1-based (awaitTimeout reads items[1] as the earliest entry), so size is
        // incremented first and the array doubles once the new size equals its length, keeping
        // index size inside the array.
        TimeoutHeap heap = WatchdogTimeout.queue;
        int size = heap.size + 1;
        heap.size = size;
        WatchdogTimeout[] items = (WatchdogTimeout[]) heap.items;
        if (size == items.length) {
            WatchdogTimeout[] grown = new WatchdogTimeout[size * 2];
            ArrayHelpers.copyInto(0, 0, 14, items, grown);
            heap.items = grown;
        }
        heap.insertAt(size, timeout);
        // If the new timeout became the root it is earlier than whatever the watchdog is waiting
        // for, so the condition is signalled to wake it and let it recompute its wait.
        if (timeout.heapIndex == 1) {
            WatchdogTimeout.condition.signal();
        }
    }

    public static final void throwTrailingComma(JsonLexer lexer, String entity) {
        // The error is placed one character before the lexer's current position, where the
        // trailing comma was read; the hint explains how to allow trailing commas.
        lexer.fail("Trailing comma before the end of JSON ".concat(entity),
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.",
                lexer.position - 1);
        throw null;
    }

    public static final boolean isScopeActive(TaskScope scope) {
        TaskJob job = (TaskJob) scope.getContext().get(KeyHolder.jobKey);
        // A scope whose context has no job counts as active.
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    // Returns whether the NAL unit may be referenced by other frames.
    public static boolean isDependedOn(int length, byte[] data, Format format) {
        // The header is read from data[4], after a four-byte prefix. For AVC a nonzero nal_ref_idc
        // (bits 5 and 6) means referenced; with ref_idc 0, only types 1 (non-IDR slice), 9 (access
        // unit delimiter) and 14 (prefix NAL) are reported as not depended on.
        if (Objects.equals(format.sampleMimeType, "video/avc")) {
            byte header = data[4];
            if ((header & 0x60) >> 5 != 0) {
                return true;
            }
            int nalType = header & 0x1f;
            if (nalType != 1 && nalType != 9 && nalType != 14) {
                return true;
            }
        } else {
            // Formats other than AVC and HEVC are always treated as depended on.
            if (!Objects.equals(format.sampleMimeType, "video/hevc")) {
                return true;
            }
            // The header reader spans data from 4 to length + 4, so length is the NAL unit size
            // after the four-byte prefix.
            NalHeader nalHeader = parseNalHeader(new NalBitReader(data, 4, length + 4));
            int type = nalHeader.type;
            // Returns false for type 35 (access unit delimiter) and for even types up to 14, the
            // sub-layer non-reference types, when they sit on the top temporal sub-layer
            // (temporalId equals maxSubLayers - 1); anything else is kept as depended on.
            if (type != 35 && (type > 14 || type % 2 != 0 || nalHeader.temporalId != format.maxSubLayers - 1)) {
                return true;
            }
        }
        return false;
    }

    public static final Modifier createLayoutElement(LayoutStateHolder state, LayoutMode mode, boolean enabled,
            LayoutOptions options) {
        return new LayoutElement(state, mode, enabled, options);
    }

    public static List singletonListOf(Object element) {
        // Collections.singletonList is immutable, so callers cannot add to or replace the element.
        List list = Collections.singletonList(element);
        list.getClass();
        return list;
    }

    public static List listOf(Object... elements) {
        // Arrays.asList is a fixed-size view backed by the array, so writes through the list
        // change the caller's array; zero elements give the shared EmptyList.
        if (elements.length > 0) {
            List list = Arrays.asList(elements);
            list.getClass();
            return list;
        }
        return EmptyList.INSTANCE;
    }

    // Shortens long JSON input around the given offset for error messages.
    public static final CharSequence truncateForMessage(CharSequence sequence, int offset) {
        sequence.getClass();
        // Sequences shorter than 200 characters are returned unchanged.
        if (sequence.length() >= 200) {
            String ellipsis = ".....";
            // With an offset, 30 characters are kept on each side: length 500 and offset 100 give
            // '.....' + characters 70 to 129 + '.....'. Each ellipsis is dropped when the window
            // reaches that end; offset 10 starts at 0 with no prefix.
            if (offset != -1) {
                int start = offset - 30;
                int end = offset + 30;
                String prefix = start <= 0 ? "" : ".....";
                String suffix = end >= sequence.length() ? "" : ellipsis;
                StringBuilder builder = new StringBuilder(prefix);
                int from = start < 0 ? 0 : start;
                int length = sequence.length();
                return builder.append(sequence.subSequence(from, end > length ? length : end).toString())
                        .append(suffix).toString();
            }
            // Without an offset the last 60 characters are kept behind '.....'; as length is at
            // least 200, start is always positive here.
            int start = sequence.length() - 60;
            if (start > 0) {
                return "....." + sequence.subSequence(start, sequence.length()).toString();
            }
        }
        return sequence;
    }

    public static ArrayList mutableListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        // Copies the elements into a new ArrayList, so the result shares no storage with the
        // array.
        return new ArrayList<>(new ArrayAsCollection(elements, true));
    }

    public static final String formatNonFiniteMessage(Number number, String key) {
        // Example: NaN with key 'x' gives 'Unexpected special floating-point value NaN with key x.
        // By default, ...'; a null key puts only '. ' after the value.
        return MiscUtils.concat3(new StringBuilder("Unexpected special floating-point value ").append(number),
                key != null ? MiscUtils.join3(" with key ", key, ". ") : ". ",
                "By default, non-finite floating point values are prohibited because they do not conform JSON specification.");
    }

    // 1 for AVC, 2 for HEVC/VVC, 0 otherwise.
    public static int codecTypeOf(Format format) {
        // Dolby Vision formats are first resolved to their base-layer type, so a dvhe codecs
        // string counts as 2.
        String mimeType = resolveDolbyVisionMime(format);
        if (Objects.equals(mimeType, "video/avc")) {
            return 1;
        }
        if (!Objects.equals(mimeType, "video/hevc") && !Objects.equals(mimeType, "video/vvc")) {
            return 0;
        }
        return 2;
    }

    public static final void provideLocal(ProvidedValue value, Function2 content, ComposerImpl composer,
            int changed) {
        CompositionLocals.provide(value, content, composer, changed);
    }

    public static final void provideLocals(ProvidedValue[] values, Function2 content, ComposerImpl composer,
            int changed) {
        CompositionLocals.provide(values, content, composer, changed);
    }

    public static final List optimizeList(List list) {
        int size = list.size();
        // An empty list becomes the shared EmptyList and a one-element list is copied into an
        // immutable singleton; larger lists are returned as the same instance.
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return singletonListOf(list.get(0));
        }
        return EmptyList.INSTANCE;
    }

    public static final ContextScope createScope(TaskContext context) {
        // A context without a job gets a new DefaultJob added, so the scope has a job that can be
        // cancelled; a context that already has one is used as is.
        return new ContextScope(context.get(KeyHolder.jobKey) == null ? context.plus(new DefaultJob(null)) : context);
    }

    // Parses an AAC AudioSpecificConfig into sample rate, channel count and codec string.
    public static AudioConfig parseAudioSpecificConfig(ParsableBitArray reader, boolean forceReadToEnd) {
        try {
            // Type 31 escapes to a 6-bit extension giving 32 + value, so an extension value of 10
            // means type 42.
            int audioObjectType = reader.readBits(5);
            if (audioObjectType == 31) {
                audioObjectType = reader.readBits(6) + 32;
            }
            int sampleRate = readAacSamplingFrequency(reader);
            int channelConfiguration = reader.readBits(4);
            // The codecs string uses the type read here, before any SBR or PS substitution, so
            // type 5 yields 'mp4a.40.5'.
            String codecs = StringBuilders.prefixed(audioObjectType, "mp4a.40.");
            // Types 5 and 29 carry an extension sampling frequency that replaces the rate, then
            // the underlying object type; if that type is 22 its own channel configuration
            // replaces the earlier one.
            if (audioObjectType == 5 || audioObjectType == 29) {
                sampleRate = readAacSamplingFrequency(reader);
                int extensionType = reader.readBits(5);
                audioObjectType = extensionType == 31 ? reader.readBits(6) + 32 : extensionType;
                if (audioObjectType == 22) {
                    channelConfiguration = reader.readBits(4);
                }
            }
            // With forceReadToEnd the GASpecificConfig fields are parsed and checked; without it
            // parsing stops after the channel configuration.
            if (forceReadToEnd) {
                // Types 1 to 4, 6, 7, 17 and 19 to 23 are accepted; any other type throws an
                // unsupported-feature exception.
                if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4
                        && audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17) {
                    switch (audioObjectType) {
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                            break;
                        default:
                            throw ContainerParseException.createForUnsupportedContainerFeature(
                                    "Unsupported audio object type: " + audioObjectType);
                    }
                }
                // A set frameLengthFlag only logs a warning; a set dependsOnCoreCoder flag is
                // followed by a 14-bit core coder delay that is skipped.
                if (reader.readBit()) {
                    Logs.warn("AacUtil", "Unexpected frameLengthFlag = 1");
                }
                if (reader.readBit()) {
                    reader.skipBits(14);
                }
                boolean extensionFlag = reader.readBit();
                // Channel configuration 0 is rejected with UnsupportedOperationException, which
                // the catch below rethrows unchanged.
                if (channelConfiguration == 0) {
                    throw new UnsupportedOperationException();
                }
                // Types 6 and 20 carry a 3-bit layer number, skipped.
                if (audioObjectType == 6 || audioObjectType == 20) {
                    reader.skipBits(3);
                }
                if (extensionFlag) {
                    if (audioObjectType == 22) {
                        reader.skipBits(16);
                    }
                    if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20
                            || audioObjectType == 23) {
                        reader.skipBits(3);
                    }
                    reader.skipBits(1);
                }
                // Error-resilient types carry a 2-bit epConfig; values 2 and 3 are rejected.
                switch (audioObjectType) {
                    case 17:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        {
                            int epConfig = reader.readBits(2);
                            if (epConfig == 2 || epConfig == 3) {
                                throw ContainerParseException.createForUnsupportedContainerFeature(
                                        "Unsupported epConfig: " + epConfig);
                            }
                            break;
                        }
                    default:
                        break;
                }
            }
            // The count comes from channelCounts and a -1 entry is reported as malformed. Without
            // forceReadToEnd, configuration 0 passes and yields 0 channels.
            int channelCount = channelCounts[channelConfiguration];
            if (channelCount == -1) {
                throw ContainerParseException.createForMalformedContainer(null, null);
            }
            return new AudioConfig(sampleRate, channelCount, codecs);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static final void GeneralSettingsScreen(Function0 onBack, SettingsModel model, ComposerImpl composer,
            int changed) {
        onBack.getClass();
        model.getClass();
        // Opens a restart group so this function can be re-run on its own; endRestartGroup at the
        // end attaches SettingsRestart with the same arguments for later passes.
        composer.startRestartGroup(-2025031034);
        int dirty;
        // Each parameter has a bit pair in dirty: 4 (shifted) when changed, 2 when unchanged. Bits
        // already set by the caller are kept; for model, bit 0x40 chooses instance comparison over
        // equality.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(onBack) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(model) : composer.changedInstance(model)) ? 32 : 16;
        }
        // (dirty & 0x13) equals 18 only when both parameters are marked unchanged (2 and 16) with
        // bit 0 clear; only then may the body be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            long textColorValue = colors.textColor;
            List palettes = colors.palettes;
            long textColor = UiHelpers.toColor(textColorValue);
            long secondaryColor = UiHelpers.toColor(colors.secondaryTextColor);
            // Remembered values are read by position, so these three states must be read in the
            // same order on every pass. ComposerSentinels.EMPTY marks a slot not yet written.
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableStateHolder showLanguageDialog = (MutableStateHolder) remembered;
            Object rememberedReset = composer.rememberedValue();
            if (rememberedReset == empty) {
                rememberedReset = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedReset);
            }
            MutableStateHolder showResetDialog = (MutableStateHolder) rememberedReset;
            Object rememberedResult = composer.rememberedValue();
            // activity stays null when no Activity is found behind the context.
            Activity activity = null;
            if (rememberedResult == empty) {
                rememberedResult = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedResult);
            }
            MutableStateHolder resetResult = (MutableStateHolder) rememberedResult;
            String doneMessage = ResourceStrings.stringResource(R.string.reset_all_settings_done, composer);
            context.getClass();
            Context current = context;
            // Find the hosting activity behind any context wrappers.
            while (true) {
                if (current instanceof Activity) {
                    activity = (Activity) current;
                    break;
                }
                if (!(current instanceof ContextWrapper)) {
                    break;
                }
                // Unwraps one wrapper per step, so an activity inside a theme wrapper is found
                // after one step; a plain application context ends the loop with activity still
                // null.
                current = ((ContextWrapper) current).getBaseContext();
                current.getClass();
            }
            // Root column fills the screen, scrolls vertically and has 20 units of horizontal
            // padding.
            Modifier rootModifier = Paddings.symmetric(
                    LayoutHelpers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifierChain.INSTANCE, 1.0f),
                            LayoutHelpers.rememberScrollState(composer), false, 14),
                    20.0F, 0.0F);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ComposeInternals.topArrangement,
                    Alignments.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(composer, rootModifier);
            LayoutNodes.CONSTRUCTOR.getClass();
            // Node pattern: a new node is created while inserting, otherwise the existing one is
            // reused; the setters then apply measure policy, locals, key hash and modifier, and
            // endGroup(true) closes the node after its children.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            Updater.set(NodeSetters.setLocals, composer, locals);
            Integer integer = hashCode;
            Updater.set(NodeSetters.setKeyHash, composer, integer);
            Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
            Updater.set(NodeSetters.setModifier, composer, materialized);
            // dirty << 3 & 0x70 moves onBack's bit pair (bits 1 to 3) into the second-parameter
            // slot that ScreenHeader expects.
            UiHelpers.ScreenHeader(dirty << 3 & 0x70, onBack, composer,
                    ResourceStrings.stringResource(R.string.GeneralSettings, composer));
            UiHelpers.SettingsCard(ResourceStrings.stringResource(R.string.Language, composer), secondaryColor,
                    ComposeFunctions.rememberComposableLambda(1347430644,
                            new ContextContentLambda(context, showLanguageDialog, (byte) 22), composer),
                    composer, 384);
            UiHelpers.SettingsCard(ResourceStrings.stringResource(R.string.CacheSize, composer), secondaryColor,
                    ComposeFunctions.rememberComposableLambda(-1954307541, new CacheSizeLambda((byte) 3, secondaryColor, model),
                            composer),
                    composer, 384);
            UiHelpers.SettingsCard(ResourceStrings.stringResource(R.string.DangerZone, composer), secondaryColor,
                    ComposeFunctions.rememberComposableLambda(-1944536980,
                            new DangerZoneLambda(showResetDialog, resetResult, secondaryColor, (byte) 4), composer),
                    composer, 384);
            composer.endGroup(true);
            // The non-short-circuit | evaluates both checks on every pass, so the composer records
            // both comparisons each time and the slot order stays stable.
            boolean changedContext = composer.changedInstance(context) | composer.changedInstance(activity);
            Object rememberedAction = composer.rememberedValue();
            // The language action is rebuilt when the context or activity changes, so it does not
            // keep a stale activity.
            if (changedContext || rememberedAction == empty) {
                rememberedAction = new ResetAction(context, activity, showLanguageDialog, (byte) 22);
                composer.updateRememberedValue(rememberedAction);
            }
            Function2 applyLanguage = (Function2) rememberedAction;
            // Each dialog branch has its own replace-group key, with an empty group when hidden,
            // so the slots of content after it stay aligned whether or not the dialog shows.
            if ((Boolean) showLanguageDialog.getValue()) {
                composer.startReplaceGroup(-585568720);
                long dialogColor = UiHelpers.toColor(((Palette) ListUtils.last(palettes)).color);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new DismissAction(showLanguageDialog, (byte) 16);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                LayoutHelpers.ConfirmDialog((Function0) rememberedDismiss, ClipModifiers.emptyContent, null, null,
                        ComposeFunctions.rememberComposableLambda(1501769365, new ColoredTextLambda(textColor, (byte) 10), composer),
                        ComposeFunctions.rememberComposableLambda(-1107297996, new ContextContentLambda(context, applyLanguage, (byte) 21),
                                composer),
                        null, dialogColor, 0L, 0L, 0L, null, composer, 1769526, 16028);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-584505668);
                composer.endGroup(false);
            }
            if ((Boolean) showResetDialog.getValue()) {
                composer.startReplaceGroup(-584321187);
                long dialogColor = UiHelpers.toColor(((Palette) ListUtils.last(palettes)).color);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new DismissAction(showResetDialog, (byte) 17);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                LayoutHelpers.ConfirmDialog((Function0) rememberedDismiss,
                        ComposeFunctions.rememberComposableLambda(768598032,
                                new ResetConfirmLambda(model, doneMessage, showResetDialog, resetResult), composer),
                        null,
                        ComposeFunctions.rememberComposableLambda(-1632035378, new CancelButtonLambda(showResetDialog, (byte) 5),
                                composer),
                        ComposeFunctions.rememberComposableLambda(262298508, new ColoredTextLambda(textColor, (byte) 11), composer),
                        ComposeFunctions.rememberComposableLambda(1209465451, new ColoredTextLambda(secondaryColor, (byte) 12),
                                composer),
                        null, dialogColor, 0L, 0L, 0L, null, composer, 1772598, 16020);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-583393636);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing read in this body can trigger a recomposition; otherwise the
        // scope re-invokes the function with the original changed flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsRestart(onBack, model, changed, (byte) 2);
        }
    }

    public static NalHeader parseNalHeader(NalBitReader reader) {
        // H.265 two-byte header: forbidden bit, 6-bit type, 6-bit layer id and 3-bit temporal id
        // plus one; subtracting one gives the 0-based temporal id.
        reader.skipBit();
        int type = reader.readBits(6);
        int layerId = reader.readBits(6);
        int temporalId = reader.readBits(3) - 1;
        return new NalHeader(type, layerId, temporalId);
    }

    public static final void LabeledTextField(String value, kotlin.jvm.functions.Function1 onValueChange, String label,
            Modifier modifier, ComposerImpl composer, int changed, int defaults) {
        value.getClass();
        onValueChange.getClass();
        label.getClass();
        composer.startRestartGroup(1012235950);
        int baseDirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changedInstance(onValueChange) ? 32 : 16)
                | (composer.changed(label) ? 256 : 128);
        // defaults bit 8 means the caller omitted modifier; its bit pair is then forced to 0xc00
        // and the empty modifier is used inside the body.
        int modifierDefault = defaults & 8;
        int dirty;
        Modifier fieldModifier;
        if (modifierDefault != 0) {
            dirty = baseDirty | 0xc00;
            fieldModifier = modifier;
        } else {
            fieldModifier = modifier;
            dirty = baseDirty | (composer.changed(modifier) ? 2048 : 1024);
        }
        // 0x493 selects bit 0 and the low bit of each of the four parameter pairs; 1170 (2 + 16 +
        // 128 + 1024) means all four unchanged, which allows skipping.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            fieldModifier = modifierDefault != 0 ? EmptyModifierChain.INSTANCE : fieldModifier;
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            long textColorValue = colors.textColor;
            // Borders are the text color at 8% alpha when focused and 6% when not; container
            // colors are transparent.
            long focusedBorder = Colors.withAlpha(UiHelpers.toColor(textColorValue), 0.08F);
            long unfocusedBorder = Colors.withAlpha(UiHelpers.toColor(textColorValue), 0.06F);
            long transparent = Colors.transparent;
            FieldColors fieldColors = FieldDefaults.colors(UiHelpers.toColor(textColorValue),
                    UiHelpers.toColor(textColorValue), focusedBorder, unfocusedBorder, UiHelpers.toColor(colors.accent),
                    transparent, transparent, composer);
            Shape shape = RoundedShapes.rounded(16.0F);
            TextFields.OutlinedField(value, onValueChange, SizeModifiers.fillMaxWidth(fieldModifier, 1.0F), false, null,
                    ComposeFunctions.rememberComposableLambda(916270986, new LabelLambda(label, colors, (byte) 2), composer), null, null,
                    null, null, true, 0, 0, shape, fieldColors, composer, dirty & 0xe | 0x180000 | dirty & 0x70,
                    1966008);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores fieldModifier, which is the empty modifier only when the
            // body ran with the default; on a skipped pass it stores the caller's value.
            scope.block = new TextFieldRestart(value, onValueChange, label, fieldModifier, changed, defaults);
        }
    }

    // Parses profile_tier_level(); without profile data the previous values are reused.
    public static ProfileTierLevel parseProfileTierLevel(NalBitReader reader, boolean profilePresent,
            int maxSubLayersMinus1, ProfileTierLevel previous) {
        int[] constraintBytes = new int[6];
        int subLayer = 0;
        int profileSpace;
        boolean tierFlag;
        int profileIdc;
        int compatibilityFlags;
        // With profile data: 2-bit profile space, tier flag, 5-bit profile idc, 32 compatibility
        // flags and six constraint bytes (48 bits).
        if (profilePresent) {
            profileSpace = reader.readBits(2);
            tierFlag = reader.readBit();
            profileIdc = reader.readBits(5);
            compatibilityFlags = 0;
            // The first flag read becomes bit 0, so a flag stream starting 0, 1, 1 sets bits 1 and
            // 2 (value 6).
            for (int bit = 0; bit < 32; bit++) {
                if (reader.readBit()) {
                    compatibilityFlags |= 1 << bit;
                }
            }
            for (int index = 0; index < 6; index++) {
                constraintBytes[index] = reader.readBits(8);
            }
        } else if (previous != null) {
            profileSpace = previous.profileSpace;
            tierFlag = previous.tierFlag;
            profileIdc = previous.profileIdc;
            compatibilityFlags = previous.compatibilityFlags;
            constraintBytes = previous.constraintBytes;
        } else {
            profileSpace = 0;
            tierFlag = false;
            profileIdc = 0;
            compatibilityFlags = 0;
        }
        // The level is always read, even when profile data is absent.
        int levelIdc = reader.readBits(8);
        int skippedBits = 0;
        // Per sub-layer presence flags: profile data adds 88 bits and level data 8. Everything
        // flagged is skipped in one step after the loop.
        for (; subLayer < maxSubLayersMinus1; subLayer++) {
            if (reader.readBit()) {
                skippedBits += 88;
            }
            if (reader.readBit()) {
                skippedBits += 8;
            }
        }
        reader.skipBits(skippedBits);
        // Alignment of 2 bits for each sub-layer slot from maxSubLayersMinus1 up to 8, e.g. 3
        // gives 10 bits. The bitstream places this padding before the sub-layer data, but since
        // both are only skipped, the end position is the same.
        if (maxSubLayersMinus1 > 0) {
            reader.skipBits((8 - maxSubLayersMinus1) * 2);
        }
        return new ProfileTierLevel(profileSpace, tierFlag, profileIdc, compatibilityFlags, constraintBytes, levelIdc);
    }

    public static final void IconToggleButton(int iconRes, boolean selected, Function0 onClick, ComposerImpl composer,
            int changed, int defaults) {
        composer.startRestartGroup(-1085259910);
        int dirty = changed | (composer.changedInt(iconRes) ? 4 : 2);
        // defaults bit 2 marks selected as omitted; it then defaults to false in the body.
        int selectedDefault = defaults & 2;
        if (selectedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        int fullDirty = dirty | (composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 selects bit 0 and the low bit of the three parameter pairs; 146 (2 + 16 + 128)
        // means all unchanged.
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 0x93) != 146)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            // Selected buttons tint the icon with a fixed color constant and use that color at 10%
            // alpha behind it; unselected ones use the secondary text color and the text color at
            // 6% alpha.
            long tint = selected ? UiHelpers.toColor(4294929259L) : UiHelpers.toColor(colors.secondaryTextColor);
            Modifier empty = EmptyModifierChain.INSTANCE;
            Modifier buttonModifier = Clickables.clickable(
                    UiHelpers.background(ModifierUtils.ignored(SizeModifiers.size(empty, 34.0F), RoundedShapes.rounded(11.0F)),
                            selected ? Colors.withAlpha(UiHelpers.toColor(4294929259L), 0.1F)
                                    : Colors.withAlpha(UiHelpers.toColor(colors.textColor), 0.06F),
                            ShapeDefaults.rectangle),
                    false, null, onClick, 15);
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(composer, buttonModifier);
            LayoutNodes.CONSTRUCTOR.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
            Updater.set(NodeSetters.setLocals, composer, locals);
            Integer integer = hashCode;
            Updater.set(NodeSetters.setKeyHash, composer, integer);
            Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
            Updater.set(NodeSetters.setModifier, composer, materialized);
            IconComposable.Icon(PainterResources.painterResource(iconRes, composer, fullDirty & 0xe), null,
                    SizeModifiers.size(empty, 15.0F), tint, composer, 440);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IconButtonRestart(iconRes, selected, onClick, changed, defaults);
        }
    }

    // Scans the SEI payloads of a NAL unit for payload type 176 and returns the last view entry read.
    public static LayerCount parseSeiLayerCount(byte[] data, int offset, int limit) {
        // start skips the two-byte NAL header.
        int start = offset + 2;
        int end = limit - 1;
        byte lastByte;
        // Trims trailing zero bytes; if only zeros remain down to start, or the data before them
        // is too short, there is nothing to parse and null is returned.
        while (true) {
            lastByte = data[end];
            if (lastByte != 0 || end <= start) {
                break;
            }
            end--;
        }
        if (lastByte != 0 && end > start) {
            // ++end turns the limit into an exclusive bound one past the last nonzero byte.
            NalBitReader reader = new NalBitReader(data, start, ++end);
            // Each payload needs at least 16 bits for its type and size bytes; fewer remaining
            // ends parsing with null.
            while (reader.canReadBits(16)) {
                int typeByte = reader.readBits(8);
                int typeBase = 0;
                // Type and size use 255-continuation bytes: FF FF 0A gives 255 + 255 + 10 = 520.
                for (; typeByte == 255; typeByte = reader.readBits(8)) {
                    typeBase += 255;
                }
                int payloadType = typeBase + typeByte;
                int sizeByte = reader.readBits(8);
                int sizeBase = 0;
                for (; sizeByte == 255; sizeByte = reader.readBits(8)) {
                    sizeBase += 255;
                }
                int payloadSize = sizeBase + sizeByte;
                // A zero size, or one longer than what remains, stops parsing with null.
                if (payloadSize == 0 || !reader.canReadBits(payloadSize)) {
                    return null;
                }
                // Only payload type 176 is decoded; others are skipped by their size in bytes.
                if (payloadType == 176) {
                    int widthPrecision = reader.readUnsignedExpGolomb();
                    boolean hasDistance = reader.readBit();
                    int distancePrecision;
                    if (hasDistance) {
                        distancePrecision = reader.readUnsignedExpGolomb();
                    } else {
                        distancePrecision = 0;
                    }
                    // One entry per display; the count is stored minus one, so at least one entry
                    // is read.
                    int displayCountMinus1 = reader.readUnsignedExpGolomb();
                    int lastViewId = -1;
                    for (int display = 0; display <= displayCountMinus1; display++) {
                        lastViewId = reader.readUnsignedExpGolomb();
                        reader.readUnsignedExpGolomb();
                        // An exponent of 63 is rejected. Mantissa length is max(0, precision - 30)
                        // for exponent 0, otherwise max(0, exponent + precision - 31): precision
                        // 32 and exponent 5 give 6 bits.
                        int exponent = reader.readBits(6);
                        if (exponent == 63) {
                            return null;
                        }
                        reader.readBits(exponent == 0 ? Math.max(0, widthPrecision - 30)
                                : Math.max(0, exponent + widthPrecision - 31));
                        if (hasDistance) {
                            int distanceExponent = reader.readBits(6);
                            if (distanceExponent == 63) {
                                return null;
                            }
                            reader.readBits(distanceExponent == 0 ? Math.max(0, distancePrecision - 30)
                                    : Math.max(0, distanceExponent + distancePrecision - 31));
                        }
                        if (reader.readBit()) {
                            reader.skipBits(10);
                        }
                    }
                    // Returns the view id from the last entry read; other entry values are read
                    // only to advance.
                    return new LayerCount(lastViewId);
                }
                reader.skipBits(payloadSize * 8);
            }
            return null;
        }
        return null;
    }

    public static final NamedDescriptor createDescriptor(String name, DescriptorSource source) {
        return new NamedDescriptor(name, new DescriptorSupplier(source));
    }

    // Parses an H.265 SPS, using VPS data for multi-layer streams where available.
    public static H265Sps parseH265SpsNalUnit(byte[] data, int offset, int limit, Quadruple vpsData) {
        // The header is read from offset, while the field reader starts 2 bytes later, past the
        // two-byte header.
        NalHeader header = parseNalHeader(new NalBitReader(data, offset, limit));
        NalBitReader reader = new NalBitReader(data, offset + 2, limit);
        // Skips the 4-bit VPS id; the next 3 bits are the sub-layer count minus one, where 7 on a
        // non-base layer selects the multi-layer extension layout.
        reader.skipBits(4);
        int maxSubLayersMinus1 = reader.readBits(3);
        int layerId = header.layerId;
        int multiLayerExtension;
        if (layerId != 0 && maxSubLayersMinus1 == 7) {
            multiLayerExtension = 1;
        } else {
            multiLayerExtension = 0;
        }
        FrozenList layerMappings;
        int layerIndex;
        // With VPS mappings, the layer id (clamped to the last mapping) picks the layer index used
        // for the profile, rep format and video signal lookups below; otherwise index 0.
        if (vpsData != null && !(layerMappings = (FrozenList) vpsData.first).isEmpty()) {
            layerIndex = ((LayerMapping) layerMappings.get(Math.min(layerId, layerMappings.size() - 1))).layerIndex;
        } else {
            layerIndex = 0;
        }
        ProfileTierLevel profile = null;
        // Single-layer layout: skip the temporal-nesting flag and parse profile_tier_level inline.
        // Multi-layer layout: take the profile from the VPS list at this layer's index; profile
        // stays null without VPS data or when the index is out of range.
        if (multiLayerExtension == 0) {
            reader.skipBit();
            profile = parseProfileTierLevel(reader, true, maxSubLayersMinus1, null);
        } else if (vpsData != null) {
            IndexedList profiles = (IndexedList) vpsData.second;
            int[] profileIndices = profiles.indices;
            FrozenList profileItems = profiles.items;
            int profileIndex = profileIndices[layerIndex];
            if (profileItems.size() > profileIndex) {
                profile = (ProfileTierLevel) profileItems.get(profileIndex);
            }
        }
        // Skips the SPS id.
        reader.readUnsignedExpGolomb();
        int bitDepthChromaMinus8;
        int height;
        int bitDepthLumaMinus8;
        int width;
        int decodedWidth;
        int decodedHeight;
        readDimensions: {
            // Multi-layer: an optional 8-bit rep format index, otherwise the VPS per-layer index,
            // selects a VPS rep format. Without usable VPS data all sizes and bit depths fall back
            // to 0.
            if (multiLayerExtension != 0) {
                int repFormatIndex;
                if (reader.readBit()) {
                    repFormatIndex = reader.readBits(8);
                } else {
                    repFormatIndex = -1;
                }
                if (vpsData != null) {
                    ValuePair repFormats = (ValuePair) vpsData.third;
                    if (repFormats != null) {
                        FrozenList repFormatList = (FrozenList) repFormats.first;
                        if (repFormatIndex == -1) {
                            repFormatIndex = ((int[]) repFormats.second)[layerIndex];
                        }
                        if (repFormatIndex != -1 && repFormatList.size() > repFormatIndex) {
                            RepFormat repFormat = (RepFormat) repFormatList.get(repFormatIndex);
                            int chromaFormat = repFormat.chromaFormatIdc;
                            width = repFormat.width;
                            // VPS rep formats already hold cropped sizes, so decoded and output
                            // sizes are the same here.
                            height = repFormat.height;
                            bitDepthLumaMinus8 = repFormat.bitDepthLuma;
                            bitDepthChromaMinus8 = repFormat.bitDepthChroma;
                            decodedHeight = height;
                            decodedWidth = width;
                            break readDimensions;
                        }
                    }
                }
                bitDepthLumaMinus8 = 0;
                bitDepthChromaMinus8 = 0;
                width = 0;
                decodedWidth = 0;
                height = 0;
                decodedHeight = 0;
            } else {
                int chromaFormatIdc = reader.readUnsignedExpGolomb();
                // chroma_format_idc 3 carries an extra separate-colour-plane flag, skipped.
                if (chromaFormatIdc == 3) {
                    reader.skipBit();
                }
                decodedWidth = reader.readUnsignedExpGolomb();
                decodedHeight = reader.readUnsignedExpGolomb();
                if (reader.readBit()) {
                    int leftOffset = reader.readUnsignedExpGolomb();
                    int rightOffset = reader.readUnsignedExpGolomb();
                    int topOffset = reader.readUnsignedExpGolomb();
                    int bottomOffset = reader.readUnsignedExpGolomb();
                    // Conformance offsets are in chroma units: horizontal factor 2 for idc 1 and
                    // 2, vertical factor 2 only for idc 1. Example: height 1088, bottom offset 4,
                    // idc 1 gives 1088 - 8 = 1080.
                    width = decodedWidth - (leftOffset + rightOffset)
                            * (chromaFormatIdc != 1 && chromaFormatIdc != 2 ? 1 : 2);
                    height = decodedHeight - (topOffset + bottomOffset) * (chromaFormatIdc == 1 ? 2 : 1);
                } else {
                    width = decodedWidth;
                    height = decodedHeight;
                }
                bitDepthLumaMinus8 = reader.readUnsignedExpGolomb();
                bitDepthChromaMinus8 = reader.readUnsignedExpGolomb();
            }
        }
        // POC LSB length minus 4, needed later to size long-term reference entries.
        int pocLsbBitsMinus4 = reader.readUnsignedExpGolomb();
        int maxNumReorderPics;
        if (multiLayerExtension == 0) {
            // With the ordering flag set every sub-layer is read, otherwise only the top one; the
            // largest reorder count is kept. Multi-layer SPSs carry none here and report -1.
            int subLayer = reader.readBit() ? 0 : maxSubLayersMinus1;
            maxNumReorderPics = -1;
            for (; subLayer <= maxSubLayersMinus1; subLayer++) {
                reader.readUnsignedExpGolomb();
                maxNumReorderPics = Math.max(reader.readUnsignedExpGolomb(), maxNumReorderPics);
                reader.readUnsignedExpGolomb();
            }
        } else {
            maxNumReorderPics = -1;
        }
        // Skips six ue fields between the ordering info and the scaling-list flag.
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        reader.readUnsignedExpGolomb();
        // Scaling lists.
        if (reader.readBit()) {
            // In a multi-layer SPS an infer flag may replace the lists with a 6-bit reference
            // layer id.
            if (multiLayerExtension != 0 ? reader.readBit() : false) {
                reader.skipBits(6);
            } else if (reader.readBit()) {
                for (int sizeId = 0; sizeId < 4; sizeId++) {
                    // sizeId 3 has only matrices 0 and 3, hence the step of 3.
                    for (int matrixId = 0; matrixId < 6; matrixId += sizeId == 3 ? 3 : 1) {
                        if (!reader.readBit()) {
                            // Flag 0: only a prediction delta. Flag 1: an explicit list of min(64,
                            // 1 << (4 + 2 * sizeId)) coefficients, 16 for sizeId 0 and 64
                            // otherwise, preceded by a DC value for sizeId 2 and 3.
                            reader.readUnsignedExpGolomb();
                        } else {
                            int coefficientCount = Math.min(64, 1 << (sizeId << 1) + 4);
                            if (sizeId > 1) {
                                reader.readSignedExpGolomb();
                            }
                            for (int coefficient = 0; coefficient < coefficientCount; coefficient++) {
                                reader.readSignedExpGolomb();
                            }
                        }
                    }
                }
            }
        }
        // Skips the AMP and SAO flags, then optional PCM parameters: 8 bits of sample depths, two
        // ue sizes and a loop-filter flag.
        reader.skipBits(2);
        if (reader.readBit()) {
            reader.skipBits(8);
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
            reader.skipBit();
        }
        // Short-term reference picture sets.
        int shortTermSetCount = reader.readUnsignedExpGolomb();
        // Short-term sets are parsed only to advance the reader; their deltas are not returned.
        // The previous set's deltas stay in these arrays because a predicted set is built from
        // them.
        int[] negativeDeltas = new int[0];
        int[] positiveDeltas = new int[0];
        int positiveCount = -1;
        int negativeCount = -1;
        for (int set = 0; set < shortTermSetCount; set++) {
            // Set 0 never reads the prediction flag. A predicted set derives from the previous one
            // with deltaRps = (1 - 2 * sign) * (value + 1), so sign 1 and value 2 give -3.
            if (set != 0 && reader.readBit()) {
                int referenceCount = negativeCount + positiveCount;
                int deltaRps = (1 - (reader.readBit() ? 1 : 0) * 2) * (reader.readUnsignedExpGolomb() + 1);
                int flagCount = referenceCount + 1;
                // One use flag per previous entry plus one at index referenceCount for deltaRps
                // itself; when the used flag is clear a second flag decides.
                boolean[] useDelta = new boolean[flagCount];
                for (int ref = 0; ref <= referenceCount; ref++) {
                    if (!reader.readBit()) {
                        useDelta[ref] = reader.readBit();
                    } else {
                        useDelta[ref] = true;
                    }
                }
                int[] newNegatives = new int[flagCount];
                int[] newPositives = new int[flagCount];
                int newNegativeCount = 0;
                // Negative deltas are gathered as shifted positives from last to first, then
                // deltaRps itself, then shifted negatives in order, keeping each result that is
                // below zero and flagged.
                for (int ref = positiveCount - 1; ref >= 0; ref--) {
                    int delta = positiveDeltas[ref] + deltaRps;
                    if (delta < 0 && useDelta[negativeCount + ref]) {
                        newNegatives[newNegativeCount] = delta;
                        newNegativeCount++;
                    }
                }
                if (deltaRps < 0 && useDelta[referenceCount]) {
                    newNegatives[newNegativeCount] = deltaRps;
                    newNegativeCount++;
                }
                for (int ref = 0; ref < negativeCount; ref++) {
                    int delta = negativeDeltas[ref] + deltaRps;
                    if (delta < 0 && useDelta[ref]) {
                        newNegatives[newNegativeCount] = delta;
                        newNegativeCount++;
                    }
                }
                int[] trimmedNegatives = Arrays.copyOf(newNegatives, newNegativeCount);
                int newPositiveCount = 0;
                // Positive deltas mirror this: shifted negatives from last to first, deltaRps,
                // then shifted positives, keeping results above zero.
                for (int ref = negativeCount - 1; ref >= 0; ref--) {
                    int delta = negativeDeltas[ref] + deltaRps;
                    if (delta > 0 && useDelta[ref]) {
                        newPositives[newPositiveCount] = delta;
                        newPositiveCount++;
                    }
                }
                if (deltaRps > 0 && useDelta[referenceCount]) {
                    newPositives[newPositiveCount] = deltaRps;
                    newPositiveCount++;
                }
                for (int ref = 0; ref < positiveCount; ref++) {
                    int delta = positiveDeltas[ref] + deltaRps;
                    if (delta > 0 && useDelta[negativeCount + ref]) {
                        newPositives[newPositiveCount] = delta;
                        newPositiveCount++;
                    }
                }
                positiveDeltas = Arrays.copyOf(newPositives, newPositiveCount);
                positiveCount = newPositiveCount;
                negativeCount = newNegativeCount;
                negativeDeltas = trimmedNegatives;
            } else {
                // Explicit set: negative deltas accumulate downward, so codes 0 and 1 give -1 then
                // -3; positives accumulate upward the same way. Each entry's used flag is skipped.
                negativeCount = reader.readUnsignedExpGolomb();
                positiveCount = reader.readUnsignedExpGolomb();
                negativeDeltas = new int[negativeCount];
                for (int ref = 0; ref < negativeCount; ref++) {
                    negativeDeltas[ref] = (ref > 0 ? negativeDeltas[ref - 1] : 0)
                            - (reader.readUnsignedExpGolomb() + 1);
                    reader.skipBit();
                }
                positiveDeltas = new int[positiveCount];
                for (int ref = 0; ref < positiveCount; ref++) {
                    int previousDelta = ref > 0 ? positiveDeltas[ref - 1] : 0;
                    positiveDeltas[ref] = reader.readUnsignedExpGolomb() + 1 + previousDelta;
                    reader.skipBit();
                }
            }
        }
        // Each long-term entry has an LSB of pocLsbBitsMinus4 + 4 bits plus a 1-bit flag, 5 more
        // than the stored value; a stored 4 gives 9 bits per entry.
        if (reader.readBit()) {
            int longTermCount = reader.readUnsignedExpGolomb();
            for (int ref = 0; ref < longTermCount; ref++) {
                reader.skipBits(pocLsbBitsMinus4 + 5);
            }
        }
        // Skips the temporal MVP and strong intra smoothing flags.
        reader.skipBits(2);
        boolean vuiPresent = reader.readBit();
        float pixelRatio = 1.0F;
        int colorSpace;
        int colorTransfer;
        int colorRange;
        if (vuiPresent) {
            if (reader.readBit()) {
                // 255 gives an explicit width:height ratio (a zero in either part keeps 1.0);
                // values below 17 index aspectRatioIdcValues; others are logged and keep 1.0.
                int aspectRatioIdc = reader.readBits(8);
                if (aspectRatioIdc == 255) {
                    int sarWidth = reader.readBits(16);
                    int sarHeight = reader.readBits(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        pixelRatio = (float) sarWidth / sarHeight;
                    }
                } else if (aspectRatioIdc < 17) {
                    pixelRatio = CommonUtils.aspectRatioIdcValues[aspectRatioIdc];
                } else {
                    MiscUtils.logWarning("Unexpected aspect_ratio_idc value: ", "NalUnitUtil", aspectRatioIdc);
                }
            }
            if (reader.readBit()) {
                reader.skipBit();
            }
            if (reader.readBit()) {
                reader.skipBits(3);
                // Skips the 3-bit video format; the full-range flag gives range 1, otherwise 2. An
                // optional colour description maps primaries and transfer and skips matrix
                // coefficients; without it space and transfer stay -1.
                colorRange = reader.readBit() ? 1 : 2;
                if (reader.readBit()) {
                    int colorPrimaries = reader.readBits(8);
                    int transferCharacteristics = reader.readBits(8);
                    reader.skipBits(8);
                    colorSpace = ColorInfoUtil.toColorSpace(colorPrimaries);
                    colorTransfer = ColorInfoUtil.toColorTransfer(transferCharacteristics);
                } else {
                    colorSpace = -1;
                    colorTransfer = -1;
                }
            } else if (vpsData != null) {
                IndexedList videoSignals = (IndexedList) vpsData.fourth;
                if (videoSignals != null) {
                    FrozenList signalItems = videoSignals.items;
                    int signalIndex = videoSignals.indices[layerIndex];
                    if (signalItems.size() > signalIndex) {
                        VideoSignal signal = (VideoSignal) signalItems.get(signalIndex);
                        colorSpace = signal.colorSpace;
                        colorRange = signal.colorRange;
                        colorTransfer = signal.colorTransfer;
                    } else {
                        colorSpace = -1;
                        colorTransfer = -1;
                        colorRange = -1;
                    }
                } else {
                    colorSpace = -1;
                    colorTransfer = -1;
                    colorRange = -1;
                }
            } else {
                colorSpace = -1;
                colorTransfer = -1;
                colorRange = -1;
            }
            if (reader.readBit()) {
                reader.readUnsignedExpGolomb();
                reader.readUnsignedExpGolomb();
            }
            // Skips one flag; the following flag, when set, doubles the reported height. Parsing
            // stops here and later VUI fields are not read.
            reader.skipBit();
            if (reader.readBit()) {
                height *= 2;
            }
        } else {
            colorSpace = -1;
            colorRange = -1;
            colorTransfer = -1;
        }
        return new H265Sps(maxSubLayersMinus1, profile, bitDepthLumaMinus8, bitDepthChromaMinus8, width, height,
                decodedWidth, decodedHeight, pixelRatio, maxNumReorderPics, colorSpace, colorRange, colorTransfer);
    }

    public static final void PillButton(String text, boolean selected, boolean enabled, Function0 onClick,
            ComposerImpl composer, int changed, int defaults) {
        text.getClass();
        onClick.getClass();
        composer.startRestartGroup(882021298);
        int baseDirty = (composer.changed(text) ? 4 : 2) | changed;
        // defaults bit 4 means enabled was omitted; it then defaults to true.
        int enabledDefault = defaults & 4;
        int dirty;
        if (enabledDefault != 0) {
            dirty = baseDirty | 0x180;
        } else {
            dirty = baseDirty | (composer.changedBoolean(enabled) ? 256 : 128);
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            float alpha;
            // Disabled pills draw text, fill and border at 40% alpha.
            if (enabled) {
                alpha = 1.0F;
            } else {
                alpha = 0.4F;
            }
            long fontSize = Units.sp(13);
            TextWeight weight = TextWeight.medium;
            long textColor = Colors.withAlpha(
                    UiHelpers.toColor(selected ? UiKit.adjustColor(colors.accent) : colors.secondaryTextColor), alpha);
            Shape shape = RoundedShapes.rounded(14.0F);
            Modifier empty = EmptyModifierChain.INSTANCE;
            // Selected pills get an accent fill and no border; unselected ones are transparent
            // with a 1-unit border at 16% of the current alpha.
            TextComposable.Text(text, Paddings.symmetric(Clickables.clickable(UiHelpers.background(
                    ModifierUtils.ignored(empty, shape),
                    selected ? Colors.withAlpha(UiHelpers.toColor(colors.accent), alpha) : Colors.transparent,
                    ShapeDefaults.rectangle)
                    .then(!selected ? Borders.border(empty, 1.0F,
                            Colors.withAlpha(UiHelpers.toColor(colors.textColor), alpha * 0.16F), RoundedShapes.rounded(14.0F))
                            : empty),
                    enabled, null, onClick, 14), 12.0F, 8.0F), textColor, fontSize, weight, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, dirty & 0xe | 0x186000, 0, 262056);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PillButtonRestart(text, selected, enabled, onClick, changed, defaults);
        }
    }

    // Parses an H.265 VPS including the multi-layer extension (layer mappings, profiles, rep formats and
    // video signal info).
    public static Quadruple parseH265VpsNalUnit(byte[] data, int offset, int limit) {
        NalBitReader reader = new NalBitReader(data, offset, limit);
        // The header is parsed only to move past it.
        parseNalHeader(reader);
        // Skips the 4-bit VPS id, then reads the base-layer flags and the layer and sub-layer
        // counts; the 17 skipped bits cover the temporal-nesting flag and 16 reserved bits.
        reader.skipBits(4);
        boolean baseLayerInternal = reader.readBit();
        boolean baseLayerAvailable = reader.readBit();
        int maxLayersMinus1 = reader.readBits(6);
        int maxLayers = maxLayersMinus1 + 1;
        int maxSubLayersMinus1 = reader.readBits(3);
        reader.skipBits(17);
        // Base-layer profile; it is returned alone in baseProfileList whenever the multi-layer
        // extension cannot be used.
        ProfileTierLevel baseProfile = parseProfileTierLevel(reader, true, maxSubLayersMinus1, null);
        int subLayer;
        // Ordering info for all sub-layers or only the top one, three ue values each, all skipped.
        if (reader.readBit()) {
            subLayer = 0;
        } else {
            subLayer = maxSubLayersMinus1;
        }
        for (; subLayer <= maxSubLayersMinus1; subLayer++) {
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
        }
        int maxLayerId = reader.readBits(6);
        int layerSetCount = reader.readUnsignedExpGolomb() + 1;
        FrozenArrayList baseProfiles = FrozenList.of(baseProfile);
        // Fallback profile list: one entry and a one-element index array of 0, so every layer maps
        // to the base profile.
        IndexedList baseProfileList = new IndexedList(baseProfiles, new int[1], (byte) 0);
        int layerIdCount = maxLayerId + 1;
        // The multi-layer path needs at least two layers and two layer sets, a base layer that is
        // internal and available, and a layer-id range covering all layers; otherwise only the
        // base profile is returned.
        if ((maxLayers >= 2 && layerSetCount >= 2 ? 1 : 0) != 0 && (baseLayerInternal && baseLayerAvailable ? 1 : 0) != 0
                && (layerIdCount >= maxLayers ? 1 : 0) != 0) {
            int[] setDimensions = new int[2];
            setDimensions[1] = layerIdCount;
            setDimensions[0] = layerSetCount;
            Class intType = int.class;
            int[][] layerIdsInSet = (int[][]) Array.newInstance(intType, setDimensions);
            int[] layersInSet = new int[layerSetCount];
            int[] highestLayerIdInSet = new int[layerSetCount];
            // Layer set 0 is just layer id 0. For later sets each id up to maxLayerId has an
            // inclusion flag; included ids are stored in order and the highest is remembered.
            layerIdsInSet[0][0] = 0;
            layersInSet[0] = 1;
            highestLayerIdInSet[0] = 0;
            for (int set = 1; set < layerSetCount; set++) {
                int count = 0;
                for (int layerId = 0; layerId <= maxLayerId; layerId++) {
                    if (reader.readBit()) {
                        layerIdsInSet[set][count] = layerId;
                        highestLayerIdInSet[set] = layerId;
                        count++;
                    }
                    layersInSet[set] = count;
                }
            }
            // Timing and HRD information.
            if (reader.readBit()) {
                // Timing and HRD info are read only to advance: 64 bits of timing, an optional POC
                // value, then HRD parameter sets each tied to a layer set.
                reader.skipBits(64);
                if (reader.readBit()) {
                    reader.readUnsignedExpGolomb();
                }
                int hrdCount = reader.readUnsignedExpGolomb();
                for (int hrd = 0; hrd < hrdCount; hrd++) {
                    reader.readUnsignedExpGolomb();
                    int nalHrd;
                    int vclHrd;
                    boolean subPicParams;
                    // The first HRD set always carries common info; later ones only when their
                    // flag is set.
                    if (hrd != 0 && !reader.readBit()) {
                        nalHrd = 0;
                        vclHrd = 0;
                        subPicParams = false;
                    } else {
                        nalHrd = reader.readBit() ? 1 : 0;
                        vclHrd = reader.readBit() ? 1 : 0;
                        if (nalHrd != 0 || vclHrd != 0) {
                            subPicParams = reader.readBit();
                            if (subPicParams) {
                                reader.skipBits(19);
                            }
                            reader.skipBits(8);
                            if (subPicParams) {
                                reader.skipBits(4);
                            }
                            reader.skipBits(15);
                        } else {
                            subPicParams = false;
                        }
                    }
                    // Per sub-layer, fixed-rate and low-delay flags and the CPB count decide how
                    // many rate and size pairs follow, one group per NAL and VCL HRD present.
                    for (int hrdSubLayer = 0; hrdSubLayer <= maxSubLayersMinus1; hrdSubLayer++) {
                        boolean fixedPicRate = reader.readBit();
                        if (!fixedPicRate) {
                            fixedPicRate = reader.readBit();
                        }
                        boolean lowDelay;
                        if (fixedPicRate) {
                            reader.readUnsignedExpGolomb();
                            lowDelay = false;
                        } else {
                            lowDelay = reader.readBit();
                        }
                        int cpbCountMinus1;
                        if (!lowDelay) {
                            cpbCountMinus1 = reader.readUnsignedExpGolomb();
                        } else {
                            cpbCountMinus1 = 0;
                        }
                        int hrdKinds = nalHrd + vclHrd;
                        for (int kind = 0; kind < hrdKinds; kind++) {
                            for (int cpb = 0; cpb <= cpbCountMinus1; cpb++) {
                                reader.readUnsignedExpGolomb();
                                reader.readUnsignedExpGolomb();
                                if (subPicParams) {
                                    reader.readUnsignedExpGolomb();
                                    reader.readUnsignedExpGolomb();
                                }
                                reader.skipBit();
                            }
                        }
                    }
                }
            }
            // No extension: only the base profile is returned.
            if (!reader.readBit()) {
                return new Quadruple(null, baseProfileList, null, null);
            }
            // The extension starts byte aligned, so the rest of a partial byte is skipped.
            int bitOffset = reader.bitOffset;
            if (bitOffset > 0) {
                reader.skipBits(8 - bitOffset);
            }
            // The extension profile carries no profile data, so it copies the base profile's
            // fields and reads only level and sub-layer info.
            ProfileTierLevel extensionProfile = parseProfileTierLevel(reader, false, maxSubLayersMinus1, baseProfile);
            // With the splitting flag the last dimension's id length is not signalled and ids are
            // carved out of the layer id bits instead.
            int splitting = reader.readBit() ? 1 : 0;
            boolean[] scalabilityMask = new boolean[16];
            int scalabilityTypes = 0;
            for (int type = 0; type < 16; type++) {
                if (scalabilityMask[type] = reader.readBit()) {
                    scalabilityTypes++;
                }
            }
            // Mask bit 1 must be set, since it supplies the view order below; otherwise the
            // base-only result is returned at the end.
            if (scalabilityTypes != 0 && scalabilityMask[1]) {
                int[] dimensionIdLengths = new int[scalabilityTypes];
                for (int dimension = 0; dimension < scalabilityTypes - splitting; dimension++) {
                    dimensionIdLengths[dimension] = reader.readBits(3);
                }
                int[] dimensionBitOffsets = new int[scalabilityTypes + 1];
                // Offsets are cumulative: dimensionBitOffsets[d] is the sum of (length + 1) over
                // earlier dimensions, and the final boundary is fixed at 6 bits.
                if (splitting != 0) {
                    for (int dimension = 1; dimension < scalabilityTypes; dimension++) {
                        for (int prior = 0; prior < dimension; prior++) {
                            int currentOffset = dimensionBitOffsets[dimension];
                            dimensionBitOffsets[dimension] = dimensionIdLengths[prior] + 1 + currentOffset;
                        }
                    }
                    dimensionBitOffsets[scalabilityTypes] = 6;
                }
                int[] idDimensions = new int[2];
                idDimensions[1] = scalabilityTypes;
                idDimensions[0] = maxLayers;
                int[][] dimensionIds = (int[][]) Array.newInstance(intType, idDimensions);
                int[] layerIdInNuh = new int[maxLayers];
                layerIdInNuh[0] = 0;
                // Layer ids are explicit 6-bit values when flagged, otherwise equal to the layer
                // index.
                boolean nuhLayerIdPresent = reader.readBit();
                for (int layer = 1; layer < maxLayers; layer++) {
                    if (nuhLayerIdPresent) {
                        layerIdInNuh[layer] = reader.readBits(6);
                    } else {
                        layerIdInNuh[layer] = layer;
                    }
                    if (splitting == 0) {
                        for (int dimension = 0; dimension < scalabilityTypes; dimension++) {
                            dimensionIds[layer][dimension] = reader.readBits(dimensionIdLengths[dimension] + 1);
                        }
                    } else {
                        int nextDimension;
                        for (int dimension = 0; dimension < scalabilityTypes; dimension = nextDimension) {
                            int[] ids = dimensionIds[layer];
                            int nuhId = layerIdInNuh[layer];
                            nextDimension = dimension + 1;
                            // With splitting, dimension d is the bits between its offset and the
                            // next: offsets 0, 3, 6 and layer id 13 give dimension 0 = 13 & 7 = 5
                            // and dimension 1 = (13 & 63) >> 3 = 1.
                            ids[dimension] = (nuhId & (1 << dimensionBitOffsets[nextDimension]) - 1)
                                    >> dimensionBitOffsets[dimension];
                        }
                    }
                }
                // Maps each layer id to its view order (the id of the dimension whose mask bit is
                // 1) and counts distinct view orders, with layer 0 as the first view.
                int[] viewOrderById = new int[layerIdCount];
                int viewCount = 1;
                for (int layer = 0; layer < maxLayers; layer++) {
                    viewOrderById[layerIdInNuh[layer]] = -1;
                    int dimensionIndex = 0;
                    for (int type = 0; type < 16; type++) {
                        if (scalabilityMask[type]) {
                            if (type == 1) {
                                viewOrderById[layerIdInNuh[layer]] = dimensionIds[layer][dimensionIndex];
                            }
                            dimensionIndex++;
                        }
                    }
                    if (layer > 0) {
                        int prior = 0;
                        while (true) {
                            if (prior >= layer) {
                                viewCount++;
                                break;
                            }
                            if (viewOrderById[layerIdInNuh[layer]] == viewOrderById[layerIdInNuh[prior]]) {
                                break;
                            }
                            prior++;
                        }
                    }
                }
                // View ids are read only with at least two views and a nonzero id length;
                // otherwise the base-only result is returned.
                int viewIdLength = reader.readBits(4);
                if (viewCount >= 2 && viewIdLength != 0) {
                    int[] viewIds = new int[viewCount];
                    for (int view = 0; view < viewCount; view++) {
                        viewIds[view] = reader.readBits(viewIdLength);
                    }
                    int[] layerIndexById = new int[layerIdCount];
                    for (int layer = 0; layer < maxLayers; layer++) {
                        // Layer ids beyond maxLayerId are clamped to it when building the
                        // id-to-index map.
                        layerIndexById[Math.min(layerIdInNuh[layer], maxLayerId)] = layer;
                    }
                    ListAccumulator mappingBuilder = FrozenList.builder();
                    for (int layerId = 0; layerId <= maxLayerId; layerId++) {
                        // The view order is clamped to the last view id read.
                        int viewIndex = Math.min(viewOrderById[layerId], viewCount - 1);
                        int viewId = viewIndex >= 0 ? viewIds[viewIndex] : -1;
                        mappingBuilder.add(new LayerMapping(layerIndexById[layerId], viewId));
                    }
                    FrozenArrayList mappings = mappingBuilder.build();
                    // A view id is needed for layer 0 and for some later layer id; the first such
                    // later id is the second view used to find the stereo output set.
                    if (((LayerMapping) mappings.get(0)).viewId == -1) {
                        return new Quadruple(null, baseProfileList, null, null);
                    }
                    int secondViewLayerId = 1;
                    while (true) {
                        if (secondViewLayerId > maxLayerId) {
                            secondViewLayerId = -1;
                            break;
                        }
                        if (((LayerMapping) mappings.get(secondViewLayerId)).viewId != -1) {
                            break;
                        }
                        secondViewLayerId++;
                    }
                    if (secondViewLayerId == -1) {
                        return new Quadruple(null, baseProfileList, null, null);
                    }
                    int[] directDimensions = new int[2];
                    directDimensions[1] = maxLayers;
                    directDimensions[0] = maxLayers;
                    Class booleanType = boolean.class;
                    // Direct dependencies are read per layer for each earlier layer; dependency
                    // starts as a copy and is then widened.
                    boolean[][] directDependency = (boolean[][]) Array.newInstance(booleanType, directDimensions);
                    int[] dependencyDimensions = new int[2];
                    dependencyDimensions[1] = maxLayers;
                    dependencyDimensions[0] = maxLayers;
                    boolean[][] dependency = (boolean[][]) Array.newInstance(booleanType, dependencyDimensions);
                    for (int layer = 1; layer < maxLayers; layer++) {
                        for (int ref = 0; ref < layer; ref++) {
                            directDependency[layer][ref] = dependency[layer][ref] = reader.readBit();
                        }
                    }
                    // Extend direct dependencies to indirect ones.
                    for (int layer = 1; layer < maxLayers; layer++) {
                        // Rows are processed in increasing layer order, so each referenced lower
                        // layer's row is already widened when it is consulted.
                        for (int target = 0; target < maxLayersMinus1; target++) {
                            for (int ref = 0; ref < layer; ref++) {
                                boolean[] row = dependency[layer];
                                if (row[ref] && dependency[ref][target]) {
                                    row[target] = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Counts direct references per layer id; a layer with none is independent, and
                    // more than one independent layer gives the base-only result.
                    int[] directRefCountById = new int[layerIdCount];
                    for (int layer = 0; layer < maxLayers; layer++) {
                        int refCount = 0;
                        for (int ref = 0; ref < layer; ref++) {
                            refCount += directDependency[layer][ref] ? 1 : 0;
                        }
                        directRefCountById[layerIdInNuh[layer]] = refCount;
                    }
                    int independentLayers = 0;
                    for (int layer = 0; layer < maxLayers; layer++) {
                        if (directRefCountById[layerIdInNuh[layer]] == 0) {
                            independentLayers++;
                        }
                    }
                    if (independentLayers > 1) {
                        return new Quadruple(null, baseProfileList, null, null);
                    }
                    // Sub-layer maxima are read per layer when flagged, otherwise all use the VPS
                    // value; each layer set then gets 1 + the largest maximum among its layers,
                    // which bounds the DPB loop later.
                    int[] subLayersMaxMinus1 = new int[maxLayers];
                    int[] maxSubLayersInSet = new int[layerSetCount];
                    if (reader.readBit()) {
                        for (int layer = 0; layer < maxLayers; layer++) {
                            subLayersMaxMinus1[layer] = reader.readBits(3);
                        }
                    } else {
                        Arrays.fill(subLayersMaxMinus1, 0, maxLayers, maxSubLayersMinus1);
                    }
                    for (int set = 0; set < layerSetCount; set++) {
                        int maxValue = 0;
                        for (int index = 0; index < layersInSet[set]; index++) {
                            maxValue = Math.max(maxValue, subLayersMaxMinus1[((LayerMapping) mappings
                                    .get(layerIdsInSet[set][index])).layerIndex]);
                        }
                        maxValue++;
                        maxSubLayersInSet[set] = maxValue;
                    }
                    // Optional 3-bit temporal limits, one per direct dependency pair, skipped.
                    if (reader.readBit()) {
                        int nextLayer;
                        for (int layer = 0; layer < maxLayersMinus1; layer = nextLayer) {
                            int upper;
                            nextLayer = upper = layer + 1;
                            for (; upper < maxLayers; upper++) {
                                if (directDependency[upper][layer]) {
                                    reader.skipBits(3);
                                }
                            }
                        }
                    }
                    reader.skipBit();
                    // Index 0 is the base profile and index 1 the extension profile; each further
                    // one has a presence flag and reuses the previous entry when profile data is
                    // absent.
                    int profileCount = reader.readUnsignedExpGolomb() + 1;
                    ListAccumulator profileBuilder = FrozenList.builder();
                    profileBuilder.add(baseProfile);
                    if (profileCount > 1) {
                        profileBuilder.add(extensionProfile);
                        for (int index = 2; index < profileCount; index++) {
                            extensionProfile = parseProfileTierLevel(reader, reader.readBit(), maxSubLayersMinus1,
                                    extensionProfile);
                            profileBuilder.add(extensionProfile);
                        }
                    }
                    FrozenArrayList profiles = profileBuilder.build();
                    // Any additional output layer sets beyond the layer sets make the layout
                    // unsupported.
                    int outputSetCount = reader.readUnsignedExpGolomb() + layerSetCount;
                    if (outputSetCount > layerSetCount) {
                        return new Quadruple(null, baseProfileList, null, null);
                    }
                    int defaultOutputLayerIdc = reader.readBits(2);
                    int[] outputDimensions = new int[2];
                    outputDimensions[1] = layerIdCount;
                    outputDimensions[0] = outputSetCount;
                    boolean[][] outputLayerFlags = (boolean[][]) Array.newInstance(booleanType, outputDimensions);
                    int[] outputLayerCount = new int[outputSetCount];
                    int[] lastOutputLayerId = new int[outputSetCount];
                    // Default output layers per set: idc 0 outputs every layer, idc 1 only the
                    // highest id, idc 2 leaves the flags to be read per set below.
                    for (int set = 0; set < layerSetCount; set++) {
                        outputLayerCount[set] = 0;
                        lastOutputLayerId[set] = highestLayerIdInSet[set];
                        if (defaultOutputLayerIdc == 0) {
                            Arrays.fill(outputLayerFlags[set], 0, layersInSet[set], true);
                            outputLayerCount[set] = layersInSet[set];
                        } else if (defaultOutputLayerIdc == 1) {
                            int highestLayerId = highestLayerIdInSet[set];
                            for (int index = 0; index < layersInSet[set]; index++) {
                                outputLayerFlags[set][index] = layerIdsInSet[set][index] == highestLayerId;
                            }
                            outputLayerCount[set] = 1;
                        } else {
                            outputLayerFlags[0][0] = true;
                            outputLayerCount[0] = 1;
                        }
                    }
                    int[] profileIndexForLayer = new int[layerIdCount];
                    int[] necessaryDimensions = new int[2];
                    necessaryDimensions[1] = layerIdCount;
                    necessaryDimensions[0] = outputSetCount;
                    boolean[][] necessaryLayers = (boolean[][]) Array.newInstance(booleanType, necessaryDimensions);
                    int stereoOutputSet = 0;
                    // For each set after 0: read explicit output flags when idc is 2, find the
                    // first set whose outputs include layer 0 and the second view, mark necessary
                    // layers and read profile indices.
                    for (int set = 1; set < outputSetCount; set++) {
                        if (defaultOutputLayerIdc == 2) {
                            for (int index = 0; index < layersInSet[set]; index++) {
                                outputLayerFlags[set][index] = reader.readBit();
                                int count = outputLayerCount[set];
                                int flag = outputLayerFlags[set][index] ? 1 : 0;
                                outputLayerCount[set] = count + flag;
                                if (flag != 0) {
                                    lastOutputLayerId[set] = layerIdsInSet[set][index];
                                }
                            }
                        }
                        if (stereoOutputSet == 0 && layerIdsInSet[set][0] == 0 && outputLayerFlags[set][0]) {
                            for (int index = 1; index < layersInSet[set]; index++) {
                                if (layerIdsInSet[set][index] == secondViewLayerId
                                        && outputLayerFlags[set][secondViewLayerId]) {
                                    stereoOutputSet = set;
                                }
                            }
                        }
                        for (int index = 0; index < layersInSet[set]; index++) {
                            // A layer is marked necessary when it is an output or depends on an
                            // earlier layer in its set; each necessary layer has a profile index
                            // of ceil(log2(profileCount)) bits (3 profiles give 2), kept only for
                            // the stereo set.
                            if (profileCount > 1) {
                                necessaryLayers[set][index] = outputLayerFlags[set][index];
                                RoundingMode mode = RoundingMode.CEILING;
                                int indexBits = MathUtil.log2Ceil(profileCount);
                                if (!necessaryLayers[set][index]) {
                                    int layerIndex = ((LayerMapping) mappings.get(layerIdsInSet[set][index])).layerIndex;
                                    for (int prior = 0; prior < index; prior++) {
                                        int priorIndex = ((LayerMapping) mappings
                                                .get(layerIdsInSet[set][prior])).layerIndex;
                                        if (dependency[layerIndex][priorIndex]) {
                                            necessaryLayers[set][index] = true;
                                            break;
                                        }
                                    }
                                }
                                if (necessaryLayers[set][index]) {
                                    if (stereoOutputSet > 0 && set == stereoOutputSet) {
                                        profileIndexForLayer[index] = reader.readBits(indexBits);
                                    } else {
                                        reader.skipBits(indexBits);
                                    }
                                }
                            }
                        }
                        // A one-output set whose output layer has direct references carries one
                        // more flag.
                        if (outputLayerCount[set] == 1 && directRefCountById[lastOutputLayerId[set]] > 0) {
                            reader.skipBit();
                        }
                    }
                    // Without a stereo output set the layout is not supported.
                    if (stereoOutputSet == 0) {
                        return new Quadruple(null, baseProfileList, null, null);
                    }
                    int repFormatCountMinus1 = reader.readUnsignedExpGolomb();
                    int repFormatCount = repFormatCountMinus1 + 1;
                    ComposeInternals.checkNonNegative(repFormatCount, "expectedSize");
                    ComposeInternals.checkNonNegative(repFormatCount, "initialCapacity");
                    Object[] repFormatArray = new Object[repFormatCount];
                    int[] repFormatIndexForLayer = new int[maxLayers];
                    int repFormatSize = 0;
                    // Each rep format has a 16-bit width and height, an optional chroma format
                    // with 4-bit bit depths, and an optional conformance window cropped with the
                    // same chroma factors as the SPS.
                    for (int format = 0; format < repFormatCount; format++) {
                        int width = reader.readBits(16);
                        int height = reader.readBits(16);
                        int chromaFormatIdc;
                        int bitDepthLuma;
                        int bitDepthChroma;
                        if (reader.readBit()) {
                            chromaFormatIdc = reader.readBits(2);
                            if (chromaFormatIdc == 3) {
                                reader.skipBit();
                            }
                            bitDepthLuma = reader.readBits(4);
                            bitDepthChroma = reader.readBits(4);
                        } else {
                            chromaFormatIdc = 0;
                            bitDepthLuma = 0;
                            bitDepthChroma = 0;
                        }
                        if (reader.readBit()) {
                            int leftOffset = reader.readUnsignedExpGolomb();
                            int rightOffset = reader.readUnsignedExpGolomb();
                            int topOffset = reader.readUnsignedExpGolomb();
                            int bottomOffset = reader.readUnsignedExpGolomb();
                            width -= (leftOffset + rightOffset) * (chromaFormatIdc != 1 && chromaFormatIdc != 2 ? 1 : 2);
                            height -= (topOffset + bottomOffset) * (chromaFormatIdc == 1 ? 2 : 1);
                        }
                        RepFormat repFormat = new RepFormat(chromaFormatIdc, bitDepthLuma, bitDepthChroma, width,
                                height);
                        // Grows the backing array when full; it is frozen afterwards with
                        // repFormatSize entries.
                        int capacity = CapacityUtil.expandedCapacity(repFormatArray.length, repFormatSize + 1);
                        if (capacity > repFormatArray.length || 0 != 0) {
                            repFormatArray = Arrays.copyOf(repFormatArray, capacity);
                        }
                        int nextSize = repFormatSize + 1;
                        repFormatArray[repFormatSize] = repFormat;
                        repFormatSize = nextSize;
                    }
                    // Per-layer index: explicit with ceil(log2(count)) bits when there are several
                    // formats and the flag is set, otherwise min(layer, count - 1); layer 0 always
                    // uses 0.
                    if (repFormatCount > 1 && reader.readBit()) {
                        RoundingMode mode = RoundingMode.CEILING;
                        int indexBits = MathUtil.log2Ceil(repFormatCount);
                        for (int layer = 1; layer < maxLayers; layer++) {
                            repFormatIndexForLayer[layer] = reader.readBits(indexBits);
                        }
                    } else {
                        for (int layer = 1; layer < maxLayers; layer++) {
                            repFormatIndexForLayer[layer] = Math.min(layer, repFormatCountMinus1);
                        }
                    }
                    ValuePair repFormats = new ValuePair(FrozenList.fromArray(repFormatSize, repFormatArray),
                            repFormatIndexForLayer);
                    // Skips two flags, then one flag for each non-base layer without direct
                    // references.
                    reader.skipBits(2);
                    for (int layer = 1; layer < maxLayers; layer++) {
                        if (directRefCountById[layerIdInNuh[layer]] == 0) {
                            reader.skipBit();
                        }
                    }
                    // DPB sizes.
                    for (int set = 1; set < outputSetCount; set++) {
                        // Sub-layer 0 is always present; later ones only when the set's flag is
                        // set and their own bit is 1. Each present entry has one ue per necessary
                        // layer plus two more.
                        boolean subLayerInfoPresent = reader.readBit();
                        for (int sub = 0; sub < maxSubLayersInSet[set]; sub++) {
                            if (sub > 0 && subLayerInfoPresent ? reader.readBit() : sub == 0) {
                                for (int index = 0; index < layersInSet[set]; index++) {
                                    if (necessaryLayers[set][index]) {
                                        reader.readUnsignedExpGolomb();
                                    }
                                }
                                reader.readUnsignedExpGolomb();
                                reader.readUnsignedExpGolomb();
                            }
                        }
                    }
                    // Dependency types are dependencyTypeBits wide: one shared value when flagged,
                    // otherwise one per direct dependency pair.
                    int dependencyTypeBits = reader.readUnsignedExpGolomb() + 2;
                    if (reader.readBit()) {
                        reader.skipBits(dependencyTypeBits);
                    } else {
                        for (int layer = 1; layer < maxLayers; layer++) {
                            for (int ref = 0; ref < layer; ref++) {
                                if (directDependency[layer][ref]) {
                                    reader.skipBits(dependencyTypeBits);
                                }
                            }
                        }
                    }
                    // Skips one byte per extension data count.
                    int extraCount = reader.readUnsignedExpGolomb();
                    for (int extra = 1; extra <= extraCount; extra++) {
                        reader.skipBits(8);
                    }
                    IndexedList videoSignals;
                    // The VUI extension starts byte aligned; only its video signal info is kept.
                    if (reader.readBit()) {
                        int signalBitOffset = reader.bitOffset;
                        if (signalBitOffset > 0) {
                            reader.skipBits(8 - signalBitOffset);
                        }
                        // If the first flag is set the second is not read; either flag set adds
                        // one more flag to skip.
                        if (!reader.readBit() ? reader.readBit() : true) {
                            reader.skipBit();
                        }
                        boolean bitRatePresent = reader.readBit();
                        boolean picRatePresent = reader.readBit();
                        // Bit-rate info is 32 bits and picture-rate info 18 bits, each guarded by
                        // its own flag per layer set and sub-layer.
                        if (bitRatePresent || picRatePresent) {
                            for (int set = 0; set < layerSetCount; set++) {
                                for (int sub = 0; sub < maxSubLayersInSet[set]; sub++) {
                                    boolean hasBitRate = bitRatePresent ? reader.readBit() : false;
                                    boolean hasPicRate = picRatePresent ? reader.readBit() : false;
                                    if (hasBitRate) {
                                        reader.skipBits(32);
                                    }
                                    if (hasPicRate) {
                                        reader.skipBits(18);
                                    }
                                }
                            }
                        }
                        boolean signalInfoPresent = reader.readBit();
                        int signalCount;
                        // The signal count is 4 bits plus one when present, otherwise one entry
                        // per layer.
                        if (signalInfoPresent) {
                            signalCount = reader.readBits(4) + 1;
                        } else {
                            signalCount = maxLayers;
                        }
                        ComposeInternals.checkNonNegative(signalCount, "expectedSize");
                        ComposeInternals.checkNonNegative(signalCount, "initialCapacity");
                        Object[] signalArray = new Object[signalCount];
                        int[] signalIndexForLayer = new int[maxLayers];
                        int signal = 0;
                        int signalSize = 0;
                        while (signal < signalCount) {
                            // Each entry skips the 3-bit video format, maps the full-range flag to
                            // 1 or 2, maps primaries and transfer through ColorInfoUtil and skips
                            // matrix coefficients.
                            reader.skipBits(3);
                            int colorRange = reader.readBit() ? 1 : 2;
                            int colorSpace = ColorInfoUtil.toColorSpace(reader.readBits(8));
                            int colorTransfer = ColorInfoUtil.toColorTransfer(reader.readBits(8));
                            reader.skipBits(8);
                            VideoSignal videoSignal = new VideoSignal(colorSpace, colorRange, colorTransfer);
                            int capacity = CapacityUtil.expandedCapacity(signalArray.length, signalSize + 1);
                            if (capacity > signalArray.length || 0 != 0) {
                                signalArray = Arrays.copyOf(signalArray, capacity);
                            }
                            int nextSize = signalSize + 1;
                            signalArray[signalSize] = videoSignal;
                            signal++;
                            signalSize = nextSize;
                        }
                        // Per-layer indices are read only for more than one explicit entry;
                        // otherwise every layer uses entry 0.
                        if (signalInfoPresent && signalCount > 1) {
                            for (int layer = 0; layer < maxLayers; layer++) {
                                signalIndexForLayer[layer] = reader.readBits(4);
                            }
                        }
                        videoSignals = new IndexedList(FrozenList.fromArray(signalSize, signalArray),
                                signalIndexForLayer, (byte) 1);
                    } else {
                        videoSignals = null;
                    }
                    // Full result: layer mappings, profiles with per-position indices, rep formats
                    // with per-layer indices and optional video signals, which parseH265SpsNalUnit
                    // looks up by layer index.
                    return new Quadruple(mappings, new IndexedList(profiles, profileIndexForLayer, (byte) 0), repFormats,
                            videoSignals);
                }
                return new Quadruple(null, baseProfileList, null, null);
            }
            return new Quadruple(null, baseProfileList, null, null);
        }
        return new Quadruple(null, baseProfileList, null, null);
    }

    public static final void RemoteBrowserScreen(DirectoryListing browse, Function2 onEntryClick, Function0 onBack,
            Function0 onPickFolder, Function0 onShare, boolean smb, ComposerImpl composer, int changed) {
        Function2 modifierSetter = NodeSetters.setModifier;
        Function2 keyHashApplier = NodeSetters.applyKeyHash;
        Function2 keyHashSetter = NodeSetters.setKeyHash;
        Function2 localsSetter = NodeSetters.setLocals;
        Function2 policySetter = NodeSetters.setMeasurePolicy;
        // The listing's fields are read once here and used throughout the body.
        int fileCount = browse.fileCount;
        List entries = browse.entries;
        String error = browse.error;
        VerticalAlignment centerVertically = Alignments.centerVertically;
        String path = browse.path;
        boolean pickingShare = browse.pickingShare;
        onEntryClick.getClass();
        onBack.getClass();
        onPickFolder.getClass();
        onShare.getClass();
        composer.startRestartGroup(411740805);
        // Six bit pairs for six parameters; 0x12493 selects bit 0 and the low bit of each pair,
        // and 74898 means all six unchanged, which allows a skip.
        int dirty = changed | (composer.changedInstance(browse) ? 4 : 2)
                | (composer.changedInstance(onEntryClick) ? 32 : 16) | (composer.changedInstance(onBack) ? 256 : 128)
                | (composer.changedInstance(onPickFolder) ? 2048 : 1024)
                | (composer.changedInstance(onShare) ? 16384 : 8192) | (composer.changedBoolean(smb) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            long textColor = UiHelpers.toColor(colors.textColor);
            long secondaryColor = UiHelpers.toColor(colors.secondaryTextColor);
            String displayPath;
            // SMB paths show backslash-separated with one leading backslash, so '/music/rock'
            // becomes '\music\rock' and an empty path becomes '\'; other paths only lose trailing
            // slashes.
            if (smb) {
                path.getClass();
                String backslashPath = path.replace('/', '\\');
                backslashPath.getClass();
                String trimmed = StringUtil.trimStartChar(backslashPath, '\\');
                int length = trimmed.length();
                displayPath = "\\";
                if (length != 0) {
                    displayPath = "\\".concat(trimmed);
                }
            } else {
                displayPath = StringUtil.trimEndChar(path, '/');
            }
            Modifier rootModifier = Paddings.symmetric(
                    LayoutHelpers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifierChain.INSTANCE, 1.0f),
                            LayoutHelpers.rememberScrollState(composer), false, 14),
                    16.0F, 0.0F);
            VerticalArrangement topArrangement = ComposeInternals.topArrangement;
            HorizontalAlignment start = Alignments.start;
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(composer, rootModifier);
            LayoutNodes.CONSTRUCTOR.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(policySetter, composer, columnPolicy);
            Updater.set(localsSetter, composer, locals);
            Updater.setCompositeKeyHash(hashCode, composer, keyHashSetter, composer, keyHashApplier);
            Updater.set(modifierSetter, composer, materialized);
            Modifier empty = EmptyModifierChain.INSTANCE;
            Components.Spacer(composer, SizeModifiers.height(empty, 14.0F));
            MeasurePolicy headerRow = RowLayouts.rowMeasurePolicy(
                    new SpacedArrangement(12.0F, true, new CommonOps((byte) 4)), centerVertically, composer, 54);
            int headerHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap headerLocals = composer.currentCompositionLocalMap();
            Modifier headerModifier = ModifierUtils.materializeModifier(composer, empty);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(policySetter, composer, headerRow);
            Updater.set(localsSetter, composer, headerLocals);
            Updater.setCompositeKeyHash(headerHash, composer, keyHashSetter, composer, keyHashApplier);
            Updater.set(modifierSetter, composer, headerModifier);
            // The header back button runs onShare; dirty >> 12 & 0xe moves onShare's bit pair into
            // BackButton's first-parameter slot.
            UiKit.BackButton(dirty >> 12 & 0xe, onShare, composer,
                    ResourceStrings.stringResource(R.string.GoBack, composer));
            WeightModifier weight = new WeightModifier(1.0F, true);
            MeasurePolicy titlePolicy = ColumnLayouts.columnMeasurePolicy(
                    new SpacedArrangement(2.0F, true, new CommonOps((byte) 4)), start, composer, 6);
            int titleHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap titleLocals = composer.currentCompositionLocalMap();
            Modifier titleModifier = ModifierUtils.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(policySetter, composer, titlePolicy);
            Updater.set(localsSetter, composer, titleLocals);
            Updater.setCompositeKeyHash(titleHash, composer, keyHashSetter, composer, keyHashApplier);
            Updater.set(modifierSetter, composer, titleModifier);
            TextComposable.Text(ResourceStrings.stringResource(
                    pickingShare ? R.string.remote_pick_share : R.string.remote_browse_title, composer), null,
                    textColor, Units.sp(22), TextWeight.bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597440, 0, 262058);
            String subtitle;
            // While picking a share the subtitle is a hint; otherwise it is the raw path, or '/'
            // when the path is empty.
            if (pickingShare) {
                subtitle = ResourceStrings.stringResource(R.string.remote_pick_share_hint, composer);
            } else {
                composer.startReplaceGroup(1200297859);
                composer.endGroup(false);
                subtitle = path.length() == 0 ? "/" : path;
            }
            TextComposable.Text(subtitle, null, secondaryColor, Units.sp(12), null, null, 0L, null, 0L, 2, false, 1, 0,
                    null, null, composer, 24576, 24960, 241642);
            composer.endGroup(true);
            // The up button shows when not picking a share and either the source is SMB or the
            // display path is neither empty nor '/'.
            if (!pickingShare && (smb || displayPath.length() != 0 && !displayPath.equals("/"))) {
                composer.startReplaceGroup(-402993796);
                UiKit.ActionButton(ResourceStrings.stringResource(R.string.remote_browse_up, composer), onBack, null,
                        false, false, composer, dirty >> 3 & 0x70 | 0xc00, 20);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-402875593);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            Components.Spacer(composer, SizeModifiers.height(empty, 12.0F));
            // One state is shown, in priority order: loading, error, empty, then the entry list,
            // each under its own replace-group key.
            if (browse.loading) {
                composer.startReplaceGroup(518531546);
                TextComposable.Text(ResourceStrings.stringResource(R.string.remote_browse_loading, composer), null,
                        secondaryColor, Units.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        24576, 0, 262122);
                composer.endGroup(false);
            } else if (error != null) {
                composer.startReplaceGroup(518658398);
                TextComposable.Text(ResourceStrings.formattedString(R.string.remote_browse_failed,
                        new Object[]{error == null ? "" : error}, composer), null, secondaryColor, Units.sp(13), null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                composer.endGroup(false);
            } else if (entries.isEmpty()) {
                composer.startReplaceGroup(16738274);
                String emptyText;
                // An empty folder list that still has files reports their count instead of the
                // plain empty text.
                if (fileCount > 0) {
                    composer.startReplaceGroup(519085609);
                    emptyText = ResourceStrings.formattedString(R.string.remote_browse_files_only,
                            new Object[]{fileCount}, composer);
                    composer.endGroup(false);
                } else {
                    emptyText = ResourceStrings.stringResource(R.string.remote_browse_none, composer);
                }
                UiKit.EmptyState(emptyText, R.drawable.ic_library, null,
                        Paddings.padding(empty, 0.0F, 24.0F, 0.0F, 0.0F), composer, 3072, 4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(519484207);
                for (RemoteEntry entry : (List<RemoteEntry>) entries) {
                    Modifier rowBase = ModifierUtils.ignored(
                            Paddings.symmetric(SizeModifiers.fillMaxWidth(empty, 1.0F), 0.0F, 5.0F),
                            RoundedShapes.rounded(18.0F));
                    // (dirty & 0x70) == 32 means onEntryClick is marked changed, so each row's
                    // click action is rebuilt when the lambda or the entry instance changes.
                    boolean clickChanged = (dirty & 0x70) == 32;
                    boolean entryChanged = composer.changedInstance(entry) | clickChanged;
                    Object remembered = composer.rememberedValue();
                    if (entryChanged || remembered == ComposerSentinels.EMPTY) {
                        remembered = new EntryClickAction(onEntryClick, entry, (byte) 26);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier rowModifier = Paddings.symmetric(
                            Clickables.clickable(rowBase, false, null, (Function0) remembered, 15), 12.0F, 12.0F);
                    MeasurePolicy entryRow = RowLayouts.rowMeasurePolicy(
                            new SpacedArrangement(12.0F, true, new CommonOps((byte) 4)), centerVertically, composer,
                            54);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap rowLocals = composer.currentCompositionLocalMap();
                    Modifier rowMaterialized = ModifierUtils.materializeModifier(composer, rowModifier);
                    LayoutNodes.CONSTRUCTOR.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(policySetter, composer, entryRow);
                    Updater.set(localsSetter, composer, rowLocals);
                    Updater.setCompositeKeyHash(rowHash, composer, keyHashSetter, composer, keyHashApplier);
                    Updater.set(modifierSetter, composer, rowMaterialized);
                    Modifier badgeModifier = UiHelpers.background(
                            ModifierUtils.ignored(SizeModifiers.size(empty, 38.0F), RoundedShapes.rounded(12.0F)),
                            Colors.withAlpha(UiHelpers.toColor(colors.accent), 0.22F), ShapeDefaults.rectangle);
                    MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.center, false);
                    int badgeHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap badgeLocals = composer.currentCompositionLocalMap();
                    Modifier badgeMaterialized = ModifierUtils.materializeModifier(composer, badgeModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(policySetter, composer, boxPolicy);
                    Updater.set(localsSetter, composer, badgeLocals);
                    Updater.setCompositeKeyHash(badgeHash, composer, keyHashSetter, composer, keyHashApplier);
                    Updater.set(modifierSetter, composer, badgeMaterialized);
                    // The badge shows the first character of the entry name.
                    TextComposable.Text(StringUtil.take(1, entry.name), null, textColor, Units.sp(14), TextWeight.bold,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                    composer.endGroup(true);
                    String entryName = entry.name;
                    long nameSize = Units.sp(15);
                    TextComposable.Text(entryName, new WeightModifier(1.0F, true), textColor, nameSize, null, null, 0L,
                            null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241640);
                    IconComposable.Icon(PainterResources.painterResource(R.drawable.ic_arrow_forward, composer, 0), null,
                            SizeModifiers.size(empty, 16.0F), secondaryColor, composer, 440);
                    composer.endGroup(true);
                }
                composer.endGroup(false);
            }
            Components.Spacer(composer, SizeModifiers.height(empty, 14.0F));
            // The pick button is hidden while picking a share, with an empty group keeping slots
            // aligned.
            if (!pickingShare) {
                composer.startReplaceGroup(521358653);
                UiKit.ActionButton(ResourceStrings.stringResource(R.string.remote_browse_pick, composer), onPickFolder,
                        null, true, false, composer, dirty >> 6 & 0x70 | 0xc00, 20);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(521472051);
                composer.endGroup(false);
            }
            Components.Spacer(composer, SizeModifiers.height(empty, 120.0F));
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RemoteBrowserRestart(browse, onEntryClick, onBack, onPickFolder, onShare, smb, changed);
        }
    }

    // Parses an H.264 SPS.
    public static SpsData parseSpsNalUnit(byte[] data, int offset, int limit) {
        // Skips the one-byte H.264 NAL header.
        NalBitReader reader = new NalBitReader(data, offset + 1, limit);
        int profileIdc = reader.readBits(8);
        int constraintFlags = reader.readBits(8);
        int levelIdc = reader.readBits(8);
        int spsId = reader.readUnsignedExpGolomb();
        int chromaFormatIdc;
        int bitDepthLumaMinus8;
        boolean separateColorPlane;
        int bitDepthChromaMinus8;
        // Only the listed high profiles carry chroma format, bit depths and scaling matrices;
        // others assume chroma idc 1 and 8-bit samples.
        if (profileIdc != 100 && profileIdc != 110 && profileIdc != 122 && profileIdc != 244 && profileIdc != 44
                && profileIdc != 83 && profileIdc != 86 && profileIdc != 118 && profileIdc != 128
                && profileIdc != 138) {
            chromaFormatIdc = 1;
            bitDepthLumaMinus8 = 0;
            separateColorPlane = false;
            bitDepthChromaMinus8 = 0;
        } else {
            chromaFormatIdc = reader.readUnsignedExpGolomb();
            separateColorPlane = chromaFormatIdc == 3 ? reader.readBit() : false;
            bitDepthLumaMinus8 = reader.readUnsignedExpGolomb();
            bitDepthChromaMinus8 = reader.readUnsignedExpGolomb();
            reader.skipBit();
            if (reader.readBit()) {
                // Eight scaling lists, or twelve for chroma idc 3; the first six have 16
                // coefficients, the rest 64.
                int listCount = chromaFormatIdc != 3 ? 8 : 12;
                for (int list = 0; list < listCount; list++) {
                    if (reader.readBit()) {
                        int listSize = list < 6 ? 16 : 64;
                        int nextScale = 8;
                        int lastScale = 8;
                        for (int coefficient = 0; coefficient < listSize; coefficient++) {
                            // Deltas add modulo 256; once nextScale reaches 0 no more deltas are
                            // read and the last value repeats, so last 8 with delta -8 gives 0 and
                            // stops reading.
                            if (nextScale != 0) {
                                nextScale = (reader.readSignedExpGolomb() + lastScale + 256) % 256;
                            }
                            if (nextScale != 0) {
                                lastScale = nextScale;
                            }
                        }
                    }
                }
            }
        }
        // The frame number length is the coded value plus 4.
        int frameNumLength = reader.readUnsignedExpGolomb() + 4;
        int picOrderCountType = reader.readUnsignedExpGolomb();
        boolean deltaAlwaysZero;
        int picOrderCntLsbLength;
        // POC type 0 carries an LSB length; type 1 carries a flag, two offsets and a cycle of ue
        // values, all skipped but the flag; other types carry nothing.
        if (picOrderCountType == 0) {
            picOrderCntLsbLength = reader.readUnsignedExpGolomb() + 4;
            deltaAlwaysZero = false;
        } else if (picOrderCountType == 1) {
            deltaAlwaysZero = reader.readBit();
            reader.readSignedExpGolomb();
            reader.readSignedExpGolomb();
            long cycleLength = reader.readUnsignedExpGolomb();
            for (int cycle = 0; cycle < cycleLength; cycle++) {
                reader.readUnsignedExpGolomb();
            }
            picOrderCntLsbLength = 0;
        } else {
            picOrderCntLsbLength = 0;
            deltaAlwaysZero = false;
        }
        // Skips the reference frame count and the gaps flag.
        reader.readUnsignedExpGolomb();
        reader.skipBit();
        int widthInMbs = reader.readUnsignedExpGolomb() + 1;
        int heightInMapUnits = reader.readUnsignedExpGolomb() + 1;
        // Without frame_mbs_only each map unit spans two macroblock rows, so 68 units give 136
        // macroblocks, 2176 pixels before cropping; an extra adaptive flag is then skipped.
        int frameMbsOnly = reader.readBit() ? 1 : 0;
        int heightFactor = 2 - frameMbsOnly;
        int heightInMbs = heightInMapUnits * heightFactor;
        if (frameMbsOnly == 0) {
            reader.skipBit();
        }
        // Skips the direct 8x8 inference flag.
        reader.skipBit();
        int frameWidth = widthInMbs * 16;
        int frameHeight = heightInMbs * 16;
        // Horizontal crop unit is 1 for idc 0 or 3, else 2; vertical is (2 - frame_mbs_only),
        // doubled for idc 1. Example: 1920x1088 progressive idc 1 with bottom crop 4 gives 1088 -
        // 8 = 1080.
        if (reader.readBit()) {
            int cropLeft = reader.readUnsignedExpGolomb();
            int cropRight = reader.readUnsignedExpGolomb();
            int cropTop = reader.readUnsignedExpGolomb();
            int cropBottom = reader.readUnsignedExpGolomb();
            int cropUnitX;
            if (chromaFormatIdc == 0) {
                cropUnitX = 1;
            } else {
                cropUnitX = chromaFormatIdc == 3 ? 1 : 2;
                heightFactor *= chromaFormatIdc == 1 ? 2 : 1;
            }
            frameWidth -= (cropLeft + cropRight) * cropUnitX;
            frameHeight -= (cropTop + cropBottom) * heightFactor;
        }
        int maxNumReorderFrames;
        // The reorder depth defaults to 16; the listed profiles with constraint bit 0x10 set use
        // 0. A bitstream restriction in the VUI can override either.
        if (profileIdc != 44 && profileIdc != 86 && profileIdc != 100 && profileIdc != 110 && profileIdc != 122
                && profileIdc != 244 || (constraintFlags & 0x10) == 0) {
            maxNumReorderFrames = 16;
        } else {
            maxNumReorderFrames = 0;
        }
        boolean vuiPresent = reader.readBit();
        int colorSpace = -1;
        float pixelRatio = 1.0F;
        int colorRange;
        int colorTransfer;
        if (vuiPresent) {
            if (reader.readBit()) {
                int aspectRatioIdc = reader.readBits(8);
                if (aspectRatioIdc == 255) {
                    int sarWidth = reader.readBits(16);
                    int sarHeight = reader.readBits(16);
                    if (sarWidth != 0 && sarHeight != 0) {
                        pixelRatio = (float) sarWidth / sarHeight;
                    }
                } else if (aspectRatioIdc < 17) {
                    pixelRatio = CommonUtils.aspectRatioIdcValues[aspectRatioIdc];
                } else {
                    MiscUtils.logWarning("Unexpected aspect_ratio_idc value: ", "NalUnitUtil", aspectRatioIdc);
                }
            }
            if (reader.readBit()) {
                reader.skipBit();
            }
            if (reader.readBit()) {
                reader.skipBits(3);
                colorRange = reader.readBit() ? 1 : 2;
                if (reader.readBit()) {
                    int colorPrimaries = reader.readBits(8);
                    int transferCharacteristics = reader.readBits(8);
                    reader.skipBits(8);
                    colorSpace = ColorInfoUtil.toColorSpace(colorPrimaries);
                    colorTransfer = ColorInfoUtil.toColorTransfer(transferCharacteristics);
                } else {
                    // No colour description leaves transfer at -1 and colour space at its starting
                    // -1.
                    colorTransfer = -1;
                }
            } else {
                colorRange = -1;
                colorTransfer = -1;
            }
            if (reader.readBit()) {
                reader.readUnsignedExpGolomb();
                reader.readUnsignedExpGolomb();
            }
            // Timing info is 65 bits: two 32-bit values and a fixed-rate flag.
            if (reader.readBit()) {
                reader.skipBits(65);
            }
            boolean nalHrdPresent = reader.readBit();
            if (nalHrdPresent) {
                skipHrdParameters(reader);
            }
            boolean vclHrdPresent = reader.readBit();
            if (vclHrdPresent) {
                skipHrdParameters(reader);
            }
            // A low-delay flag follows only when either HRD is present; then the picture-struct
            // flag is skipped.
            if (nalHrdPresent || vclHrdPresent) {
                reader.skipBit();
            }
            reader.skipBit();
            // Bitstream restriction: the fifth ue is the reorder frame count and replaces the
            // default.
            if (reader.readBit()) {
                reader.skipBit();
                reader.readUnsignedExpGolomb();
                reader.readUnsignedExpGolomb();
                reader.readUnsignedExpGolomb();
                reader.readUnsignedExpGolomb();
                maxNumReorderFrames = reader.readUnsignedExpGolomb();
                reader.readUnsignedExpGolomb();
            }
        } else {
            colorRange = -1;
            colorTransfer = -1;
            pixelRatio = 1.0F;
            colorSpace = -1;
        }
        return new SpsData(profileIdc, constraintFlags, levelIdc, spsId, frameWidth, frameHeight, pixelRatio,
                bitDepthLumaMinus8, bitDepthChromaMinus8, separateColorPlane, frameMbsOnly != 0, frameNumLength,
                picOrderCountType, picOrderCntLsbLength, deltaAlwaysZero, colorSpace, colorRange, colorTransfer,
                maxNumReorderFrames);
    }

    public static final void RemoteMusicScreen(Function0 onBack, SmbBrowserViewModel viewModel, ComposerImpl composer,
            int changed) {
        Function2 modifierSetter = NodeSetters.setModifier;
        Function2 keyHashApplier = NodeSetters.applyKeyHash;
        Function2 keyHashSetter = NodeSetters.setKeyHash;
        Function2 localsSetter = NodeSetters.setLocals;
        Function2 policySetter = NodeSetters.setMeasurePolicy;
        HorizontalAlignment start = Alignments.start;
        VerticalArrangement topArrangement = ComposeInternals.topArrangement;
        VerticalAlignment centerVertically = Alignments.centerVertically;
        onBack.getClass();
        composer.startRestartGroup(-1049024896);
        int dirty;
        // 0x10 marks viewModel unchanged up front, as it is resolved inside the body; the skip
        // test then depends only on onBack and bit 0.
        boolean shouldRun = ((dirty = changed | (composer.changedInstance(onBack) ? 4 : 2) | 0x10) & 0x13) != 18;
        SmbBrowserViewModel model;
        if (composer.shouldExecute(dirty & 1, shouldRun)) {
            composer.startDefaults();
            int modelDirty;
            // Bit 0 of changed with valid defaults means the defaults were already evaluated, so
            // the passed viewModel is reused; otherwise the model is looked up from the current
            // ViewModelStoreOwner.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                modelDirty = dirty & ~0x70;
                model = viewModel;
            } else {
                ViewModelStoreOwner owner = ModelLookup.currentOwner(composer);
                // With no owner the error is raised through CommonOps.throwIllegalState.
                if (owner == null) {
                    CommonOps.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = ModelLookup.defaultFactoryOf(owner);
                CreationExtras extras = ModelLookup.defaultExtrasOf(owner);
                model = (SmbBrowserViewModel) ModelLookup.viewModel(Reflection.getOrCreateKotlinClass(SmbBrowserViewModel.class),
                        owner, factory, extras, composer);
                modelDirty = dirty & ~0x70;
            }
            composer.endDefaults();
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            // Flows are collected as composable states; activeServer and cacheInfo are collected
            // but their values are not read in this body.
            ReadableState servers = StateCollect.collectAsState(model.servers, composer, 0);
            StateCollect.collectAsState(model.activeServer, composer, 0);
            ReadableState busy = StateCollect.collectAsState(model.busy, composer, 0);
            ReadableState status = StateCollect.collectAsState(model.status, composer, 0);
            StateCollect.collectAsState(model.cacheInfo, composer, 0);
            ReadableState cacheSize = StateCollect.collectAsState(model.cacheSize, composer, 0);
            ReadableState syncProgress = StateCollect.collectAsState(model.syncProgress, composer, 0);
            long textColorValue = colors.textColor;
            List palettes = colors.palettes;
            long textColorRaw = colors.textColor;
            long secondaryRaw = colors.secondaryTextColor;
            long textColor = UiHelpers.toColor(textColorValue);
            long secondaryColor = UiHelpers.toColor(secondaryRaw);
            // Remembered slots are matched by position, so these calls must keep their order on
            // every pass: pending delete, backfill dialog, eleven saveable text fields, editing
            // server, editor flag.
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableStateHolder pendingDelete = (MutableStateHolder) remembered;
            Object rememberedBackfill = composer.rememberedValue();
            if (rememberedBackfill == empty) {
                rememberedBackfill = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedBackfill);
            }
            MutableStateHolder showBackfillDialog = (MutableStateHolder) rememberedBackfill;
            Object nameInit = composer.rememberedValue();
            if (nameInit == empty) {
                nameInit = new StateInitializer((byte) 17);
                composer.updateRememberedValue(nameInit);
            }
            // rememberSaveable keeps the field text across configuration changes; each field's
            // initializer is remembered before it.
            MutableStateHolder nameInput = (MutableStateHolder) Saveable.rememberSaveable(new Object[0], (Function0) nameInit,
                    composer);
            Object hostInit = composer.rememberedValue();
            if (hostInit == empty) {
                hostInit = new StateInitializer((byte) 18);
                composer.updateRememberedValue(hostInit);
            }
            MutableStateHolder hostInput = (MutableStateHolder) Saveable.rememberSaveable(new Object[0], (Function0) hostInit,
                    composer);
            Object portInit = composer.rememberedValue();
            if (portInit == empty) {
                portInit = new StateInitializer((byte) 20);
                composer.updateRememberedValue(portInit);
            }
            MutableStateHolder portInput = (MutableStateHolder) Saveable.rememberSaveable(new Object[0], (Function0) portInit,
                    composer);
            Object userInit = composer.rememberedValue();
            if (userInit == empty) {
                userInit = new StateInitializer((byte) 21);
                composer.updateRememberedValue(userInit);
            }
            MutableStateHolder userInput = (MutableStateHolder) Saveable.rememberSaveable(new Object[0], (Function0) userInit,
                    composer);
            Object passwordInit = composer.rememberedValue();
            if (passwordInit == empty) {
                passwordInit = new StateInitializer((byte) 22);
                composer.updateRememberedValue(passwordInit);
            }
            MutableStateHolder passwordInput = (MutableStateHolder) Saveable.rememberSaveable(new Object[0],
                    (Function0) passwordInit, composer);
            Object typeInit = composer.rememberedValue();
            if (typeInit == empty) {
                typeInit = new StateInitializer((byte) 23);
                composer.updateRememberedValue(typeInit);
            }
            MutableStateHolder typeInput = (MutableStateHolder) Saveable.rememberSaveable(new Object[0], (Function0) typeInit,
                    composer);
            Object domainInit = composer.rememberedValue();
            if (domainInit == empty) {
                domainInit = new StateInitializer((byte) 24);
                composer.updateRememberedValue(domainInit);
            }
            MutableStateHolder domainInput = (MutableStateHolder) Saveable.rememberSaveable(new Object[0], (Function0) domainInit,
                    composer);
            Object shareInit = composer.rememberedValue();
            if (shareInit == empty) {
                shareInit = new StateInitializer((byte) 25);
                composer.updateRememberedValue(shareInit);
            }
            MutableStateHolder shareInput = (MutableStateHolder) Saveable.rememberSaveable(new Object[0], (Function0) shareInit,
                    composer);
            Object pathInit = composer.rememberedValue();
            if (pathInit == empty) {
                pathInit = new StateInitializer((byte) 26);
                composer.updateRememberedValue(pathInit);
            }
            MutableStateHolder pathInput = (MutableStateHolder) Saveable.rememberSaveable(new Object[0], (Function0) pathInit,
                    composer);
            Object clientInit = composer.rememberedValue();
            if (clientInit == empty) {
                clientInit = new StateInitializer((byte) 27);
                composer.updateRememberedValue(clientInit);
            }
            MutableStateHolder clientInput = (MutableStateHolder) Saveable.rememberSaveable(new Object[0], (Function0) clientInit,
                    composer);
            Object versionInit = composer.rememberedValue();
            if (versionInit == empty) {
                versionInit = new StateInitializer((byte) 19);
                composer.updateRememberedValue(versionInit);
            }
            MutableStateHolder versionInput = (MutableStateHolder) Saveable.rememberSaveable(new Object[0], (Function0) versionInit,
                    composer);
            Object rememberedEditing = composer.rememberedValue();
            if (rememberedEditing == empty) {
                rememberedEditing = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedEditing);
            }
            MutableStateHolder editingServer = (MutableStateHolder) rememberedEditing;
            Object rememberedEditor = composer.rememberedValue();
            if (rememberedEditor == empty) {
                rememberedEditor = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedEditor);
            }
            MutableStateHolder showEditor = (MutableStateHolder) rememberedEditor;
            ReadableState browseState = StateCollect.collectAsState(model.browse, composer, 0);
            // The back handler is enabled only while a listing is open and then runs a remembered
            // model action.
            boolean browsing = (DirectoryListing) browseState.getValue() != null;
            boolean modelChanged = composer.changedInstance(model);
            Object rememberedBack = composer.rememberedValue();
            if (modelChanged || rememberedBack == empty) {
                rememberedBack = new ViewModelAction(model, (byte) 1);
                composer.updateRememberedValue(rememberedBack);
            }
            BackHandling.BackHandler(browsing, (Function0) rememberedBack, composer, 0);
            DirectoryListing browse = (DirectoryListing) browseState.getValue();
            // Browsing mode renders RemoteBrowserScreen alone and returns early, before the main
            // layout is built.
            if (browse != null) {
                composer.startReplaceGroup(-1315590310);
                // The type field decides whether the browser shows SMB-style paths.
                boolean isSmb = UiKit.areEqual((String) typeInput.getValue(), "SMB");
                // The model and all editor fields are keys, so the handler is rebuilt with current
                // field values whenever any of them changes.
                boolean entryChanged = composer.changedBoolean(isSmb) | composer.changedInstance(browse)
                        | composer.changed(domainInput) | composer.changedInstance(model) | composer.changed(typeInput)
                        | composer.changed(nameInput) | composer.changed(hostInput) | composer.changed(portInput)
                        | composer.changed(userInput) | composer.changed(passwordInput) | composer.changed(shareInput)
                        | composer.changed(pathInput) | composer.changed(clientInput)
                        | composer.changed(versionInput);
                Object rememberedEntry = composer.rememberedValue();
                if (entryChanged || rememberedEntry == empty) {
                    rememberedEntry = new BrowseEntryHandler(isSmb, browse, model, domainInput, typeInput, editingServer,
                            nameInput, hostInput, portInput, userInput, passwordInput, shareInput, pathInput,
                            clientInput, versionInput);
                    composer.updateRememberedValue(rememberedEntry);
                }
                Function2 onEntryClick = (Function2) rememberedEntry;
                boolean upChanged = composer.changedBoolean(isSmb) | composer.changedInstance(browse)
                        | composer.changed(domainInput) | composer.changed(typeInput) | composer.changed(nameInput)
                        | composer.changed(hostInput) | composer.changed(portInput) | composer.changed(userInput)
                        | composer.changed(passwordInput) | composer.changed(shareInput) | composer.changed(pathInput)
                        | composer.changed(clientInput) | composer.changed(versionInput)
                        | composer.changedInstance(model);
                Object rememberedUp = composer.rememberedValue();
                if (upChanged || rememberedUp == empty) {
                    rememberedUp = new PathSubmitAction(isSmb, browse, model, domainInput, typeInput, editingServer,
                            nameInput, hostInput, portInput, userInput, passwordInput, shareInput, pathInput,
                            clientInput, versionInput);
                    composer.updateRememberedValue(rememberedUp);
                }
                Function0 onBrowseUp = (Function0) rememberedUp;
                boolean pickChanged = composer.changed(pathInput) | composer.changedBoolean(isSmb)
                        | composer.changedInstance(browse) | composer.changedInstance(model);
                Object rememberedPick = composer.rememberedValue();
                if (pickChanged || rememberedPick == empty) {
                    rememberedPick = new PickFolderAction(isSmb, browse, model, pathInput);
                    composer.updateRememberedValue(rememberedPick);
                }
                Function0 onPickFolder = (Function0) rememberedPick;
                boolean closeChanged = composer.changedInstance(model);
                Object rememberedClose = composer.rememberedValue();
                if (closeChanged || rememberedClose == empty) {
                    rememberedClose = new ViewModelAction(model, (byte) 3);
                    composer.updateRememberedValue(rememberedClose);
                }
                RemoteBrowserScreen(browse, onEntryClick, onBrowseUp, onPickFolder, (Function0) rememberedClose, isSmb,
                        composer, 8);
                // The replace and restart groups are closed before the early return; the scope
                // then re-invokes with the same arguments.
                composer.endReplaceGroup();
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new RemoteMusicRestart(onBack, model, changed, (byte) 2));
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1315590311);
            composer.endReplaceGroup();
            boolean editorVisible = (Boolean) showEditor.getValue();
            Modifier emptyModifier = EmptyModifierChain.INSTANCE;
            Function0 constructor = LayoutNodes.CONSTRUCTOR;
            // Editor mode shows an add or edit title depending on whether a server is being
            // edited, then the editor section, and also returns early after closing its groups.
            if (editorVisible) {
                composer.startReplaceGroup(-1313179409);
                SyncConfig editing = (SyncConfig) editingServer.getValue();
                Modifier rootModifier = Paddings.symmetric(
                        LayoutHelpers.verticalScroll(withDefaultModifier(SizeModifiers.fillMaxSize(emptyModifier, 1.0F)),
                                LayoutHelpers.rememberScrollState(composer), false, 14),
                        20.0F, 0.0F);
                MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, start, composer, 0);
                int hashCode = Long.hashCode(ComposeRuntime.currentKeyHash(composer));
                LocalsMap locals = composer.currentCompositionLocalMap();
                Modifier materialized = ModifierUtils.materializeModifier(composer, rootModifier);
                LayoutNodes.CONSTRUCTOR.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(policySetter, composer, columnPolicy);
                Updater.set(localsSetter, composer, locals);
                Updater.setCompositeKeyHash(hashCode, composer, keyHashSetter, composer, keyHashApplier);
                Updater.set(modifierSetter, composer, materialized);
                Components.Spacer(composer, SizeModifiers.height(emptyModifier, 14.0F));
                MeasurePolicy headerRow = RowLayouts.rowMeasurePolicy(
                        new SpacedArrangement(12.0F, true, new CommonOps((byte) 4)), centerVertically, composer, 54);
                int headerHash = Long.hashCode(ComposeRuntime.currentKeyHash(composer));
                LocalsMap headerLocals = composer.currentCompositionLocalMap();
                Modifier headerModifier = ModifierUtils.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(policySetter, composer, headerRow);
                Updater.set(localsSetter, composer, headerLocals);
                Updater.setCompositeKeyHash(headerHash, composer, keyHashSetter, composer, keyHashApplier);
                Updater.set(modifierSetter, composer, headerModifier);
                // The editor's back button clears the editor flag through a remembered toggle
                // action.
                Object rememberedClose = composer.rememberedValue();
                if (rememberedClose == empty) {
                    rememberedClose = new StateToggleAction(showEditor, (byte) 29);
                    composer.updateRememberedValue(rememberedClose);
                }
                UiKit.BackButton(6, (Function0) rememberedClose, composer,
                        ResourceStrings.stringResource(R.string.GoBack, composer));
                WeightModifier weight = new WeightModifier(1.0F, true);
                MeasurePolicy titlePolicy = ColumnLayouts.columnMeasurePolicy(
                        new SpacedArrangement(2.0F, true, new CommonOps((byte) 4)), start, composer, 6);
                int titleHash = Long.hashCode(ComposeRuntime.currentKeyHash(composer));
                LocalsMap titleLocals = composer.currentCompositionLocalMap();
                Modifier titleModifier = ModifierUtils.materializeModifier(composer, weight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(policySetter, composer, titlePolicy);
                Updater.set(localsSetter, composer, titleLocals);
                Updater.setCompositeKeyHash(titleHash, composer, keyHashSetter, composer, keyHashApplier);
                Updater.set(modifierSetter, composer, titleModifier);
                String title;
                if (editing == null) {
                    composer.startReplaceGroup(456002165);
                    title = ResourceStrings.stringResource(R.string.remote_add_server, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(456106015);
                    title = ResourceStrings.formattedString(R.string.remote_edit_server, new Object[]{editing.name},
                            composer);
                    composer.endReplaceGroup();
                }
                TextComposable.Text(title, null, textColor, Units.sp(22), TextWeight.bold, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 1597440, 0, 262058);
                TextComposable.Text(ResourceStrings.stringResource(R.string.remote_editor_sub, composer), null,
                        secondaryColor, Units.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        24576, 0, 262122);
                composer.endNode();
                composer.endNode();
                Components.Spacer(composer, SizeModifiers.height(emptyModifier, 14.0F));
                SyncConfig editingValue = (SyncConfig) editingServer.getValue();
                SettingsSection(ResourceStrings.stringResource(R.string.remote_editor_section, composer),
                        ComposeFunctions.rememberComposableLambda(-1043163686,
                                new ServerEditorLambda(nameInput, clientInput, versionInput, hostInput, portInput,
                                        userInput, passwordInput, typeInput, domainInput, shareInput, pathInput, model,
                                        editingServer, showEditor),
                                composer),
                        composer, 48);
                Components.Spacer(composer, SizeModifiers.height(emptyModifier, 30.0F));
                composer.endNode();
                composer.endReplaceGroup();
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new RemoteMusicRestart(onBack, model, changed, (byte) 0));
                    return;
                }
                return;
            }
            // Main mode draws, in order: header, optional status banner, optional sync progress
            // card, optional delete dialog, cache section, connections section, bulk actions and
            // the backfill dialog.
            composer.startReplaceGroup(-1306241950);
            composer.endReplaceGroup();
            Modifier rootModifier = Paddings.symmetric(
                    LayoutHelpers.verticalScroll(SizeModifiers.fillMaxSize(emptyModifier, 1.0F),
                            LayoutHelpers.rememberScrollState(composer), false, 14),
                    20.0F, 0.0F);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, start, composer, 0);
            int hashCode = Long.hashCode(ComposeRuntime.currentKeyHash(composer));
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(composer, rootModifier);
            LayoutNodes.CONSTRUCTOR.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(policySetter, composer, columnPolicy);
            Updater.set(localsSetter, composer, locals);
            Updater.setCompositeKeyHash(hashCode, composer, keyHashSetter, composer, keyHashApplier);
            Updater.set(modifierSetter, composer, materialized);
            Components.Spacer(composer, SizeModifiers.height(emptyModifier, 14.0F));
            MeasurePolicy headerRow = RowLayouts.rowMeasurePolicy(
                    new SpacedArrangement(12.0F, true, new CommonOps((byte) 4)), centerVertically, composer, 54);
            int headerHash = Long.hashCode(ComposeRuntime.currentKeyHash(composer));
            LocalsMap headerLocals = composer.currentCompositionLocalMap();
            Modifier headerModifier = ModifierUtils.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(policySetter, composer, headerRow);
            Updater.set(localsSetter, composer, headerLocals);
            Updater.setCompositeKeyHash(headerHash, composer, keyHashSetter, composer, keyHashApplier);
            Updater.set(modifierSetter, composer, headerModifier);
            // modelDirty & 0xe passes onBack's bit pair through unchanged to BackButton.
            UiKit.BackButton(modelDirty & 0xe, onBack, composer,
                    ResourceStrings.stringResource(R.string.GoBack, composer));
            Modifier titleWeight = RowWeights.weight(emptyModifier, 1.0F);
            MeasurePolicy titlePolicy = ColumnLayouts.columnMeasurePolicy(
                    new SpacedArrangement(2.0F, true, new CommonOps((byte) 4)), start, composer, 6);
            int titleHash = Long.hashCode(ComposeRuntime.currentKeyHash(composer));
            LocalsMap titleLocals = composer.currentCompositionLocalMap();
            Modifier titleModifier = ModifierUtils.materializeModifier(composer, titleWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(policySetter, composer, titlePolicy);
            Updater.set(localsSetter, composer, titleLocals);
            Updater.setCompositeKeyHash(titleHash, composer, keyHashSetter, composer, keyHashApplier);
            Updater.set(modifierSetter, composer, titleModifier);
            TextComposable.Text(ResourceStrings.stringResource(R.string.RemoteMusic, composer), null, textColor,
                    Units.sp(22), TextWeight.bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0,
                    262058);
            TextComposable.Text(ResourceStrings.stringResource(R.string.RemoteMusicSubtitle, composer), null,
                    secondaryColor, Units.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576,
                    0, 262122);
            composer.endNode();
            composer.endNode();
            Components.Spacer(composer, SizeModifiers.height(emptyModifier, 14.0F));
            RemoteStatus statusValue = (RemoteStatus) status.getValue();
            if (statusValue == null) {
                composer.startReplaceGroup(1699799423);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1699799424);
                String statusText;
                // Each status kind has its own string and replace-group key; an unrecognized kind
                // ends through Errors.noWhenBranch.
                if (UiKit.areEqual(statusValue, NeedHostStatus.instance)) {
                    composer.startReplaceGroup(-807659589);
                    statusText = ResourceStrings.stringResource(R.string.remote_need_host, composer);
                    composer.endReplaceGroup();
                } else if (statusValue instanceof TestResult) {
                    composer.startReplaceGroup(-807656491);
                    TestResult testResult = (TestResult) statusValue;
                    statusText = ResourceStrings.formattedString(
                            testResult.success ? R.string.remote_test_ok : R.string.remote_test_fail,
                            new Object[]{testResult.message}, composer);
                    composer.endReplaceGroup();
                } else if (statusValue instanceof SyncResult) {
                    composer.startReplaceGroup(-807649537);
                    // Sync results show added, updated, removed and total in that order; backfill
                    // results show scanned, matched, updated, skipped and failed.
                    Object[] args = new Object[4];
                    SyncResult syncResult = (SyncResult) statusValue;
                    args[0] = syncResult.added;
                    args[1] = syncResult.updated;
                    args[2] = syncResult.removed;
                    args[3] = syncResult.total;
                    statusText = ResourceStrings.formattedString(R.string.remote_sync_result, args, composer);
                    composer.endReplaceGroup();
                } else if (statusValue instanceof FailedStatus) {
                    composer.startReplaceGroup(-807640605);
                    statusText = ResourceStrings.formattedString(R.string.remote_failed,
                            new Object[]{((FailedStatus) statusValue).message}, composer);
                    composer.endReplaceGroup();
                } else {
                    if (!(statusValue instanceof BackfillResult)) {
                        composer.startReplaceGroup(-807660439);
                        composer.endReplaceGroup();
                        Errors.noWhenBranch();
                        return;
                    }
                    composer.startReplaceGroup(-807637021);
                    Object[] args = new Object[5];
                    BackfillResult backfillResult = (BackfillResult) statusValue;
                    args[0] = backfillResult.scanned;
                    args[1] = backfillResult.matched;
                    args[2] = backfillResult.updated;
                    args[3] = backfillResult.skipped;
                    args[4] = backfillResult.failed;
                    statusText = ResourceStrings.formattedString(R.string.remote_backfill_result, args, composer);
                    composer.endReplaceGroup();
                }
                long statusSize = Units.sp(12);
                long statusColor = UiHelpers.toColor(textColorRaw);
                Modifier statusModifier = ModifierUtils.ignored(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F),
                        RoundedShapes.rounded(14.0F));
                TextComposable.Text(statusText, Paddings.symmetric(UiHelpers.tintedBackground(
                        Colors.withAlpha(UiHelpers.toColor(colors.accent), 0.14F), statusModifier), 12.0F, 8.0F),
                        statusColor, statusSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576,
                        0, 262120);
                Components.Spacer(composer, SizeModifiers.height(emptyModifier, 10.0F));
                composer.endReplaceGroup();
            }
            SyncProgress progress = (SyncProgress) syncProgress.getValue();
            if (progress == null) {
                composer.startReplaceGroup(1701349206);
                composer.endReplaceGroup();
            } else {
                int done = progress.done;
                int total = progress.total;
                composer.startReplaceGroup(1701349207);
                Modifier cardBase = ModifierUtils.ignored(
                        Paddings.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 0.0F, 0.0F, 0.0F, 10.0F),
                        RoundedShapes.rounded(14.0F));
                long white = Colors.white;
                Modifier cardModifier = Paddings.symmetric(
                        UiHelpers.tintedBackground(Colors.withAlpha(white, 0.06F), cardBase), 14.0F, 12.0F);
                MeasurePolicy cardPolicy = ColumnLayouts.columnMeasurePolicy(
                        new SpacedArrangement(10.0F, true, new CommonOps((byte) 4)), start, composer, 6);
                int cardHash = Long.hashCode(ComposeRuntime.currentKeyHash(composer));
                LocalsMap cardLocals = composer.currentCompositionLocalMap();
                Modifier cardMaterialized = ModifierUtils.materializeModifier(composer, cardModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(policySetter, composer, cardPolicy);
                Updater.set(localsSetter, composer, cardLocals);
                Updater.setCompositeKeyHash(cardHash, composer, keyHashSetter, composer, keyHashApplier);
                Updater.set(modifierSetter, composer, cardMaterialized);
                MeasurePolicy progressRow = RowLayouts.rowMeasurePolicy(
                        new SpacedArrangement(10.0F, true, new CommonOps((byte) 4)), centerVertically, composer, 54);
                int progressHash = Long.hashCode(ComposeRuntime.currentKeyHash(composer));
                LocalsMap progressLocals = composer.currentCompositionLocalMap();
                Modifier progressModifier = ModifierUtils.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(policySetter, composer, progressRow);
                Updater.set(localsSetter, composer, progressLocals);
                Updater.setCompositeKeyHash(progressHash, composer, keyHashSetter, composer, keyHashApplier);
                Updater.set(modifierSetter, composer, progressModifier);
                ProgressIndicators.Circular(SizeModifiers.size(emptyModifier, 16.0F),
                        UiHelpers.toColor(UiKit.accentColor(colors)), 2.0F, 0L, 0, 0.0F, composer, 390);
                String progressText;
                // A total of 0 or less means listing is still under way: no count, percentage or
                // bar is shown.
                if (total <= 0) {
                    composer.startReplaceGroup(253525490);
                    progressText = ResourceStrings.stringResource(R.string.remote_sync_listing, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(253631200);
                    progressText = ResourceStrings.formattedString(R.string.remote_sync_progress,
                            new Object[]{done, total}, composer);
                    composer.endReplaceGroup();
                }
                long progressSize = Units.sp(12);
                long progressColor = UiHelpers.toColor(textColorRaw);
                TextComposable.Text(progressText, RowWeights.weight(emptyModifier, 1.0F), progressColor,
                        progressSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120);
                if (total <= 0 || total <= 0) {
                    composer.startReplaceGroup(254234646);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(254012934);
                    // Integer division rounds down: 37 of 150 gives 3700 / 150 = 24, shown as
                    // '24%'.
                    String percent = done * 100 / total + "%";
                    long percentSize = Units.sp(11);
                    TextComposable.Text(percent, null, UiHelpers.toColor(secondaryRaw), percentSize, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                if (total <= 0 || total <= 0) {
                    composer.startReplaceGroup(-1924575118);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1924956635);
                    boolean progressChanged = composer.changedInstance(progress);
                    Object rememberedProgress = composer.rememberedValue();
                    // The bar's progress supplier is rebuilt when the progress object changes.
                    if (progressChanged || rememberedProgress == empty) {
                        rememberedProgress = new DispatchingLambda2(progress, (byte) 17);
                        composer.updateRememberedValue(rememberedProgress);
                    }
                    ProgressIndicators.Linear((Function0) rememberedProgress,
                            ModifierUtils.ignored(SizeModifiers.height(SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), 3.0F),
                                    RoundedShapes.rounded(2.0F)),
                            UiHelpers.toColor(UiKit.accentColor(colors)), Colors.withAlpha(white, 0.12F), 0, 0.0F, null,
                            composer, 3072);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                composer.endReplaceGroup();
            }
            // A non-null delete target shows the confirmation dialog; its dismiss action clears
            // that state.
            SyncConfig deleteTarget = (SyncConfig) pendingDelete.getValue();
            if (deleteTarget == null) {
                composer.startReplaceGroup(1703721574);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1703721575);
                long dialogColor = UiHelpers.toColor(((Palette) ListUtils.last(palettes)).color);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateToggleAction(pendingDelete, (byte) 24);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                ComposableLambda confirmButton = ComposeFunctions.rememberComposableLambda(764938668,
                        new DeleteConfirmLambda(model, deleteTarget, pendingDelete, (byte) 15), composer);
                ComposableLambda cancelButton = ComposeFunctions.rememberComposableLambda(1313478890,
                        new CancelButtonLambda(pendingDelete, (byte) 3), composer);
                ComposableLambda dialogTitle = Lambdas.deleteTitleContent;
                ComposableLambda dialogText = ComposeFunctions.rememberComposableLambda(-11194425,
                        new ContextContentLambda(deleteTarget, colors, (byte) 15), composer);
                LayoutHelpers.ConfirmDialog(onDismiss, confirmButton, null, cancelButton, dialogTitle, dialogText, null,
                        dialogColor, 0L, 0L, 0L, null, composer, 1772598, 16020);
                composer.endReplaceGroup();
            }
            long hintColor = secondaryColor;
            SettingsSection(ResourceStrings.stringResource(R.string.remote_cache_title, composer),
                    ComposeFunctions.rememberComposableLambda(-845293505,
                            new CacheSectionLambda(colors, model, cacheSize, textColor, hintColor, busy), composer),
                    composer, 48);
            Components.Spacer(composer, SizeModifiers.height(emptyModifier, 12.0F));
            String connectionsTitle = ResourceStrings.stringResource(R.string.ConfiguredConnections, composer);
            ConnectionsLambda connections = new ConnectionsLambda(nameInput, hostInput, portInput, userInput,
                    passwordInput, typeInput, domainInput, shareInput, pathInput, clientInput, versionInput,
                    editingServer, showEditor, servers, colors, model, textColor, hintColor, busy, pendingDelete);
            ReadableState busyState = busy;
            SettingsSection(connectionsTitle, ComposeFunctions.rememberComposableLambda(-851528522, connections, composer), composer, 48);
            // The bulk rows count servers whose type is not the one excluded SourceType; with none
            // left both rows are hidden.
            Iterable serverList = (List) servers.getValue();
            ArrayList list = new ArrayList<>();
            for (Object server : serverList) {
                if (((SyncConfig) server).type != SourceType.Navidrome) {
                    list.add(server);
                }
            }
            if (!list.isEmpty()) {
                composer.startReplaceGroup(1713344595);
                Modifier backfillRowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                MeasurePolicy backfillRow = RowLayouts.rowMeasurePolicy(
                        new SpacedArrangement(10.0F, true, new CommonOps((byte) 4)), centerVertically, composer, 54);
                int backfillHash = Long.hashCode(ComposeRuntime.currentKeyHash(composer));
                LocalsMap backfillLocals = composer.currentCompositionLocalMap();
                Modifier backfillMaterialized = ModifierUtils.materializeModifier(composer, backfillRowModifier);
                LayoutNodes.CONSTRUCTOR.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(policySetter, composer, backfillRow);
                Updater.set(localsSetter, composer, backfillLocals);
                Updater.setCompositeKeyHash(backfillHash, composer, keyHashSetter, composer, keyHashApplier);
                Updater.set(modifierSetter, composer, backfillMaterialized);
                String backfillHint = ResourceStrings.formattedString(R.string.remote_backfill_all_hint,
                        new Object[]{list.size()}, composer);
                long hintSize = Units.sp(12);
                TextComposable.Text(backfillHint, RowWeights.weight(emptyModifier, 1.0F), hintColor, hintSize,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120);
                String backfillLabel = ResourceStrings.stringResource(R.string.remote_backfill_all, composer);
                // Both bulk buttons are disabled while the model reports busy.
                boolean backfillEnabled = !(Boolean) busyState.getValue();
                Object rememberedBackfillOpen = composer.rememberedValue();
                if (rememberedBackfillOpen == empty) {
                    rememberedBackfillOpen = new StateToggleAction(showBackfillDialog, (byte) 25);
                    composer.updateRememberedValue(rememberedBackfillOpen);
                }
                // The backfill button only opens a confirmation dialog; the cover button runs a
                // model action directly.
                PillButton(backfillLabel, false, backfillEnabled, (Function0) rememberedBackfillOpen, composer, 3120, 0);
                composer.endNode();
                Components.Spacer(composer, SizeModifiers.height(emptyModifier, 12.0F));
                Modifier coverRowModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                MeasurePolicy coverRow = RowLayouts.rowMeasurePolicy(
                        new SpacedArrangement(10.0F, true, new CommonOps((byte) 4)), centerVertically, composer, 54);
                int coverHash = Long.hashCode(ComposeRuntime.currentKeyHash(composer));
                LocalsMap coverLocals = composer.currentCompositionLocalMap();
                Modifier coverMaterialized = ModifierUtils.materializeModifier(composer, coverRowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(policySetter, composer, coverRow);
                Updater.set(localsSetter, composer, coverLocals);
                Updater.setCompositeKeyHash(coverHash, composer, keyHashSetter, composer, keyHashApplier);
                Updater.set(modifierSetter, composer, coverMaterialized);
                String coverHint = ResourceStrings.stringResource(R.string.remote_cover_hint, composer);
                long coverSize = Units.sp(12);
                Modifier coverWeight = RowWeights.weight(emptyModifier, 1.0F);
                TextComposable.Text(coverHint, coverWeight, hintColor, coverSize, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, null, composer, 24576, 0, 262120);
                String coverLabel = ResourceStrings.stringResource(R.string.remote_cover_fill, composer);
                boolean coverEnabled = !(Boolean) busyState.getValue();
                boolean coverChanged = composer.changedInstance(model);
                Object rememberedCover = composer.rememberedValue();
                if (coverChanged || rememberedCover == empty) {
                    rememberedCover = new ViewModelAction(model, (byte) 0);
                    composer.updateRememberedValue(rememberedCover);
                }
                PillButton(coverLabel, false, coverEnabled, (Function0) rememberedCover, composer, 48, 0);
                composer.endNode();
                Components.Spacer(composer, SizeModifiers.height(emptyModifier, 12.0F));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1714906220);
                composer.endReplaceGroup();
            }
            // The backfill dialog's confirm content receives the model and the dialog flag.
            if ((Boolean) showBackfillDialog.getValue()) {
                composer.startReplaceGroup(1714981674);
                long dialogColor = UiHelpers.toColor(((Palette) ListUtils.last(palettes)).color);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateToggleAction(showBackfillDialog, (byte) 26);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                LayoutHelpers.ConfirmDialog((Function0) rememberedDismiss,
                        ComposeFunctions.rememberComposableLambda(-579539840,
                                new ContextContentLambda(model, showBackfillDialog, (byte) 16), composer),
                        null,
                        ComposeFunctions.rememberComposableLambda(-365922754, new CancelButtonLambda(showBackfillDialog, (byte) 4),
                                composer),
                        Lambdas.backfillTitleContent,
                        ComposeFunctions.rememberComposableLambda(2101986523, new ColoredTitleLambda(colors, (byte) 3), composer), null,
                        dialogColor, 0L, 0L, 0L, null, composer, 1772598, 16020);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1715854572);
                composer.endReplaceGroup();
            }
            Components.Spacer(composer, SizeModifiers.height(emptyModifier, 24.0F));
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass the passed viewModel is kept so the restart lambda gets the same
            // model.
            model = viewModel;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope reruns with the resolved model.
            scope.updateScope(new RemoteMusicRestart(onBack, model, changed, (byte) 1));
        }
    }

    // Returns the "sha256/<base64>" pin of the certificate's public key.
    public static String certificatePin(X509Certificate certificate) throws NoSuchAlgorithmException {
        Bytes emptyBytes = Bytes.empty;
        // getEncoded on a public key gives its X.509 SubjectPublicKeyInfo encoding, so the whole
        // structure is hashed, not only the raw key bits.
        byte[] encoded = certificate.getPublicKey().getEncoded();
        encoded.getClass();
        Bytes keyBytes = ByteHelpers.toBytes(encoded);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(keyBytes.data, 0, keyBytes.size());
        byte[] hash = digest.digest();
        // The SHA-256 digest is Base64-encoded and prefixed with 'sha256/'.
        return "sha256/".concat(new Bytes(Objects.requireNonNull(hash)).base64());
    }

    // Builds a server configuration from the editor fields, based on the server being edited if any.
    public static final SyncConfig buildServerConfig(MutableStateHolder typeState, MutableStateHolder editingState,
            MutableStateHolder nameState, MutableStateHolder hostState, MutableStateHolder portState, MutableStateHolder userState,
            MutableStateHolder passwordState, MutableStateHolder domainState, MutableStateHolder shareState, MutableStateHolder pathState,
            MutableStateHolder secureState, MutableStateHolder apiVersionState) {
        SourceType type = SourceType.valueOf((String) typeState.getValue());
        SyncConfig editing = (SyncConfig) editingState.getValue();
        // A new config starts from defaults with id 0 and the WebDAV type; an edited one starts
        // from the stored record, so fields not set below keep their stored values.
        SyncConfig base = editing == null
                ? new SyncConfig(0, "", SourceType.WebDAV, "", 0, "", "", "", true, "1.16.1", "SamplePlayer", false,
                        null, null, 0)
                : editing;
        String nameValue = (String) nameState.getValue();
        // A blank name falls back to the host text as typed, before trimming.
        String name = StringUtil.isBlank(nameValue) ? (String) hostState.getValue() : nameValue;
        String host = StringUtil.trim((String) hostState.getValue()).toString();
        String portText = StringUtil.trim((String) portState.getValue()).toString();
        portText.getClass();
        Integer parsedPort = NumberParsing.toIntOrNull(10, portText);
        SourceType smb = SourceType.SMB;
        // Empty or unparseable port text falls back to 445 for SMB and 4535 for other types; '
        // 8080 ' is trimmed and parsed to 8080.
        int port = parsedPort != null ? parsedPort.intValue() : type == smb ? 445 : 4535;
        String user = StringUtil.trim((String) userState.getValue()).toString();
        String password = (String) passwordState.getValue();
        String domainText = StringUtil.trim((String) domainState.getValue()).toString();
        // An empty domain or share becomes null rather than an empty string.
        String domain = domainText.length() == 0 ? null : domainText;
        String shareText = StringUtil.trim((String) shareState.getValue()).toString();
        String share = shareText.length() == 0 ? null : shareText;
        String path = StringUtil.trim((String) pathState.getValue()).toString();
        // SMB configs are never marked secure, whatever the toggle holds.
        boolean secure = (Boolean) secureState.getValue() && type != smb;
        String apiVersion = StringUtil.trim((String) apiVersionState.getValue()).toString();
        // An empty API version falls back to the same default a new config starts with.
        return SyncConfig.copy(base, 0, name, type, host, port, user, password, path,
                apiVersion.length() == 0 ? "1.16.1" : apiVersion, secure, share, domain, 17665);
    }

    // The browser's up action (PathSubmitAction) builds the profile as buildServerConfig does, with
    // the same fields in the same order.
    public static final SyncConfig toSyncConfig(MutableStateHolder typeState, MutableStateHolder editingState,
            MutableStateHolder nameState, MutableStateHolder hostState, MutableStateHolder portState, MutableStateHolder userState,
            MutableStateHolder passwordState, MutableStateHolder domainState, MutableStateHolder shareState,
            MutableStateHolder pathState, MutableStateHolder secureState, MutableStateHolder apiVersionState) {
        return buildServerConfig(typeState, editingState, nameState, hostState, portState, userState, passwordState,
                domainState, shareState, pathState, secureState, apiVersionState);
    }

    // Converts a column-major 4x4 matrix into an android.graphics.Matrix, restoring the array afterwards.
    public static final void applyMatrix4(Matrix matrix, float[] values) {
        // Only entries 0 to 8, 12, 13 and 15 are read; the z row and column play no part.
        float m00 = values[0];
        float m10 = values[1];
        float m20 = values[2];
        float m30 = values[3];
        float m01 = values[4];
        float m11 = values[5];
        float m21 = values[6];
        float m31 = values[7];
        float m02 = values[8];
        float m03 = values[12];
        float m13 = values[13];
        float m33 = values[15];
        // Row-major 3x3 for Matrix.setValues: [m00 m01 m03; m10 m11 m13; m30 m31 m33], with scale
        // and skew from the upper 2x2, translation from the fourth column and perspective from the
        // fourth row.
        values[0] = m00;
        values[1] = m01;
        values[2] = m03;
        values[3] = m10;
        values[4] = m11;
        values[5] = m13;
        values[6] = m30;
        values[7] = m31;
        values[8] = m33;
        matrix.setValues(values);
        // Restores the first nine entries so the caller's 4x4 array is unchanged; entries 9 to 15
        // were never written.
        values[0] = m00;
        values[1] = m10;
        values[2] = m20;
        values[3] = m30;
        values[4] = m01;
        values[5] = m11;
        values[6] = m21;
        values[7] = m31;
        values[8] = m02;
    }

    public static final void SettingsSection(String title, ComposableLambda content, ComposerImpl composer,
            int changed) {
        title.getClass();
        composer.startRestartGroup(1770068223);
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
            Modifier empty = EmptyModifierChain.INSTANCE;
            // Card with 14 units of bottom margin and 16 of inner padding; the title is small bold
            // spaced secondary text, then a 10-unit spacer and the content.
            Modifier sectionModifier = PaddingModifiers.paddingAll(UiKit.cardStyle(
                    Paddings.padding(SizeModifiers.fillMaxWidth(empty, 1.0F), 0.0F, 0.0F, 0.0F, 14.0F),
                    colors, 26, composer, 4), 16.0F);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(ComposeInternals.topArrangement,
                    Alignments.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(composer, sectionModifier);
            LayoutNodes.CONSTRUCTOR.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            Updater.set(NodeSetters.setLocals, composer, locals);
            Integer integer = hashCode;
            Updater.set(NodeSetters.setKeyHash, composer, integer);
            Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
            Updater.set(NodeSetters.setModifier, composer, materialized);
            long fontSize = Units.sp(12);
            TextWeight bold = TextWeight.bold;
            long letterSpacing = Units.sp(2);
            TextComposable.Text(title, null, UiHelpers.toColor(colors.secondaryTextColor), fontSize, bold, null,
                    letterSpacing, null, 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0x6186000, 0, 261802);
            Components.Spacer(composer, SizeModifiers.height(empty, 10.0F));
            // The content runs inside this column, so its children stack below the title.
            content.apply(composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionRestart(title, content, changed, (byte) 2);
        }
    }

    public static void skipHrdParameters(NalBitReader reader) {
        // H.264 hrd_parameters: CPB count, 4-bit rate and size scales (8 bits), two ue values and
        // a CBR flag per CPB, then four 5-bit fields (20 bits).
        int cpbCount = reader.readUnsignedExpGolomb() + 1;
        reader.skipBits(8);
        for (int cpb = 0; cpb < cpbCount; cpb++) {
            reader.readUnsignedExpGolomb();
            reader.readUnsignedExpGolomb();
            reader.skipBit();
        }
        reader.skipBits(20);
    }

    public static final void SubcomposeHost(Modifier modifier, Function2 measurePolicy, ComposerImpl composer,
            int changed) {
        composer.startRestartGroup(-1298353104);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(measurePolicy) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The state with the default policy is created on first composition only and reused on
            // later passes.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = new SubcomposeState(SubcomposePolicies.defaultPolicy);
                composer.updateRememberedValue(remembered);
            }
            // dirty << 3 & 0x3f0 moves modifier's pair (bits 1 to 3) to bits 4 to 6 and
            // measurePolicy's (bits 4 to 6) to bits 7 to 9, matching their positions in
            // SubcomposeHostWithState; the state's pair stays 0 so the callee computes it.
            SubcomposeHostWithState((SubcomposeState) remembered, modifier, measurePolicy, composer, dirty << 3 & 0x3f0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ProviderRestart(modifier, measurePolicy, changed, (byte) 10);
        }
    }

    public static final Modifier withDefaultModifier(Modifier modifier) {
        return applyTransform(modifier, defaultModifierTransform);
    }

    public static final void SubcomposeHostWithState(SubcomposeState state, Modifier modifier,
            Function2 measurePolicy, ComposerImpl composer, int changed) {
        composer.startRestartGroup(-511989831);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(measurePolicy) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionContext context = ComposeRuntime.rememberCompositionContext(composer);
            Modifier materialized = ModifierUtils.materializeModifier(composer, modifier);
            LocalsMap locals = composer.currentCompositionLocalMap();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // The state, composition context and measure policy are set through the state's own
            // setters, before the shared locals, key-hash and modifier setters.
            Updater.set(state.stateSetter, composer, state);
            Updater.set(state.contextSetter, composer, context);
            Updater.set(state.contentSetter, composer, measurePolicy);
            LayoutNodes.CONSTRUCTOR.getClass();
            Updater.set(NodeSetters.setLocals, composer, locals);
            Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
            Updater.set(NodeSetters.setModifier, composer, materialized);
            Integer integer = hashCode;
            Updater.set(NodeSetters.setKeyHash, composer, integer);
            composer.endGroup(true);
            // While not skipping, a side effect built from the state runs after the composition is
            // applied; the effect object is rebuilt only when the state instance changes.
            if (!composer.isSkipping()) {
                composer.startReplaceGroup(-1259245908);
                boolean stateChanged = composer.changedInstance(state);
                Object remembered = composer.rememberedValue();
                if (stateChanged || remembered == ComposerSentinels.EMPTY) {
                    remembered = new SubcomposeEffect(state, (byte) 3);
                    composer.updateRememberedValue(remembered);
                }
                Effects.sideEffect((Function0) remembered, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1259187287);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SubcomposeRestart(state, modifier, measurePolicy, changed, (byte) 14);
        }
    }

    public static final int subtractClamped(int value, int amount) {
        // Integer.MAX_VALUE is returned as is; other results are floored at 0, so (5, 8) gives 0
        // and (10, 3) gives 7.
        if (value == Integer.MAX_VALUE) {
            return value;
        }
        int result = value - amount;
        return result < 0 ? 0 : result;
    }

    public static ArrayList newArrayList(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayAsCollection(elements, true));
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    // Removes and returns the next expired timeout, or waits for one; returns the head sentinel when idle too long.
    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        TimeoutHeap heap = WatchdogTimeout.queue;
        // items[1] is the heap root, the earliest deadline.
        WatchdogTimeout next = ((WatchdogTimeout[]) heap.items)[1];
        // Empty queue: wait up to the idle timeout. If still empty after the full idle period the
        // head sentinel is returned so the watchdog can stop; an earlier wake-up returns null for
        // the caller to loop.
        if (next == null) {
            long startNanos = System.nanoTime();
            WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            if (((WatchdogTimeout[]) heap.items)[1] == null
                    && System.nanoTime() - startNanos >= WatchdogTimeout.idleTimeoutNanos) {
                return WatchdogTimeout.head;
            }
            return null;
        }
        long nanoTime = System.nanoTime();
        long remaining = next.deadline - nanoTime;
        // Not yet due: wait for the remaining time and return null; the caller loops and
        // re-checks, since the root may change meanwhile.
        if (remaining > 0L) {
            WatchdogTimeout.condition.await(remaining, TimeUnit.NANOSECONDS);
            return null;
        }
        // Due: removed from the heap and given state 2 before it is returned for the caller to act
        // on.
        heap.remove(next);
        next.state = 2;
        return next;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static int binarySearch(ArrayList list, Comparable element) {
        int size = list.size();
        list.getClass();
        int listSize = list.size();
        // Both range checks compare against the list's own size, so neither can fail here.
        if (size >= 0) {
            if (size > listSize) {
                CommonOps.throwIndexOutOfBounds(
                        StringBuilders.rangeMessage(size, listSize, "toIndex (", ") is greater than size (", ")."));
            }
        } else {
            CommonOps.throwIllegalArgument(
                    StringBuilders.indexMessage("fromIndex (0) is greater than toIndex (", ").", size));
        }
        size--;
        int low = 0;
        while (low <= size) {
            // + binds before >>>, so this is (low + high) >>> 1; the unsigned shift keeps the
            // midpoint non-negative even when the sum overflows.
            int middle = low + size >>> 1;
            int comparison = LayoutHelpers.compareValues((Comparable) list.get(middle), element);
            if (comparison < 0) {
                low = middle + 1;
                continue;
            }
            if (comparison <= 0) {
                return middle;
            }
            size = middle - 1;
        }
        // A miss returns -(insertion point + 1): searching 4 in [1, 3, 5] ends with low 2, so the
        // result is -3.
        low++;
        return -low;
    }

    // Removes emulation prevention bytes (0x000003 -> 0x0000) in place and returns the new length.
    public static int unescapeStream(int limit, byte[] data) {
        int unescapedLength;
        // The whole scan and rewrite hold scratchLock because the position array is shared static
        // state.
        synchronized (scratchLock) {
            int position = 0;
            int escapeCount = 0;
            while (position < limit) {
                while (true) {
                    // Finds each 00 00 03 triple; the last two bytes cannot start one, so the scan
                    // ends there.
                    if (position < limit - 2) {
                        if (data[position] != 0 || data[position + 1] != 0 || data[position + 2] != 3) {
                            position++;
                            continue;
                        }
                    } else {
                        position = limit;
                    }
                    if (position < limit) {
                        int[] positions = CommonUtils.scratchEscapePositions;
                        if (positions.length <= escapeCount) {
                            positions = Arrays.copyOf(positions, positions.length * 2);
                            CommonUtils.scratchEscapePositions = positions;
                        }
                        int nextCount = escapeCount + 1;
                        positions[escapeCount] = position;
                        // Jumps past the whole triple, so its 03 never takes part in another
                        // match; in 00 00 03 00 00 03 both triples are found.
                        position += 3;
                        escapeCount = nextCount;
                    }
                    break;
                }
            }
            unescapedLength = limit - escapeCount;
            int writePosition = 0;
            int readPosition = 0;
            // Rewrites in place: copy the bytes before each escape, write 00 00, skip the three
            // source bytes. 00 00 03 01 becomes 00 00 01 with result 3; the write position never
            // passes the read position, and System.arraycopy handles overlapping ranges.
            for (int escape = 0; escape < escapeCount; escape++) {
                int copyLength = CommonUtils.scratchEscapePositions[escape] - readPosition;
                System.arraycopy(data, readPosition, data, writePosition, copyLength);
                int zeroPosition = writePosition + copyLength;
                data[zeroPosition] = 0;
                writePosition = zeroPosition + 2;
                data[zeroPosition + 1] = 0;
                readPosition += copyLength + 3;
            }
            // Copies the tail after the last escape.
            System.arraycopy(data, readPosition, data, writePosition, unescapedLength - writePosition);
        }
        return unescapedLength;
    }

    public static GrowableList buildList(List list) {
        list.getClass();
        GrowableList builder = (GrowableList) list;
        // After the mutability check the builder is frozen read-only; an empty one is replaced by
        // the shared empty instance.
        builder.checkMutable();
        builder.readOnly = true;
        if (builder.length > 0) {
            return builder;
        }
        return GrowableList.empty;
    }

    public static final void validateMinMaxLines(int minLines, int maxLines) {
        int no = 0;
        // Both limits must be positive and min at most max: (0, 3) and (4, 2) fail, (2, 2) passes.
        if ((minLines > 0 && maxLines > 0 ? 1 : 0) == 0) {
            Preconditions.fail("both minLines " + minLines + " and maxLines " + maxLines
                    + " must be greater than zero");
        }
        if ((minLines <= maxLines ? 1 : no) == 0) {
            Preconditions.fail("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }

    public static final void cancelScope(TaskScope scope, CancelCause cause) {
        TaskJob job = (TaskJob) scope.getContext().get(KeyHolder.jobKey);
        if (job != null) {
            job.cancel(cause);
            return;
        }
        // A scope without a job cannot be cancelled and reports an error naming the scope.
        Errors.throwMissingJob(scope, "Scope cannot be cancelled because it does not have a job: ");
    }

    public static final Modifier applyTransform(Modifier modifier, Function2 transform) {
        return modifier.then(new TransformElement(transform));
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission != null) {
            // Before API 33 notification permission is implied by the notification setting.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                // Returns 0 (granted) when notifications are enabled, else -1 (denied), the same
                // codes checkPermission returns.
                if (new NotificationAccess(context).manager.areNotificationsEnabled()) {
                    return 0;
                }
                return -1;
            }
            // Other permissions are checked for this process's pid and uid.
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
        Errs.throwNullPointer("permission must be non-null");
        return 0;
    }

    public static void clearPrefixFlags(boolean[] prefixFlags) {
        // findNalUnit calls this whenever it reports a start code, so the next search starts
        // without a partial prefix.
        prefixFlags[0] = false;
        prefixFlags[1] = false;
        prefixFlags[2] = false;
    }

    public static final Object collectFlow(DataFlow flow, Function2 action, SuspendContext continuation) {
        int marker = FlowOps.marker;
        // Transforms the flow with the action, buffers it and collects into a no-op collector; the
        // suspended marker is passed back so the caller suspends, and any completed result becomes
        // Unit.
        Object result = UiHelpers.buffer(FlowOps.transform(flow, new CollectBlock(action, null, (byte) 1)), 0)
                .collect(NoopCollector.instance, continuation);
        Unit unit = Unit.INSTANCE;
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    public static final int computeOffset(float base, float spacing, float lastSpacing, int index, int excludedIndex) {
        if (index == excludedIndex) {
            return -1;
        }
        // index equal to excludedIndex gives -1. Otherwise base, plus lastSpacing once from index
        // 2, plus spacing for each step past index 2: base 10, spacing 5, lastSpacing 3, index 4
        // gives 3 + 10 + 10 = 23; index 1 gives 10.
        int fullSteps = index - 2;
        int lastSteps = index - 1;
        return Logs.roundToInt(lastSpacing * (lastSteps <= 1 ? lastSteps : 1)
                + (spacing * (fullSteps < 0 ? 0 : fullSteps) + base));
    }

    public static final Object runInScope(Function2 block, ContinuationRef continuation) {
        // Runs block in a new scope coroutine tied to the caller's continuation and context,
        // started undispatched so it begins on the current thread.
        ScopeCoroutine coroutine = new ScopeCoroutine(continuation, continuation.getContext());
        return Starter.startUndispatched(coroutine, true, coroutine, block);
    }

    // Creates a digest for the OID, wrapped to the requested output size when needed.
    public static HashDigest createDigest(int size, ObjectIdentifier oid) {
        DigestBase digest;
        // Only SHA-256 and SHAKE256 are supported; any other OID reports an error.
        if (oid.matches(DigestOids.sha256)) {
            digest = new Sha256Digest();
        } else {
            if (!oid.matches(DigestOids.shake256)) {
                Errs.throwIllegalArgument(oid, "unrecognized digest OID: ");
                return null;
            }
            digest = new ShakeDigest(256);
        }
        // SHAKE256 output is always wrapped to the requested size; SHA-256 is returned directly
        // only when its size already matches.
        if (!DigestOids.shake256.matches(oid) && digest.getDigestSize() == size) {
            return digest;
        }
        return new TruncatedDigest(size, digest);
    }

    public static GrowableList newListBuilder() {
        // Starts with capacity 10.
        return new GrowableList(10);
    }

    /**
     * Callbacks for subclasses; onResult receives the same Quadruple type that parseH265VpsNalUnit
     * returns.
     */
    public abstract void onError(Throwable error);

    public abstract void onResult(Quadruple result);

    /**
     * Throws the given throwable unchanged; the unchecked cast lets checked exceptions leave
     * methods that do not declare them.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The array as a list; an empty array gives the empty list. */
    public static List asListOrEmpty(Object[] elements) {
        return elements.length > 0 ? java.util.Arrays.asList(elements) : java.util.Collections.emptyList();
    }

    /** A list holding element alone. */
    public static List singleList(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** Launches block in scope; mask bit 1 (or a null context) takes the empty context. */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Function2 block, int mask) {
        kotlin.coroutines.CoroutineContext used = (mask & 1) != 0 || context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context;
        // CoroutineStart.DEFAULT schedules the block on the context's dispatcher instead of
        // running it immediately.
        return kotlinx.coroutines.BuildersKt.launch(scope, used, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
