/*
 * Static helpers that do not depend on each other: two composable functions driven by a
 * ComposerImpl, index and range checks, media helpers (media-button intents, container MIME
 * choice, byte-to-text decoding), a lyrics parser for several formats, and small bundle, window
 * and string utilities. The longest path is parseLyrics. It repairs NUL-laden text, tries a JSON
 * lyrics shape, and then either parses TTML or runs an LRC parser with a plain-text fallback,
 * returning null when every stage fails. Both composable methods follow the same order of calls:
 * open a restart group, build a dirty bitmask, run or skip the body, close the group, and store a
 * restart block so the composer can call them again. No mutable static state is shared.
 * rememberMutableState keeps its holder in the composer's remembered slot.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

import androidx.media3.common.util.Assertions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Has only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class MediaUtils {
    /**
     * Zero, used as the KeyEvent action in buildMediaButtonIntent, as the single-role array index
     * in mergeEntries, and as indexOfLineStart's result when no newline comes before the start.
     */
    public static final int ZERO = 0;

    /**
     * Makes content see color as the local content color, and the inherited local text style
     * merged with textDirection as the local text style.
     */
    public static final void ProvideLocalValue(final long color, final TextStyling textDirection, final ContentBlock content, ComposerImpl composer, final int changed) {
        // The group must be closed by endRestartGroup on both branches, or the composer's group
        // stack goes out of balance.
        composer.startRestartGroup(-684938728);
        // Each parameter has its own bit slot: the first uses 4 for changed and 2 for unchanged,
        // the second 32 and 16. Caller-supplied bits in changed are OR-ed in, so a slot the caller
        // already set stays set.
        int dirty = (composer.changed(color) ? 4 : 2) | changed | (composer.changed(textDirection) ? 32 : 16);
        // The third slot (bits 0x180) is probed only when the caller left it empty. It then gets
        // 256 for a changed content instance or 128 otherwise.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 0x93 masks bit 0 and the low two bits of each slot, and 146 is 128 + 16 + 2. The second
        // argument is therefore false only when all three slots report "unchanged" and bit 0 is
        // clear, which lets the composer skip the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ProvidedValue[] provisions = new ProvidedValue[2];
            CompositionLocal localStyle = TextStyling.localTextStyle;
            // The style in scope is read first, and textDirection is merged on top of it, so
            // fields that textDirection leaves unset keep their inherited values.
            TextStyling mergedStyle = ((TextStyling) composer.consume(localStyle)).merge(textDirection);
            provisions[0] = ContentColors.localContentColor.provides(Long.valueOf(color));
            provisions[1] = localStyle.provides(mergedStyle);
            // dirty >> 3 moves the content slot (bits 7–9) down to bits 4–6, the second-parameter
            // slot of provide, and 0x70 keeps only that slot. Example: a changed content gives 256
            // >> 3 = 32, then 32 & 0x70 = 32, then | 8 = 40.
            CompositionLocals.provide(provisions, content, composer, dirty >> 3 & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing was read that could require recomposition, so no restart
        // block is stored.
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The block captures the original arguments and changed flags, so a later
            // recomposition calls this method again with the same inputs.
            restartScope.block = new ProvideLocalRestart(color, textDirection, content, changed, (byte) 0);
        }
    }

    /**
     * Emits one reusable layout node that uses the remembered measure policy, the current
     * composition locals, the compound key hash and the materialized modifier, and then composes
     * content inside that node.
     */
    public static final void ComposeContent(final Modifier modifier, final ComposableLambda content, ComposerImpl composer, final int changed) {
        composer.startRestartGroup(-1854833411);
        // Only the modifier is probed here (4 changed, 2 unchanged). The content slot's bits come
        // from changed as supplied by the caller.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        // 0x13 masks bit 0 and the modifier slot's low two bits. 18 is 16 + 2, so the body is
        // considered skippable only when the modifier is unchanged and the caller marked content
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composer.rememberedValue();
            // EMPTY means this is the first composition at this position. The default policy is
            // stored once and reused afterwards instead of being replaced on every pass.
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = MeasurePolicies.defaultPolicy;
                composer.updateRememberedValue(remembered);
            }
            MeasurePolicy layoutPolicy = (MeasurePolicy) remembered;
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materializedModifier = ModifierUtils.materializeModifier(composer, modifier);
            // While inserting, a new node is created with the layout constructor. Otherwise the
            // existing node at this position is reused, and the Updater calls below only apply
            // values that changed.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, composer, layoutPolicy);
            Updater.set(NodeSetters.setLocals, composer, currentCompositionLocalMap);
            Integer keyHash = compositeKeyHash;
            Updater.set(NodeSetters.setKeyHash, composer, keyHash);
            // Runs after the key hash has been set, so the apply step sees the current hash before
            // the modifier is set.
            Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
            Updater.set(NodeSetters.setModifier, composer, materializedModifier);
            // 6 is passed as content's own changed flags. The node group opened by
            // startReusableNode is closed right after content runs.
            content.invoke(composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new CollectorLambda(modifier, content, changed, (byte) 24);
        }
    }

    /**
     * Requires 0 <= i < i2, with i as the index and i2 as the size. Example: index 3 with size 3
     * fails, and index 2 passes. A failure is handed to ErrorReporter with a message of the form
     * "index: 3, size: 3".
     */
    public static final void checkIndex(int i, int i2) {
        if (i >= 0 && i < i2) {
            return;
        }
        ErrorReporter.indexOutOfBounds(MessageText.join(i, i2, "index: ", ", size: "));
    }

    /**
     * Same as checkIndex, except the index may equal the size. Index 3 with size 3 passes, which
     * allows a position just past the last element.
     */
    public static final void checkPositionIndex(int i, int i2) {
        if (i >= 0 && i <= i2) {
            return;
        }
        ErrorReporter.indexOutOfBounds(MessageText.join(i, i2, "index: ", ", size: "));
    }

    /**
     * Checks a half-open range from i to i2 against size i3. A negative start or an end past the
     * size throws IndexOutOfBoundsException directly.
     */
    public static final void checkRangeBounds(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException(BoolHashMixer.rangeMessage(i, i2, "fromIndex: ", ", toIndex: ", ", size: ").append(i3)
                    .toString());
        }
        // An empty range (i == i2) is valid. Only a start greater than the end reaches
        // illegalArgument, for example "fromIndex: 5 > toIndex: 2".
        if (i <= i2) {
            return;
        }
        ErrorReporter.illegalArgument(MessageText.join(i, i2, "fromIndex: ", " > toIndex: "));
    }

    /**
     * Appends the shape described by mediaUtils3 to path, choosing how by its runtime type.
     * drawPath serves as scratch space only for the rounded case.
     */
    public static final void writeSource(OutlinePath path, MediaUtils3 mediaUtils3, DrawPath drawPath) {
        if (mediaUtils3 instanceof RectOutline) {
            OutlinePath.addRect(path, ((RectOutline) mediaUtils3).rect);
        } else if (mediaUtils3 instanceof RoundedOutline) {
            // The scratch path is cleared first, so shapes left from earlier calls are not copied
            // into path along with the rounded rectangle.
            drawPath.reset();
            DrawPath.addRoundRect(drawPath, ((RoundedOutline) mediaUtils3).roundRect);
            path.addPath(drawPath);
        } else if (mediaUtils3 instanceof PathOutline) {
            path.addPath(((PathOutline) mediaUtils3).path);
        } else {
            // Any subtype other than the three handled here ends in Unreachable.fail().
            Unreachable.fail();
        }
    }

    /**
     * Registers a destination for route str. The navigator is looked up in the graph's provider by
     * the ScreenNavigator class, so one must already be registered there. The built destination is
     * appended to the graph's destination list.
     */
    public static void addEntry(RouteGraphBuilder graphBuilder, String str, ComposableLambda content) {
        NavigatorRegistry navigatorProvider = graphBuilder.navigatorProvider;
        ScreenNavigator navigator = (ScreenNavigator) navigatorProvider.getNavigator(PathBuilder.kotlinClass(ScreenNavigator.class));
        ScreenDestinationBuilder destinationBuilder = new ScreenDestinationBuilder(navigator, str, content);
        graphBuilder.destinations.add(destinationBuilder.build());
    }

    /**
     * Builds an explicit MEDIA_BUTTON broadcast intent for receiverClass that carries a key event
     * for key code i. str is turned into the intent's data URI.
     */
    public static Intent buildMediaButtonIntent(Context context, int i, Bundle bundle, String str, Class<?> receiverClass) {
        // Rejects every key code outside the six accepted by isMediaKeyCode before any intent is
        // built.
        Assertions.checkArgument(isMediaKeyCode(i));
        KeyEvent keyEvent = new KeyEvent(ZERO, i);
        Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
        intent.setData(MediaSessionUris.uriFor(str));
        intent.setComponent(new ComponentName(context, receiverClass));
        // Extras from bundle are added before the key event, so a bundle entry under the key-event
        // name is overwritten by the real event.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("android.intent.extra.KEY_EVENT", keyEvent);
        return intent;
    }

    /**
     * Guesses the encoding of a byte array and returns the decoded text. It returns null for an
     * empty array or one longer than 2,000,000 bytes. The checks run in a fixed order: byte order
     * marks, strict UTF-8, BOM-less UTF-16LE, GBK, GB2312, and lenient UTF-8.
     */
    public static String decodeTextBytes(final byte[] byteArray) {
        int length = byteArray.length;
        String gb2312Text = null;
        if (length == 0 || byteArray.length > 2000000) {
            return null;
        }
        // Byte order marks: UTF-8, UTF-16LE, UTF-16BE
        if (byteArray.length >= 3 && byteArray[0] == -17 && byteArray[1] == -69 && byteArray[2] == -65) {
            // The mark itself is skipped by starting the decode at offset 3 (or 2 for the UTF-16
            // marks) and shortening the count to match.
            int count = byteArray.length - 3;
            Charset charset = StandardCharsets.UTF_8;
            return BoolHashMixer.decodeRange(charset, byteArray, 3, count, charset);
        }
        if (byteArray.length >= 2 && byteArray[0] == -1 && byteArray[1] == -2) {
            int count = byteArray.length - 2;
            Charset charset = StandardCharsets.UTF_16LE;
            return BoolHashMixer.decodeRange(charset, byteArray, 2, count, charset);
        }
        if (byteArray.length >= 2 && byteArray[0] == -2 && byteArray[1] == -1) {
            int count = byteArray.length - 2;
            Charset charset = StandardCharsets.UTF_16BE;
            return BoolHashMixer.decodeRange(charset, byteArray, 2, count, charset);
        }
        String strictUtf8 = null;
        try {
            CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
            CodingErrorAction action = CodingErrorAction.REPORT;
            // REPORT makes any malformed or unmappable sequence throw instead of being replaced,
            // so a non-null result means the whole array is valid UTF-8.
            strictUtf8 = decoder.onMalformedInput(action).onUnmappableCharacter(action).decode(ByteBuffer.wrap(byteArray)).toString();
        } catch (CharacterCodingException e) {
        }
        if (strictUtf8 != null) {
            return strictUtf8;
        }
        // Many zero bytes suggest UTF-16LE without a byte order mark
        if (byteArray.length % 2 == 0) {
            // Only the first 4096 bytes are sampled, which keeps this check cheap on large input.
            int sampleSize = Math.min(byteArray.length, 4096);
            int zeroCount = 0;
            for (int index = 0; index < sampleSize; index++) {
                if (byteArray[index] == 0) {
                    zeroCount++;
                }
            }
            // More than one byte in eight must be zero. With a full 4096-byte sample, that takes
            // at least 513 zeros, since 512 * 8 is only equal to 4096.
            if (zeroCount * 8 > sampleSize) {
                String utf16Text = new String(byteArray, StandardCharsets.UTF_16LE);
                // The UTF-16LE result is accepted only when it contains both '<' and '>'.
                // Otherwise decoding falls through to the GBK step.
                if (TextUtils2.containsChar(utf16Text, '<') && TextUtils2.containsChar(utf16Text, '>')) {
                    return utf16Text;
                }
            }
        }
        Object gbkResult;
        try {
            // Charset.forName throws when the runtime lacks the charset. The catch stores that
            // failure as a FailedResult, which is then read as "no result".
            gbkResult = new String(byteArray, Objects.requireNonNull(Charset.forName("GBK")));
        } catch (Throwable e) {
            gbkResult = new FailedResult(e);
        }
        String gbkText = (String) (gbkResult instanceof FailedResult ? null : gbkResult);
        if (gbkText != null) {
            // A GBK result is rejected when it is empty or when TextUtils2.indexOfChar finds a NUL
            // character in it. The next candidate is then tried.
            if (gbkText.length() <= 0 || TextUtils2.indexOfChar(gbkText, '\0', 0, 6) >= 0) {
                gbkText = null;
            }
            if (gbkText != null) {
                return gbkText;
            }
        }
        Object gb2312Result;
        try {
            gb2312Result = new String(byteArray, Objects.requireNonNull(Charset.forName("GB2312")));
        } catch (Throwable e) {
            gb2312Result = new FailedResult(e);
        }
        String decoded = (String) (gb2312Result instanceof FailedResult ? null : gb2312Result);
        if (decoded != null) {
            // Same acceptance test as the GBK step. It is reached only when GBK was unavailable or
            // rejected.
            if (decoded.length() > 0 && TextUtils2.indexOfChar(decoded, '\0', 0, 6) < 0) {
                gb2312Text = decoded;
            }
            if (gb2312Text != null) {
                return gb2312Text;
            }
        }
        // Last resort: the plain String constructor replaces invalid sequences instead of failing,
        // so this call always produces a string.
        return new String(byteArray, StandardCharsets.UTF_8);
    }

    public static final boolean areEqual(long a, long b) {
        return a == b;
    }

    /**
     * Returns the index of the first '\n' at or after start, or the text length if there is none.
     * Example: for "ab\ncd", start 0 gives 2, and start 3 gives 5.
     */
    public static final int indexOfLineEnd(CharSequence text, int start) {
        int length = text.length();
        for (int index = start; index < length; index++) {
            if (text.charAt(index) == '\n') {
                return index;
            }
        }
        return text.length();
    }

    /**
     * Walks backward and checks the character before each index, returning the index right after
     * the nearest earlier '\n', or ZERO. Example: for "ab\ncd", start 4 gives 3. A start already
     * just after a newline returns itself.
     */
    public static final int indexOfLineStart(CharSequence text, int start) {
        for (int index = start; index > 0; index--) {
            if (text.charAt(index - 1) == '\n') {
                return index;
            }
        }
        return ZERO;
    }

    /**
     * Chooses the container MIME type from the tracks' sample MIME types. Every element must be a
     * MuxerTrack, or the cast fails.
     */
    public static String resolveMimeType(ArrayList arrayList) {
        int size = arrayList.size();
        boolean hasAudio = false;
        String imageType = null;
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            String mimeType = ((MuxerTrack) item).track.format.sampleMimeType;
            // Video wins outright. The first video track ends the scan, whatever the tracks before
            // or after it are.
            if (MimeKinds.isVideo(mimeType)) {
                return "video/mp4";
            }
            if (MimeKinds.isAudio(mimeType)) {
                hasAudio = true;
                continue;
            }
            // Only HEIC (reported as image/heif) and AVIF set imageType, and a later match
            // overwrites an earlier one. Other image types leave it unchanged.
            if (MimeKinds.isImage(mimeType)) {
                if (Objects.equals(mimeType, "image/heic")) {
                    imageType = "image/heif";
                    continue;
                }
                if (Objects.equals(mimeType, "image/avif")) {
                    imageType = "image/avif";
                }
            }
        }
        // Audio is preferred over images. An empty list, or one with only unrecognized types, ends
        // at application/mp4.
        if (hasAudio) {
            return "audio/mp4";
        }
        return imageType != null ? imageType : "application/mp4";
    }

    /**
     * Returns the entry's configuration value for key, or null when the key is absent.
     */
    public static final Object getValueOrNull(SemanticsEntry entry, PropertyKey key) {
        return entry.config.getOrNull(key);
    }

    /**
     * Reads a parcelable list under key. It never returns null: a missing list goes to
     * Unsupported.missingKey, and the throw null after it raises NullPointerException if that call
     * returns.
     */
    public static final ArrayList getParcelableArrayListCompat(String key, Bundle bundle) {
        Class javaClass = ClassMapping.javaClassOf(Reflection.getOrCreateKotlinClass(Bundle.class));
        ArrayList list;
        // From API 34 the class-typed overload is used. Older releases fall back to the untyped
        // call.
        if (Build.VERSION.SDK_INT >= 34) {
            list = BundleApi34.getParcelableArrayList(bundle, key, javaClass);
        } else {
            list = bundle.getParcelableArrayList(key);
        }
        if (list == null) {
            Unsupported.missingKey(key);
            throw null;
        }
        return list;
    }

    /**
     * Shifts right by i2 and keeps the low five bits, so the result always lies in 0..31. Example:
     * extractBits(108, 2) is 27 & 31 = 27, and extractBits(100, 0) is 100 & 31 = 4.
     */
    public static final int extractBits(int i, int i2) {
        return (i >> i2) & 31;
    }

    /**
     * Accepts exactly the six key codes 85 through 90 and no others.
     */
    public static boolean isMediaKeyCode(int i) {
        return i == 87 || i == 88 || i == 86 || i == 90 || i == 89 || i == 85;
    }

    /**
     * Wraps obj in a new holder whose second argument is AiConfigCodec.stringTagFour.
     */
    public static MutableStateHolder createHolder(Object obj) {
        return new MutableStateHolder(obj, AiConfigCodec.stringTagFour);
    }

    /** mutableStateOf with the structural-equality policy. */
    public static MutableStateHolder stateOf(Object value) {
        // Identical to createHolder, so each call makes a new holder.
        return createHolder(value);
    }

    /**
     * Despite its name, walks down the child chain, starting at the child of the node wrapped by
     * the entry. node must be a ModifierEntry, or the cast fails.
     */
    public static final ModifierEntry findParentNode(DelegatableEntry node, int type) {
        ModifierEntry current = ((ModifierEntry) node).node.child;
        // The aggregate kind set of the first child is used as a shortcut. If it has none of
        // type's bits, no node further down can match, and the walk is skipped.
        if (current != null && (current.aggregateKindSet & type) != 0) {
            for (; current != null; current = current.child) {
                int kinds = current.kindSet;
                // A node with kind bit 2 ends the search with null. This check runs before the
                // type test, so that node is never returned even when it also matches type.
                if ((kinds & 2) != 0) {
                    return null;
                }
                if ((kinds & type) != 0) {
                    return current;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Parses lyrics text in several formats into a SessionBuffer, or returns null. Null or blank
     * input, and text rejected by every stage, end in null.
     */
    public static SessionBuffer parseLyrics(final String str) {
        String text = str;
        if (str != null && !TextUtils2.isBlank(str)) {
            // NUL characters suggest UTF-16LE text that was read as Latin-1
            if (TextUtils2.indexOfChar(str, '\0', 0, 6) >= 0) {
                // Encoding as ISO-8859-1 turns each character up to 0xFF back into one byte, and
                // those bytes are then decoded as UTF-16LE. Example: "A\0B\0" becomes bytes 41 00
                // 42 00 and decodes to "AB".
                try {
                    Charset charset = StandardCharsets.ISO_8859_1;
                    byte[] bytes = str.getBytes(charset);
                    if (bytes.length >= 2) {
                        text = new String(bytes, StandardCharsets.UTF_16LE);
                        // If NUL characters remain after re-decoding, or fewer than two bytes
                        // exist, the repair has failed and the whole method returns null without
                        // trying any parser.
                        if (TextUtils2.indexOfChar(text, '\0', 0, 6) >= 0) {
                            text = null;
                        }
                    } else {
                        text = null;
                    }
                } catch (Exception e) {
                    text = null;
                }
                if (text == null) {
                    return null;
                }
            }
            // AMLL JSON lyrics
            SessionBuffer jsonLyrics;
            if (!TextUtils2.isBlank(text)) {
                try {
                    // getJsonObject throws when the root is not an object. The catch below turns
                    // that, and any other failure in this block, into "no JSON lyrics", and
                    // parsing moves on to the other formats.
                    JsonObject root = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(text));
                    JsonElement lyricsNode = (JsonElement) root.get("lyrics");
                    if (lyricsNode == null) {
                        // The line container may sit under "lyrics" or, failing that, under
                        // "data". Either way it must be an object holding a "lines" array.
                        lyricsNode = (JsonElement) root.get("data");
                    }
                    if (lyricsNode != null) {
                        JsonElement linesNode = (JsonElement) JsonElementKt.getJsonObject(lyricsNode).get("lines");
                        if (linesNode != null) {
                            JsonArray lineArray = JsonElementKt.getJsonArray(linesNode);
                            ArrayList parsedLines = new ArrayList<>(CollectionSizes.sizeOrDefault(lineArray, 10));
                            for (JsonElement lineNode : lineArray) {
                                JsonObject lineObject = JsonElementKt.getJsonObject(lineNode);
                                Long startTime = LyricJson.readLong((JsonElement) lineObject.get("startTime"));
                                if (startTime == null) {
                                    // A line without startTime throws. The outer catch then
                                    // discards every line parsed so far, so one bad line disables
                                    // the JSON path for the whole input.
                                    throw new IllegalArgumentException("AMLL \u884c\u7f3a startTime");
                                }
                                long start = startTime;
                                JsonElement contentNode = (JsonElement) lineObject.get("content");
                                if (contentNode == null) {
                                    contentNode = (JsonElement) lineObject.get("lyric");
                                }
                                String content;
                                // Text comes from "content", then from "lyric", and defaults to
                                // the empty string, so a line is never dropped for missing text.
                                if (contentNode == null || (content = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(contentNode))) == null) {
                                    content = "";
                                }
                                JsonElement roleNode = (JsonElement) lineObject.get("role");
                                String role;
                                if (roleNode != null) {
                                    role = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(roleNode));
                                } else {
                                    role = null;
                                }
                                JsonElement singerNode = (JsonElement) lineObject.get("singer");
                                String singer = singerNode != null ? JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(singerNode)) : null;
                                // Alignment and the background flag are derived from the role
                                // alone, even when a singer is present.
                                VoiceRole roleInfo = SongMapper.guessGender(role);
                                byte alignment = roleInfo.alignment;
                                boolean background = roleInfo.background;
                                JsonElement wordsNode = (JsonElement) lineObject.get("words");
                                // The singer, when present, fills both name fields of the line.
                                // Otherwise the role does, which may be null. Word timings are
                                // parsed using the line start.
                                parsedLines.add(new LyricLine(start, content, null, null,
                                        LyricJson.parseWords(wordsNode != null ? JsonElementKt.getJsonArray(wordsNode) : null, start), alignment,
                                        background, singer == null ? role : singer, singer == null ? role : singer, 204));
                            }
                            ArrayList lines = new ArrayList<>(parsedLines);
                            // An empty "lines" array gives null, so the checks below still get
                            // their chance at the text.
                            if (!lines.isEmpty()) {
                                jsonLyrics = new SessionBuffer();
                                jsonLyrics.lines = lines;
                                SongMapper.normalizeLines(jsonLyrics);
                            } else {
                                jsonLyrics = null;
                            }
                        } else {
                            jsonLyrics = null;
                        }
                    } else {
                        jsonLyrics = null;
                    }
                } catch (Exception e) {
                    jsonLyrics = null;
                }
            } else {
                jsonLyrics = null;
            }
            if (jsonLyrics != null) {
                return jsonLyrics;
            }
            // The TTML branch is taken when either the "<tt" tag or the TTML namespace declaration
            // appears. Otherwise LRC is tried first and plain text last.
            if (!TextUtils2.containsText(text, "<tt", false) && !TextUtils2.containsText(text, "xmlns=\"http://www.w3.org/ns/ttml", false)) {
                SessionBuffer lrcLyrics = LyricParser.parseLyrics(text);
                if (lrcLyrics != null) {
                    return lrcLyrics;
                }
                RegexHolder metadataRegex = PlainLyricFilter.metadataRegex;
                String trimmed = TextUtils2.trim(text).toString();
                // Plain text only when it does not look like markup or JSON
                if ((!TextMatch.startsWith(trimmed, "<", false) || !TextUtils2.containsText(trimmed, ">", false))
                        && (!TextMatch.startsWith(trimmed, "{", false) || !TextMatch.endsWith(trimmed, "}", false)) && !TextMatch.startsWith(trimmed, "<!DOCTYPE", true)
                        && !TextUtils2.containsText(trimmed, "<html", true) && !TextUtils2.containsText(trimmed, "<body", true)) {
                    if (text.length() != 0) {
                        int controlCount = 0;
                        for (int index = 0; index < text.length(); index++) {
                            char charAt = text.charAt(index);
                            if (Character.isISOControl(charAt) && charAt != '\t' && charAt != '\n' && charAt != '\r') {
                                controlCount++;
                            }
                        }
                        // More than a quarter control characters (tab, LF and CR excluded) marks
                        // the text as binary. Example: 26 in 100 characters gives 104 > 100, so
                        // null is returned; 25 gives 100, and the text is kept.
                        if (controlCount * 4 > text.length()) {
                            return null;
                        }
                    }
                    SessionBuffer plainLyrics = new SessionBuffer();
                    int lineIndex = 0;
                    // "\r\n" is replaced before lone "\r", so that a Windows line ending becomes
                    // one newline, not two.
                    nextLine: for (String rawLine : (List<String>) TextUtils2.split(TextMatch.replace(TextMatch.replace(text, "\r\n", "\n"), "\r", "\n"),
                            new char[]{'\n'}, 6)) {
                        String line = TextUtils2.trim(rawLine).toString();
                        // Empty lines and "//" comment lines are skipped before lineIndex
                        // advances, so they take up no time slot. Example: "a", "", "b" gives a at
                        // 0 and b at 5000.
                        if (line.length() == 0 || TextMatch.startsWith(line, "//", false)) {
                            continue;
                        }
                        // A line matching the metadata pattern is not added, but it still advances
                        // lineIndex and so leaves a gap in the timing.
                        if (!PlainLyricFilter.metadataRegex.pattern.matcher(line).find()) {
                            List ignoredMarkers = PlainLyricFilter.ignoredMarkers;
                            if (ignoredMarkers == null || !ignoredMarkers.isEmpty()) {
                                Iterator iterator = ignoredMarkers.iterator();
                                while (iterator.hasNext()) {
                                    if (TextUtils2.containsText(line, (String) iterator.next(), false)) {
                                        // A line containing an ignored marker jumps to the next
                                        // line without advancing lineIndex.
                                        continue nextLine;
                                    }
                                }
                            }
                            // Plain lines carry no real timing, so each kept line is spaced evenly
                            // at lineIndex * 5000 from zero.
                            plainLyrics.lines.add(new LyricLine(lineIndex * 5000L, line, null, null, null, 0, false, null, null, 2044));
                        }
                        lineIndex++;
                    }
                    ArrayList lines = plainLyrics.lines;
                    if ((lines.isEmpty() ? null : lines) != null) {
                        return plainLyrics;
                    }
                    return null;
                }
            } else {
                // TTML lyrics
                RegexHolder timestampRegex = TtmlParser.timestampRegex;
                SessionBuffer ttmlLyrics;
                if (!TextUtils2.isBlank(text)) {
                    // A null document means the XML could not be parsed. Only the first body
                    // element is used.
                    Document document = XmlDocuments.parse(text);
                    if (document != null) {
                        Node bodyNode = document.getElementsByTagName("body").item(0);
                        Element body;
                        if (bodyNode instanceof Element) {
                            body = (Element) bodyNode;
                        } else {
                            body = null;
                        }
                        if (body != null) {
                            HashMap agentNames = new HashMap<>();
                            ArrayList agents = TtmlParser.elementsNamed(document, "agent");
                            int agentCount = agents.size();
                            int agentIndex = 0;
                            while (agentIndex < agentCount) {
                                Object agentItem = agents.get(agentIndex);
                                agentIndex++;
                                Element agent = (Element) agentItem;
                                // The agent id comes from "xml:id" or "id". Agents with neither
                                // are skipped and cannot be resolved by name later.
                                String agentId = TtmlParser.attribute(agent, "xml:id", "id");
                                if (agentId == null) {
                                    continue;
                                }
                                ArrayList nameElements = TtmlParser.elementsNamed(agent, "name");
                                ArrayList names = new ArrayList<>();
                                int nameCount = nameElements.size();
                                int nameIndex = 0;
                                while (nameIndex < nameCount) {
                                    Object nameItem = nameElements.get(nameIndex);
                                    nameIndex++;
                                    String textContent = ((Element) nameItem).getTextContent();
                                    String name;
                                    if (textContent != null) {
                                        name = TextUtils2.trim(textContent).toString();
                                    } else {
                                        name = null;
                                    }
                                    if (name != null) {
                                        names.add(name);
                                    }
                                }
                                ArrayList nonEmptyNames = new ArrayList<>();
                                int namesSize = names.size();
                                int filterIndex = 0;
                                while (filterIndex < namesSize) {
                                    Object name = names.get(filterIndex);
                                    filterIndex++;
                                    if (((String) name).length() > 0) {
                                        nonEmptyNames.add(name);
                                    }
                                }
                                // Keys are lowercased with Locale.ROOT, so lookups from paragraphs
                                // ignore case and do not depend on the device locale.
                                String agentKey = agentId.toLowerCase(Locale.ROOT);
                                // Trimmed, non-empty, de-duplicated names are joined with " / ".
                                // Example: names " A ", "B", "A" on agent "V1" store "A / B" under
                                // key "v1". An agent with no usable name maps to its own id.
                                String joinedNames = CollectionText.join(CollectionText.distinct(nonEmptyNames), " / ", null, null, null, 62);
                                if (joinedNames.length() != 0) {
                                    agentId = joinedNames;
                                }
                                agentNames.put(agentKey, agentId);
                            }
                            ArrayList lines = new ArrayList<>();
                            // getElementsByTagName returns every p under body in document order,
                            // nested ones included.
                            NodeList paragraphs = body.getElementsByTagName("p");
                            int paragraphCount = paragraphs.getLength();
                            for (int paragraphIndex = 0; paragraphIndex < paragraphCount; paragraphIndex++) {
                                Node paragraphNode = paragraphs.item(paragraphIndex);
                                Element paragraph;
                                if (paragraphNode instanceof Element) {
                                    paragraph = (Element) paragraphNode;
                                } else {
                                    paragraph = null;
                                }
                                if (paragraph != null) {
                                    Long begin = TtmlParser.parseTime(paragraph.getAttribute("begin"));
                                    // A paragraph without a begin time that TtmlParser can parse
                                    // is dropped entirely.
                                    if (begin != null) {
                                        long lineStart = begin;
                                        Long end = TtmlParser.parseTime(paragraph.getAttribute("end"));
                                        StringBuilder builder = new StringBuilder();
                                        ArrayList words = new ArrayList<>();
                                        long lineEnd;
                                        if (end != null) {
                                            lineEnd = end;
                                        } else {
                                            // With no end time, a line is assumed to last 5000
                                            // from its start. Spans without an end inherit this
                                            // value.
                                            lineEnd = lineStart + 5000L;
                                        }
                                        Node child = paragraph.getFirstChild();
                                        boolean hasSpans = false;
                                        for (; child != null; child = child.getNextSibling()) {
                                            short nodeType = child.getNodeType();
                                            // 3 and 1 are the DOM text-node and element-node
                                            // types. Other node kinds, such as comments, add
                                            // nothing.
                                            if (nodeType == 3) {
                                                builder.append(child.getTextContent());
                                            } else if (nodeType == 1) {
                                                Element childElement = (Element) child;
                                                String tagName = childElement.getTagName();
                                                // Only the part of the tag name after the last ':'
                                                // is compared, so "tt:span" and "span" are handled
                                                // alike.
                                                String localName = TextUtils2.substringAfterLast(tagName, ':', tagName);
                                                if (localName.equals("br")) {
                                                    builder.append('\n');
                                                } else if (localName.equals("span")) {
                                                    Long spanBegin = TtmlParser.parseTime(childElement.getAttribute("begin"));
                                                    long spanStart;
                                                    if (spanBegin != null) {
                                                        spanStart = spanBegin;
                                                    } else {
                                                        spanStart = lineStart;
                                                    }
                                                    Long spanEndValue = TtmlParser.parseTime(childElement.getAttribute("end"));
                                                    long spanEnd;
                                                    if (spanEndValue != null) {
                                                        spanEnd = spanEndValue;
                                                    } else {
                                                        spanEnd = lineEnd;
                                                    }
                                                    Node spanNode;
                                                    ValuePair timing;
                                                    // Span times before the line start are offsets from it
                                                    if (spanStart < lineStart && spanEnd <= lineEnd) {
                                                        Long absoluteStart = spanStart + lineStart;
                                                        Long absoluteEnd = spanEnd + lineStart;
                                                        spanNode = childElement;
                                                        timing = new ValuePair(absoluteStart, absoluteEnd);
                                                    } else {
                                                        spanNode = childElement;
                                                        Long absoluteStart = spanStart;
                                                        Long absoluteEnd = spanEnd;
                                                        timing = new ValuePair(absoluteStart, absoluteEnd);
                                                    }
                                                    long wordStart = ((Number) timing.first).longValue();
                                                    long wordEnd = ((Number) timing.second).longValue();
                                                    StringBuilder spanBuilder = new StringBuilder();
                                                    for (Node spanChild = spanNode.getFirstChild(); spanChild != null; spanChild = spanChild.getNextSibling()) {
                                                        short spanChildType = spanChild.getNodeType();
                                                        // Span text comes from its direct text nodes and
                                                        // from its child elements' text, with br turned into
                                                        // a newline.
                                                        if (spanChildType == 3) {
                                                            spanBuilder.append(spanChild.getTextContent());
                                                        } else if (spanChildType == 1) {
                                                            Element spanChildElement = (Element) spanChild;
                                                            String spanTagName = spanChildElement.getTagName();
                                                            Node spanChildNode = spanChildElement;
                                                            if (TextUtils2.substringAfterLast(spanTagName, ':', spanTagName).equals("br")) {
                                                                spanBuilder.append('\n');
                                                            } else {
                                                                spanBuilder.append(spanChildNode.getTextContent());
                                                            }
                                                        }
                                                    }
                                                    String wordText = spanBuilder.toString();
                                                    // Empty spans add no word but still set hasSpans. A
                                                    // negative duration, from an end before the start,
                                                    // is clamped to zero.
                                                    if (wordText.length() > 0) {
                                                        builder.append(wordText);
                                                        long duration;
                                                        words.add(new WordTimestamp(wordText, wordStart,
                                                                (duration = wordEnd - wordStart) < 0L ? 0L : duration));
                                                    }
                                                    hasSpans = true;
                                                } else {
                                                    builder.append(childElement.getTextContent());
                                                }
                                            }
                                        }
                                        String lineText = builder.toString();
                                        // Word timings are attached only when at least one
                                        // non-empty span was seen. Otherwise the line has text
                                        // only.
                                        ArrayList lineWords = hasSpans && !words.isEmpty() ? words : null;
                                        String agentRef = TtmlParser.attribute(paragraph, "ttm:agent", "agent");
                                        LineVoice voice;
                                        // The voice is chosen in this order: the paragraph's
                                        // agent, its role, its text alignment, then the same three
                                        // on the parent element, and finally a default with
                                        // alignment 1 and no names.
                                        resolveVoice: {
                                            if (agentRef != null) {
                                                String agentKey = agentRef.toLowerCase(Locale.ROOT);
                                                String agentName = (String) agentNames.get(agentKey);
                                                // An agent reference missing from the map is shown
                                                // as the raw reference itself.
                                                if (agentName == null) {
                                                    agentName = agentRef;
                                                }
                                                VoiceRole roleInfo = SongMapper.guessGender(agentRef);
                                                voice = new LineVoice(roleInfo.alignment, agentRef, agentName, roleInfo.background);
                                            } else {
                                                String role = TtmlParser.attribute(paragraph, "itunes:role", "role", "ttml+role");
                                                if (role != null) {
                                                    VoiceRole roleInfo = SongMapper.guessGender(role);
                                                    voice = new LineVoice(roleInfo.alignment, null, role, roleInfo.background);
                                                } else {
                                                    String textAlign = TtmlParser.attribute(paragraph, "tts:textAlign", "textAlign");
                                                    if (textAlign != null) {
                                                        voice = new LineVoice(TtmlParser.alignmentOf(textAlign), null, null, false);
                                                    } else {
                                                        Node parentNode = paragraph.getParentNode();
                                                        Element parent;
                                                        if (parentNode instanceof Element) {
                                                            parent = (Element) parentNode;
                                                        } else {
                                                            parent = null;
                                                        }
                                                        if (parent != null) {
                                                            String parentAgent = TtmlParser.attribute(parent, "ttm:agent", "agent");
                                                            if (parentAgent != null) {
                                                                VoiceRole roleInfo = SongMapper.guessGender(parentAgent);
                                                                byte alignment = roleInfo.alignment;
                                                                boolean background = roleInfo.background;
                                                                String parentAgentKey = parentAgent.toLowerCase(Locale.ROOT);
                                                                // Unlike the paragraph case, the parent's agent name
                                                                // comes only from the map, so it is null when the
                                                                // parent's agent was not declared.
                                                                voice = new LineVoice(alignment, null, (String) agentNames.get(parentAgentKey), background);
                                                                break resolveVoice;
                                                            }
                                                            String parentRole = TtmlParser.attribute(parent, "itunes:role", "role");
                                                            if (parentRole != null) {
                                                                VoiceRole roleInfo = SongMapper.guessGender(parentRole);
                                                                voice = new LineVoice(roleInfo.alignment, null, parentRole, roleInfo.background);
                                                                break resolveVoice;
                                                            }
                                                            String parentAlign = TtmlParser.attribute(parent, "tts:textAlign", "textAlign");
                                                            if (parentAlign != null) {
                                                                voice = new LineVoice(TtmlParser.alignmentOf(parentAlign), null, null, false);
                                                                break resolveVoice;
                                                            }
                                                        }
                                                        voice = new LineVoice(1, null, null, false);
                                                    }
                                                }
                                            }
                                        }
                                        // The line's start time is the paragraph's begin time. Its
                                        // end time is used only to fill in span timings and is not
                                        // stored on the line.
                                        lines.add(new LyricLine(lineStart, lineText, null, null, lineWords, voice.alignment, voice.background, voice.agent, voice.displayName, 204));
                                    }
                                }
                            }
                            // Lines are normalized only when at least one paragraph produced a
                            // line. Otherwise the TTML attempt yields null.
                            if (!lines.isEmpty()) {
                                ttmlLyrics = new SessionBuffer();
                                ttmlLyrics.lines = lines;
                                SongMapper.normalizeLines(ttmlLyrics);
                            } else {
                                ttmlLyrics = null;
                            }
                        } else {
                            ttmlLyrics = null;
                        }
                    } else {
                        ttmlLyrics = null;
                    }
                } else {
                    ttmlLyrics = null;
                }
                if (ttmlLyrics != null) {
                    return ttmlLyrics;
                }
            }
        }
        return null;
    }

    /**
     * Copies everything from reader into a string in 8192-character chunks until read returns -1.
     * The reader is not closed, so closing it stays with the caller.
     */
    public static final String readFully(final Reader reader) throws IOException {
        StringWriter out = new StringWriter();
        char[] buf = new char[8192];
        for (int nr = reader.read(buf); nr >= 0; nr = reader.read(buf)) {
            out.write(buf, 0, nr);
        }
        return out.toString();
    }

    /**
     * Keeps one holder per composition position. It is created on first use, and its value is
     * overwritten with the current argument on every call, so it always reflects the latest value
     * passed in.
     */
    public static final MutableStateHolder rememberMutableState(Object value, ComposerImpl composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerSentinels.EMPTY) {
            remembered = createHolder(value);
            composer.updateRememberedValue(remembered);
        }
        MutableStateHolder mutableStateHolder = (MutableStateHolder) remembered;
        mutableStateHolder.setValue(value);
        return mutableStateHolder;
    }

    /**
     * Builds a style by chaining the styles that entryLookup maps to each role in roles. With a
     * non-null entry, it chains them onto that entry and returns it.
     */
    public static CueStyle mergeEntries(CueStyle entry, String[] roles, Map<String, CueStyle> entryLookup) {
        if (entry == null) {
            // A single role with no base entry returns the looked-up style itself, not a copy, and
            // this may be null.
            if (roles != null && roles.length == 1) {
                return entryLookup.get(roles[ZERO]);
            } else if (roles != null) {
                if (roles.length > 1) {
                    // Several roles with no base entry are chained in array order onto a fresh
                    // CueStyle.
                    CueStyle result = new CueStyle();
                    for (String role : roles) {
                        CueStyle part = entryLookup.get(role);
                        result.chain(part);
                    }
                    return result;
                }
            }
        } else {
            if (roles != null && roles.length == 1) {
                CueStyle part2 = entryLookup.get(roles[ZERO]);
                entry.chain(part2);
            } else if (roles != null && roles.length > 1) {
                for (String role2 : roles) {
                    CueStyle part3 = entryLookup.get(role2);
                    entry.chain(part3);
                }
            }
            return entry;
        }
        // Reached only with a null entry and null or empty roles.
        return null;
    }

    /**
     * Sets whether the window's decor fits the system windows. From API 35 the platform call alone
     * is used.
     */
    public static void setFitsSystemWindowsCompat(Window window, boolean value) {
        if (Build.VERSION.SDK_INT >= 35) {
            window.setDecorFitsSystemWindows(value);
            return;
        }
        View decorView = window.getDecorView();
        int sysUi = decorView.getSystemUiVisibility();
        int i;
        if (!value) {
            i = sysUi | 256;
        } else {
            // -257 is ~256. Passing true clears bit 256 of the visibility flags, and passing false
            // sets it. Example: 0x700 with true becomes 0x600.
            i = sysUi & (-257);
        }
        decorView.setSystemUiVisibility(i);
        window.setDecorFitsSystemWindows(value);
    }

    /**
     * Example: formatPointerId(7) returns "PointerId(value=7)".
     */
    public static final String formatPointerId(final long value) {
        return "PointerId(value=" + value + ")";
    }
}
