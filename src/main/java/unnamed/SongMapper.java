/*
 * Static helpers for a music player: lyric-line cleanup, stream reading, transport-stream clock
 * parsing, saveable composer state, panel composables, packed range and coordinate arithmetic,
 * text and URL utilities, singer-label voice mapping and small geometry tests. For lyrics,
 * normalizeLines sorts the buffer, pairs voice-0 and voice-2 lines into duets and then calls
 * mergeCloseEntries. Both methods replace sessionBuffer.lines with a new list rather than editing
 * it in place. rememberArrayState and rememberSaveableArrayWith both route into
 * rememberSaveableArray, which rememberDefaultState reaches through rememberSaveableArrayWith.
 * MusicPanelSwitch falls back to MusicPanel when neither fv4 composition local is present.
 * clampRange re-packs through packRange, and createTrackInfo builds on buildNeteaseTrack.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SongMapper {
    /**
     * Groups lines that start within 300 ms of each other. The first line with word timings (or else the first
     * line) is kept, and another line of the group in a different script becomes its translation.
     */
    public static void mergeCloseEntries(SessionBuffer sessionBuffer) {
        // With fewer than two lines there is nothing to group, so the list is left as it is.
        if (sessionBuffer.lines.size() < 2) return;
        
        ArrayList entries = new ArrayList<>();
        int i = 0;
        while (i < sessionBuffer.lines.size()) {
            LyricLine base = (LyricLine) sessionBuffer.lines.get(i);
            ArrayList cluster = gl.W(new LyricLine[]{base});
            
            int j = i + 1;
            // The window is measured from the cluster's first line, not from the previous one. For
            // lines at 0, 250 and 500 ms, 250 joins the first cluster and 500 starts a new one.
            // The scan also stops at the first line outside the window.
            while (j < sessionBuffer.lines.size() && Math.abs(((LyricLine) sessionBuffer.lines.get(j)).time - base.time) < 300) {
                cluster.add(sessionBuffer.lines.get(j));
                j++;
            }
            
            Object best = CollectionsKt.first(cluster);
            int _size = cluster.size();
            int i2 = 0;
            Object timed = null;
            while (i2 < _size) {
                Object obj = cluster.get(i2);
                i2 = i2 + 1;
                Collection extraInfo = ((LyricLine) obj).words;
                if (!(extraInfo == null || extraInfo.isEmpty())) {
                    timed = obj;
                    break;
                }
            }
            
            LyricLine lyricLine = (LyricLine) timed;
            if (lyricLine != null) {
                best = lyricLine;
            }
            
            LyricLine primary = (LyricLine) best;
            // When the chosen line's text is skippable, every line of the cluster is kept
            // unchanged and nothing is merged.
            if (Unsupported.isSkippable(primary.text)) {
                CollectionsKt.toCollection(cluster, entries);
                i = j;
            } else {
                String existingExtra = primary.translation;
                // A translation that is already set is never overwritten.
                if (existingExtra == null || existingExtra.length() == 0) {
                    int _size2 = cluster.size();
                    int i3 = 0;
                    while (i3 < _size2) {
                        Object obj2 = cluster.get(i3);
                        i3 = i3 + 1;
                        LyricLine other = (LyricLine) obj2;
                        if (other == best) continue;
                        Collection extraInfo2 = other.words;
                        boolean hasExtra = extraInfo2 != null && !extraInfo2.isEmpty();
                        // Lines with word timings or skippable text are never used as
                        // translations.
                        if (!hasExtra && !Unsupported.isSkippable(other.text)) {
                            String mainLyrics = primary.text;
                            String candidateLyrics = other.text;

                            Set mainScripts = ScriptDetector.detectScripts(mainLyrics);
                            // Lines where detectScripts finds no script on either side are never
                            // paired.
                            if (!mainScripts.isEmpty()) {
                                Set candidateScripts = ScriptDetector.detectScripts(candidateLyrics);
                                if (!candidateScripts.isEmpty()) {
                                    // A candidate whose scripts are a subset of the main line's is
                                    // accepted only when the main line has Kana and the candidate
                                    // is Han alone. For example, main {Kana, Han} with candidate
                                    // {Han} passes, while candidate {Kana} is skipped.
                                    if (mainScripts.containsAll(candidateScripts)) {
                                        // Same scripts only count when kana text stands next to a Han-only line
                                        if (!mainScripts.contains("Kana")) {
                                            continue;
                                        }
                                        Set itemsToRemove = new LinkedHashSet<>(candidateScripts);
                                        itemsToRemove.remove("Han");
                                        if (!itemsToRemove.isEmpty()) {
                                            continue;
                                        }
                                    }
                                    // A candidate with the same trimmed text is not a translation.
                                    // The first accepted candidate wins because of the break.
                                    if (!Intrinsics.areEqual(StringsKt.trim(primary.text).toString(), StringsKt.trim(other.text).toString())) {
                                        primary.translation = other.text;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                
                // Only the chosen line survives, so the other lines of the cluster are dropped
                // even when none became a translation.
                entries.add(best);
                i = j;
            }
        }
        
        sessionBuffer.lines = entries;
    }

    public static final long getOffsetTime(vk3 vkInfo, boolean ignoreConsumed) {
        long previous = vkInfo.g;
        // The result is u53.d of fields c and g. When ignoreConsumed is true, the c() check below
        // is bypassed and that raw value is returned.
        long delta = u53.d(vkInfo.c, previous);
        if (!ignoreConsumed && vkInfo.c()) {
            delta = 0;
        }
        return delta;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks until read reports end of stream. An empty stream yields an
        // empty array. The stream is not closed here, and IOException propagates.
        byte[] buffer = new byte[4096];
        while (true) {
            int read = inputStream.read(buffer, 0, 4096);
            if (read < 0) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    public static int readFully(InputStream inputStream, byte[] buffer, int length) throws IOException {
        int read;
        int offset = 0;
        // Returns how many bytes were actually stored from index 0. A value below length means the
        // stream ended, and a length of zero or less returns 0 without reading.
        while (offset < length && (read = inputStream.read(buffer, offset, length - offset)) >= 0) {
            offset += read;
        }
        return offset;
    }

    /**
     * The only abstract member; every other member is static.
     */
    public abstract lr3 getBounds();

    /**
     * Reads the 33-bit clock reference base from the adaptation field of a transport stream packet with the given
     * PID, or returns the unset time.
     */
    public static long readFrameTimestamp(yb3 packet, int position, int pid) {
        packet.N(position);
        // Following the MPEG transport stream layout, the 32-bit header word holds the transport
        // error flag (0x800000), the 13-bit PID (0x1FFF00) and the adaptation-field-present bit
        // (0x20). The packet is accepted only when the error flag is clear, the PID matches and an
        // adaptation field follows.
        if (packet.a() >= 5) {
            int header = packet.m();
            if ((8388608 & header) == 0 && ((2096896 & header) >> 8) == pid && (header & 32) != 0 && packet.A() >= 7 && packet.a() >= 7) {
                // Flag 0x10 marks the program clock reference as present. Its six bytes follow the
                // flags byte, so at least seven bytes must remain.
                if ((packet.A() & 16) == 16) {
                    byte[] bytes = new byte[6];
                    packet.k(bytes, 0, 6);
                    // The 33-bit base is bytes 0 to 3 (32 bits) followed by the top bit of byte 4.
                    // The remaining bits of byte 4 and byte 5 are not used.
                    return ((bytes[0] & 0xffL) << 25) | ((bytes[1] & 0xffL) << 17) | ((bytes[2] & 0xffL) << 9) | ((bytes[3] & 0xffL) << 1) | ((bytes[4] & 0xffL) >> 7);
                }
            }
        }
        return -9223372036854775807L;
    }

    public static final Object rememberArrayState(Object[] inputs, Function0 init, ComposerImpl composer) {
        // Works on a copy of inputs and passes changed bits 0xd80, the same value
        // rememberDefaultState arrives at.
        return rememberSaveableArray(Arrays.copyOf(inputs, inputs.length), tq.E, init, composer, 0xd80);
    }

    public static final Object rememberSaveableArray(Object[] inputs, t34 saver, Function0 init, ComposerImpl composer, int changed) {
        long compositeKey = composer.compoundKeyHash;
        zj0.t(36);
        // The storage key is the composer's compound key hash written in base 36, so a state is
        // restored only at the same position in the composition.
        String numToString = Long.toString(compositeKey, 36);

        saver.getClass();
        c34 registry = (c34) composer.consume(e34.a);
        Object slot = composer.rememberedValue();
        EmptyMarker empty = ComposerSentinels.EMPTY;
        // On first composition, a value saved in the registry under the key is restored through
        // saver.a. Otherwise init supplies it, and both are wrapped in a remembered x24 holder.
        if (slot == empty) {
            Object saved;
            Object restored;
            if (registry != null && (saved = registry.e(numToString)) != null) {
                restored = saver.a(saved);
            } else {
                restored = null;
            }
            Object initial = restored == null ? init.invoke() : restored;
            x24 created = new x24(saver, registry, numToString, initial, inputs);
            composer.updateRememberedValue(created);
            slot = created;
        }
        x24 holder = (x24) slot;
        Object value = null;
        // The held value is reused only when the stored inputs equal the current ones element by
        // element. When inputs differ, or the held value is null, init runs again.
        if (Arrays.equals(inputs, holder.u)) {
            value = holder.t;
        }
        if (value == null) value = init.invoke();

        // When the 0x30 bits of changed equal 0x20, the saver counts as changed without a check;
        // otherwise changedInstance(saver) is consulted when (changed & 0x70) xor 0x30 exceeds 32.
        // With changed = 0xd80, the masked bits are 0, 0 xor 48 = 48 > 32, so the saver instance
        // is checked.
        boolean invalid = composer.changedInstance(holder) | (((changed & 112) ^ 48) > 32 && composer.changedInstance(saver) || (changed & 48) == 32);

        invalid |= composer.changedInstance(registry);
        invalid |= composer.changed(numToString);
        invalid |= composer.changedInstance(value);
        invalid |= composer.changedInstance(inputs);
        Object effectSlot = composer.rememberedValue();
        // A change in any tracked argument creates a fresh ps3 effect, which sw.l then runs with
        // the composer.
        if (invalid || effectSlot == empty) {
            ps3 entry = new ps3(holder, saver, registry, numToString, value, inputs);
            composer.updateRememberedValue(entry);
            effectSlot = entry;
        }
        sw.l((Function0) effectSlot, composer);
        return value;
    }

    public static final Object rememberSaveableArrayWith(Object[] inputs, t34 saver, Function0 init, ComposerImpl composer, int changed) {
        // Shifts the caller's changed bits up by three and sets 0x180. For changed = 384 this
        // gives (3072 & 0x1c00) | 0x180 = 0xd80.
        return rememberSaveableArray(Arrays.copyOf(inputs, inputs.length), saver, init, composer, ((changed << 3) & 0x1c00) | 0x180);
    }

    public static final z24 rememberDefaultState(ComposerImpl composer) {
        composer.startReplaceGroup(1967007413);
        Object[] inputs = new Object[0];
        Object slot = composer.rememberedValue();
        // The a34 initializer is remembered once, so the same instance is passed on every
        // recomposition.
        if (slot == ComposerSentinels.EMPTY) {
            slot = new a34((byte) 0);
            composer.updateRememberedValue(slot);
        }
        Function0 init = (Function0) slot;

        z24 state = (z24) rememberSaveableArrayWith(inputs, z24.u, init, composer, 384);

        // The current registry from e34.a is stored on the state at each composition, after it has
        // been remembered or restored.
        state.s = (c34) composer.consume(e34.a);
        composer.endGroup(false);
        return state;
    }

    public static final void fillNulls(Object[] array, int from, int to) {
        array.getClass();
        // Clears the half-open range from up to but not including to; from >= to does nothing. A
        // null array fails at getClass, and an out-of-range index throws.
        while (from < to) {
            array[from] = null;
            from++;
        }
    }

    public static final zl2 wrapInFlow(Function0 block) {
        return new zl2(new ak2(block, null), (byte) 29);
    }

    public static void writeLongLE(byte[] bytes, int offset, long value) {
        // Writes least significant byte first. Value 0x0102 puts 0x02 at offset and 0x01 at offset
        // + 1, with the other six bytes zero. The array needs eight bytes from offset.
        bytes[offset] = (byte) (value & 255);
        bytes[offset + 1] = (byte) ((value >> 8) & 255);
        bytes[offset + 2] = (byte) ((value >> 16) & 255);
        bytes[offset + 3] = (byte) ((value >> 24) & 255);
        bytes[offset + 4] = (byte) ((value >> 32) & 255);
        bytes[offset + 5] = (byte) ((value >> 40) & 255);
        bytes[offset + 6] = (byte) ((value >> 48) & 255);
        bytes[offset + 7] = (byte) ((value >> 56) & 255);
    }

    public static final String formatElements(Object[] array, int offset, int length, z3 self) {
        StringBuilder sb = new StringBuilder((length * 3) + 2);
        sb.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            Object obj = array[offset + index];
            // An element that is the collection itself is printed as a label instead of through
            // its own toString, which would recurse. For example, ["a", self] gives "[a, (this
            // Collection)]".
            if (obj == self) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public static PlaybackItem createTrackInfo(Song2 song, int index, String streamBaseUrl) {
        // Null song or streamBaseUrl fails here through getClass before any item is built.
        song.getClass();
        streamBaseUrl.getClass();
        return PlaybackItem.copy(buildNeteaseTrack(song, index), streamBaseUrl, null, 262111);
    }

    /**
     * Numeric ids become their negated value plus one; other ids get a negative id derived from their hash.
     */
    public static PlaybackItem buildNeteaseTrack(Song2 song, int index) {
        int id;
        song.getClass();
        String audioId = song.id;
        Long l = StringsKt.toLongOrNull(audioId);
        // An id of 42 gives id 43 and negId -43.
        if (l != null && 1 <= l.longValue() && l.longValue() <= 2147483647L) {
            id = (int) l.longValue() + 1;
        } else {
            // Math.abs of an int widened to long is never negative, so hash lies in 0..999999999.
            // The masked term's sign bit is therefore always clear, and the shift adds 0. This
            // leaves id = hash + index + 2; for example, hash 5 and index 3 give 10, and negId
            // -10.
            long hash = Math.abs((long) audioId.hashCode()) % 1000000000L;
            id = (int) (hash + (0x3b9aca00L & (((hash ^ 0x3b9aca00L) & (-hash | hash)) >> 63)) + index + 2L);
        }
        int negId = -id;
        // Keeps every result at -2 or below; hash 0 with index -1 would otherwise give -1.
        if (negId >= -1) negId = -2;
        String coverUrl = song.coverUrl;
        String artistNames = song.artist;
        String albumName = song.album;
        // Integer division truncates, so 2999 ms becomes 2 seconds.
        int durationSec = (int) (song.durationMs / 1000);

        // The stream URL and the key are both built from the raw id string, not from the derived
        // negative id.
        StringBuilder sbT = new StringBuilder("https://music.163.com/song/media/outer/url?id=");
        sbT.append(audioId);
        sbT.append(".mp3");
        String streamUrl = sbT.toString();

        String title = song.title;
        String key = "netease:".concat(audioId);
        return new PlaybackItem(negId, title, artistNames, albumName, durationSec, streamUrl, coverUrl, SortMode.WebDAV, SourceType.WebDAV, key, 0L, 202688);
    }

    public static final lr3 readBounds(qx1 coordinates) {
        lr3 bounds = p45.B(coordinates, true);

        // Points are packed into a long, x in the high 32 bits and y in the low 32 bits. Only the
        // top-left and bottom-right corners are mapped through coordinates.z.
        long topLeft = coordinates.z(bounds.d());
        float right = bounds.c;
        float bottom = bounds.d;
        long bottomRight = coordinates.z(((long) Float.floatToRawIntBits(right) << 32) | (Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL));
        return new lr3(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)), Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 0xFFFFFFFFL)));
    }

    public static final void MusicPanel(Modifier modifier, ComposableLambda content, ComposerImpl composer, int changed) {
        composer.startRestartGroup(790527681);
        // Bit 2 (4) marks the modifier as changed and bit 1 (2) as unchanged. Bits 5 (32) and 4
        // (16) do the same for content. Bits the caller already set are kept.
        int dirty = (changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // When both parameters are known unchanged and bit 0 is clear, composer.inserting may skip the
        // body.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Object slot = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (slot == empty) {
                // The tb3 state and the kz1 lambda built around it are each created once and kept
                // in the slot table across recompositions.
                tb3 state = new tb3(null, v41.t);
                composer.updateRememberedValue(state);
                slot = state;
            }

            MutableStateHolder mutableState = (MutableStateHolder) slot;
            Object slot2 = composer.rememberedValue();
            if (slot2 == empty) {
                slot2 = new kz1(mutableState, (byte) 28);
                composer.updateRememberedValue(slot2);
            }
            uo3[] elements = new uo3[2];
            Function0 block = (Function0) slot2;
            am3 ignored = nn0.a;
            hs value = tx3.r(hq.e, composer, 6);
            ze derived = tq.b0(block, composer, 2);
            // Supplies the derived value under fv4.b and the tx3 value under fv4.a.
            // MusicPanelSwitch checks these locals to decide which layout to use.
            elements[0] = fv4.b.a(derived);
            elements[1] = fv4.a.a(value);

            gl.b(elements, ComposeFunctions.rememberComposableLambda(1070596993, new kq0(modifier, mutableState, content, value, block, (byte) 1), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the caller's original changed bits, not dirty, so a
            // recomposition re-enters with the same inputs.
            scope.d = new af(modifier, content, changed, (byte) 4);
        }
    }

    public static final void MusicPanelSwitch(Modifier modifier, ComposableLambda content, ComposerImpl composer, int changed) {
        composer.startRestartGroup(155925518);
        int dirty = (changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            boolean hasValueLocal = composer.consume(fv4.a) != null;
            boolean hasStateLocal = composer.consume(fv4.b) != null;
            // The branch is chosen by which of the fv4.a and fv4.b locals are present. Each branch
            // has its own replace group key, so switching branches replaces the emitted content
            // instead of reusing its slots.
            if (hasValueLocal && hasStateLocal) {
                composer.startReplaceGroup(-1977187922);
                zf2 measurePolicy = ju.c(s31.q, true);

                int iHashCode = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals = composer.currentCompositionLocalMap();

                Modifier materialized = yf5.L(composer, modifier);

                composer.startReusableNode();
                // A node is created while inserting and reused otherwise. Measure policy, locals,
                // key hash and modifier are then applied in that order to the current node.
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                Updater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                Updater.set(NodeSetters.setLocals, composer, locals);
                Integer hashCodeValue = iHashCode;
                Updater.set(NodeSetters.setKeyHash, composer, hashCodeValue);
                Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
                Updater.set(NodeSetters.setModifier, composer, materialized);
                // Moves content's changed bits down into the first parameter slot. For example,
                // dirty bit 32 becomes 4, and the mask 14 keeps bits 1 to 3.
                content.invoke(composer, (dirty >> 3) & 14);
                // endGroup(true) closes the node and endGroup(false) the replace group, so the
                // order must match the starts above.
                composer.endGroup(true);
                composer.endGroup(false);
            } else if (hasValueLocal) {
                composer.startReplaceGroup(-1976997706);
                tq.s(modifier, content, composer, dirty & 126);
                composer.endGroup(false);
            } else if (hasStateLocal) {
                composer.startReplaceGroup(-1976846922);
                nn0.d(modifier, content, composer, dirty & 126);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1976716505);
                // With neither local present, MusicPanel is used; it provides both locals itself.
                MusicPanel(modifier, content, composer, dirty & 126);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new af(modifier, content, changed, (byte) 3);
        }
    }

    public static final long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            eq1.a("start and end cannot be negative. [start: " + start + ", end: " + end + ']');
        }
        // start goes into the high 32 bits and end into the low 32 bits; start 2 and end 5 give
        // 0x0000000200000005. Negative values are reported through eq1.a before packing.
        long packed = (end & 0xffffffffL) | ((long) start << 32);
        int ignored = gy4.c;
        return packed;
    }

    public static String normalizeUrl(String url, String baseUrl) {
        url.getClass();
        if (StringsKt.startsWith(url, "//", false)) {
            return "https:".concat(url);
        }
        if (StringsKt.startsWith(url, "/", false)) {
            return baseUrl.concat(url);
        }
        // Anything else, including paths without a leading slash, is returned unchanged; baseUrl
        // is used only for paths starting with "/".
        return url;
    }

    public static final boolean isLeadingOnly(vk3 vkInfo) {
        // The "Only" variants below add the requirement that c() is false.
        return !vkInfo.c() && !vkInfo.h && vkInfo.d;
    }

    public static final boolean isLeading(vk3 vkInfo) {
        return !vkInfo.h && vkInfo.d;
    }

    public static final boolean isTrailingOnly(vk3 vkInfo) {
        return !vkInfo.c() && vkInfo.h && !vkInfo.d;
    }

    public static final boolean isTrailing(vk3 vkInfo) {
        return vkInfo.h && !vkInfo.d;
    }

    public static String stripHtml(String input) {
        input.getClass();

        kotlin.text.Regex entityPattern = HtmlCleaner.entityPattern;
        Pattern patternComp = Pattern.compile("<[^>]+>");
        patternComp.getClass();
        Matcher htmlMatcher = patternComp.matcher(input);
        // Tags become a space rather than nothing, so "a<br>b" turns into "a b" and not "ab".
        String afterTags = htmlMatcher.replaceAll(" ");
        afterTags.getClass();

        // Entities are unescaped only after tags are removed, so an escaped "&lt;b&gt;" stays as
        // visible text.
        String unescaped = HtmlCleaner.unescape(afterTags);

        Pattern spacesComp = Pattern.compile("\\s+");
        spacesComp.getClass();
        unescaped.getClass();
        Matcher spaceMatcher = spacesComp.matcher(unescaped);

        // Runs of whitespace, including those left by removed tags, collapse to one space before
        // trimming.
        return StringsKt.trim(spaceMatcher.replaceAll(" ")).toString();
    }

    public static final long clampRange(int length, long range) {
        int ignored = gy4.c;
        // Each end is clamped into 0..length separately. With length 5, the range (2, 9) becomes
        // (2, 5). start > end is not swapped.
        int start = (int) (range >> 32);
        if (start < 0) {
            start = 0;
        }
        if (start > length) {
            start = length;
        }
        int rawEnd = (int) (range & 4294967295L);
        int end = rawEnd >= 0 ? rawEnd : 0;
        if (end > length) {
            end = length;
        }
        // An already valid range is returned unchanged, without re-packing.
        if (start == ((int) (range >> 32)) && end == ((int) (range & 4294967295L))) {
            return range;
        }
        return packRange(start, end);
    }

    public static final MutableStateHolder rememberValueState(jq3 stateFlow, ComposerImpl composer) {
        Object state = stateFlow.q.getValue();
        uz0 context = uz0.q;
        // The g71 collector is rebuilt only when the context or the stateFlow instance changes.
        // The current value of stateFlow.q seeds the result.
        boolean invalid = composer.changedInstance(context) | composer.changedInstance(stateFlow);
        Object slot = composer.rememberedValue();
        if (invalid || slot == ComposerSentinels.EMPTY) {
            g71 collector = new g71(context, stateFlow, null);
            composer.updateRememberedValue(collector);
            slot = collector;
        }
        return c72.F(state, stateFlow, context, (Function2) slot, composer, 0);
    }

    public static final boolean matchesGroupedName(String grouped, String name) {
        grouped.getClass();
        // An exact match succeeds first, so an empty grouped matches only an empty name.
        if (grouped.equals(name)) {
            return true;
        }
        if (grouped.length() == 0) {
            return false;
        }
        int i = 0;
        int depth = 0;
        int position = 0;
        while (i < grouped.length()) {
            char cCharAt = grouped.charAt(i);
            // The string must start with "(", and depth may return to zero only at its last
            // character. "(a)(b)" therefore fails at the first ")".
            if (position == 0 && cCharAt != '(') {
                return false;
            }
            if (cCharAt == '(') {
                depth++;
            } else if (cCharAt == ')') {
                depth--;
                if (depth == 0 && position != grouped.length() - 1) {
                    return false;
                }
            }
            i++;
            position++;
        }
        if (depth != 0) {
            return false;
        }
        // The inner text is trimmed and compared literally, so "( Bob )" matches "Bob". "((Bob))"
        // compares "(Bob)" and is not unwrapped again.
        return Intrinsics.areEqual(StringsKt.trim(grouped.substring(1, grouped.length() - 1)).toString(), name);
    }

    public static String urlEncode(String value) {
        try {
            String encoded = URLEncoder.encode(value, "UTF-8");
            // URLEncoder uses form encoding, which writes spaces as "+". Literal plus signs are
            // already encoded as %2B, so this replacement only affects spaces.
            return StringsKt.replace(encoded, "+", "%20", false);
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown unchanged without being wrapped; UTF-8 is required
            // on every Java platform.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sorts the lines, pairs lines of voices 0 and 2 that start within 150 ms of each other, then merges close
     * lines.
     */
    public static void normalizeLines(SessionBuffer sessionBuffer) {
        List sortedWith = CollectionsKt.sortedWith(sessionBuffer.lines, new t91((byte) 21));
        sessionBuffer.lines = new ArrayList(sortedWith);

        if (sessionBuffer.lines.size() >= 2) {
            // Marks candidates that have been absorbed as a partner, so they are neither paired
            // again nor added themselves.
            boolean[] consumed = new boolean[sessionBuffer.lines.size()];
            ArrayList entries = new ArrayList();

            int size = sessionBuffer.lines.size();
            for (int i = 0; i < size; i++) {
                if (!consumed[i]) {
                    LyricLine line = (LyricLine) sessionBuffer.lines.get(i);
                    // Background lines and lines that are already paired pass through unchanged.
                    if (!line.background && line.pairedText == null) {
                        int i2 = i + 1;
                        int _size = sessionBuffer.lines.size();
                        int i3 = i2;
                        int pairedVoice = 1;
                        while (true) {
                            if (i3 >= _size) {
                                i3 = -1;
                                break;
                            }
                            LyricLine candidate = (LyricLine) sessionBuffer.lines.get(i3);
                            // The scan stops at the first candidate that starts more than 150 ms
                            // after line, and no pair is formed if none matched before it.
                            if (candidate.time - line.time > 150) {
                                i3 = -1;
                                break;
                            }
                            if (!consumed[i3] && !candidate.background && candidate.pairedText == null) {
                                Pair voices = new Pair(line.voice, candidate.voice);
                                // Only the voice pair 0 and 2, in either order, is paired.
                                // pairedVoice keeps its initial 1 only when no partner is found.
                                if (voices.equals(new Pair(0, 2)) || voices.equals(new Pair(2, 0))) {
                                    pairedVoice = candidate.voice;
                                    break;
                                }
                            }
                            i3++;
                        }
                        if (i3 >= 0) {
                            LyricLine candidate = (LyricLine) sessionBuffer.lines.get(i3);
                            consumed[i3] = true;
                            // After pairing, the main text is always voice 0 and the paired text
                            // voice 2. For line voice 2 "B" with candidate voice 0 "A", line
                            // becomes text "A" with voice 0, paired with "B" as voice 2. The line
                            // keeps its own time.
                            if (line.voice == 2) {
                                line.pairedText = line.text;
                                line.pairedVoice = 2;
                                line.text = candidate.text;
                                line.voice = candidate.voice;
                            } else {
                                line.pairedText = candidate.text;
                                line.pairedVoice = pairedVoice;
                            }
                        }
                        entries.add(line);
                    } else {
                        entries.add(line);
                    }
                }
            }
            sessionBuffer.lines = entries;
        }

        ArrayList lines = sessionBuffer.lines;
        if (!lines.isEmpty()) {
            int count = lines.size();
            int k = 0;
            while (k < count) {
                LyricLine current = (LyricLine) lines.get(k);
                k++;
                if (current.voice != 1 || current.pairedText != null) {
                    break;
                }
            }
        }

        // Merging runs after pairing, so paired lines can still receive a translation.
        mergeCloseEntries(sessionBuffer);
    }

    public static final String joinLines(Collection lines) {
        return lines.isEmpty() ? " }" : cp4.H(CollectionsKt.joinToString((Iterable) lines, ",\n", "\n", "\n", -1, "...", null)).concat("},");
    }

    public static final String unsavableMessage(Object obj) {
        return obj + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    public static String getResourceName2(zl2 resHelper, int id) {
        resHelper.getClass();
        // Resource ids carry a package byte in their top bits, so values at or below 0xFFFFFF are
        // returned as decimal text without a lookup.
        if (id <= 0xFFFFFF) {
            return String.valueOf(id);
        }
        try {
            // resHelper.r must hold a Context; an unknown id falls back to its decimal text.
            Context context = (Context) resHelper.r;
            context.getClass();
            String resourceName = context.getResources().getResourceName(id);
            resourceName.getClass();
            return resourceName;
        } catch (Resources.NotFoundException unused) {
            return String.valueOf(id);
        }
    }

    public static f94 toStateFlow(ActionBase actionBase) {
        actionBase.getClass();
        return i94.A(actionBase, new j42((byte) 24));
    }

    public static final int alignToStep(int start, int end, int step) {
        // Returns the last value of the progression from start by step that does not pass end. For
        // example, start 0, end 10, step 3 gives 9, and start 1, end 10, step 3 gives 10.
        if (step > 0) {
            if (start < end) {
                int i8 = end % step;
                if (i8 < 0) {
                    i8 += step;
                }
                int i9 = start % step;
                if (i9 < 0) {
                    i9 += step;
                }
                int i10 = (i8 - i9) % step;
                if (i10 < 0) {
                    i10 += step;
                }
                return end - i10;
            }
        } else {
            // A zero step is reported through c.n and yields 0.
            if (step >= 0) {
                c.n("Step is zero.");
                return 0;
            }
            if (start > end) {
                int i4 = -step;
                int i5 = start % i4;
                if (i5 < 0) {
                    i5 += i4;
                }
                int i6 = end % i4;
                if (i6 < 0) {
                    i6 += i4;
                }
                int i7 = (i5 - i6) % i4;
                if (i7 < 0) {
                    i7 += i4;
                }
                // For start 10, end 0, step -3: 10 mod 3 = 1 and 0 mod 3 = 0, giving 0 + 1 = 1,
                // the final term of 10, 7, 4, 1.
                return i7 + end;
            }
        }
        // When the progression is empty, meaning start is at or past end in the direction of step,
        // end is returned as is.
        return end;
    }

    /**
     * Maps a singer label to a voice (0 for left or male, 2 for right or female, 1 otherwise) and whether it is a
     * backing part.
     */
    public static VoiceRole guessGender(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return new VoiceRole(1, false);
        }
        String strLowercase = str.toLowerCase(Locale.ROOT);
        strLowercase.getClass();
        // Backing keywords are tested before numbers, so "Backing 1" is a backing part.
        if (StringsKt.contains(strLowercase, "backing", false) || StringsKt.contains(strLowercase, "harmony", false) || StringsKt.contains(strLowercase, "chorus", false) || StringsKt.contains(strLowercase, "bgv", false)) {
            return new VoiceRole(1, true);
        }

        Pattern patternCompile = Pattern.compile("\\d+");
        patternCompile.getClass();

        Matcher textMatcher1 = patternCompile.matcher(strLowercase);
        textMatcher1.getClass();
        // Only the first run of digits counts. A number too long for an int gives null and falls
        // through to the keyword checks. Any other number, such as "3", returns voice 1 and skips
        // the keywords.
        ef2 match = c72.s(textMatcher1, 0, strLowercase);
        if (match != null) {
            String strH = (String) ((cf2) match.a()).get(0);
            if (strH != null) {
                Number number = StringsKt.toIntOrNull(strH, 10);
                if (number != null) {
                    int iIntValue = number.intValue();
                    if (iIntValue >= 1000) {
                        return new VoiceRole(1, true);
                    }
                    if (iIntValue == 1) {
                        return new VoiceRole(0, false);
                    }
                    if (iIntValue == 2) {
                        return new VoiceRole(2, false);
                    }
                    return new VoiceRole(1, false);
                }
            }
        }
        // The tests are substring tests on the lowercased label, and "left" is checked before
        // "right". "male" excludes labels containing "female", because the latter contains the
        // former. The Han characters are tested on the original string.
        if (StringsKt.contains(strLowercase, "left", false) || StringsKt.contains(strLowercase, "start", false) || (StringsKt.contains(strLowercase, "male", false) && !StringsKt.contains(strLowercase, "female", false)) || StringsKt.contains(str, "\u7537", false)) {
            return new VoiceRole(0, false);
        }
        if (StringsKt.contains(strLowercase, "right", false) || StringsKt.contains(strLowercase, "end", false) || StringsKt.contains(strLowercase, "female", false) || StringsKt.contains(str, "\u5973", false)) {
            return new VoiceRole(2, false);
        }
        return new VoiceRole(1, false);
    }

    public static final boolean rectIntersects(float x, float y, hd p) {
        // Builds a 0.01 by 0.01 square centred on (x, y).
        float f = x - 0.005f;
        float f2 = y - 0.005f;
        float f3 = x + 0.005f;
        float f4 = y + 0.005f;

        hd markerPathA = kd.a();
        if (!Float.isNaN(f) && !Float.isNaN(f2) && !Float.isNaN(f3) && !Float.isNaN(f4)) {
            RectF rectF = markerPathA.b;
            if (rectF == null) {
                rectF = new RectF();
                markerPathA.b = rectF;
            }
            rectF.set(f, f2, f3, f4);
            Path path = markerPathA.a;
            RectF rectF2 = markerPathA.b;
            rectF2.getClass();
            path.addRect(rectF2, Path.Direction.CCW);
        } else {
            // After reporting NaN through kd.b, the same rectangle is still added.
            kd.b("Invalid rectangle, make sure no value is NaN");
            RectF rectF3 = markerPathA.b;
            if (rectF3 == null) {
                rectF3 = new RectF();
                markerPathA.b = rectF3;
            }
            rectF3.set(f, f2, f3, f4);
            Path path2 = markerPathA.a;
            RectF rectF4 = markerPathA.b;
            rectF4.getClass();
            path2.addRect(rectF4, Path.Direction.CCW);
        }

        hd markerPathB = kd.a();
        // markerPathB receives p combined with the square using operation 1. The point counts as a
        // hit when the result is non-empty.
        markerPathB.f(p, markerPathA, 1);

        // Emptiness is read before both temporary paths are released by g().
        boolean empty = markerPathB.a.isEmpty();
        markerPathB.g();
        markerPathA.g();

        return !empty;
    }

    public static final boolean isOutOfBounds(vk3 vkInfo, long size, long extension) {
        // The extension allowance applies only when vkInfo.i is 1; otherwise it is multiplied by
        // zero.
        int i = vkInfo.i == 1 ? 1 : 0;
        long position = vkInfo.c;
        float fIntBitsToFloat = Float.intBitsToFloat((int) (position >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (position & 4294967295L));
        float fIntBitsToFloat3 = Float.intBitsToFloat((int) (extension >> 32)) * i;
        float fIntBitsToFloat4 = Float.intBitsToFloat((int) (extension & 4294967295L)) * i;
        // Position and extension are packed floats, and size is packed ints, each with x high and
        // y low. For size 100 by 50 and extension (10, 0), x must stay within -10..110 and y
        // within 0..50.
        return fIntBitsToFloat > ((float) ((int) (size >> 32))) + fIntBitsToFloat3 || fIntBitsToFloat < (-fIntBitsToFloat3) || fIntBitsToFloat2 < (-fIntBitsToFloat4) || fIntBitsToFloat2 > ((float) ((int) (size & 4294967295L))) + fIntBitsToFloat4;
    }

    public static final boolean isInsideEllipse(float x, float y, float centerX, float centerY, long radii) {
        float dx = x - centerX;
        float dy = y - centerY;
        float radiusX = Float.intBitsToFloat((int) (radii >> 32));
        float radiusY = Float.intBitsToFloat((int) (radii & 4294967295L));
        // Points on the boundary count as inside. For radii (2, 1), an offset of (1, 0) gives
        // 0.25, which is inside. A zero radius with a zero offset gives NaN and returns false.
        return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0f;
    }

    public static final String joinItemsClosed(Collection items) {
        // Differs from joinItemsWithBrace only in the closing suffix, " }" here and "}," there.
        return cp4.H(CollectionsKt.joinToString((Iterable) items, ",", "", "", -1, "...", null)).concat(cp4.H(" }"));
    }

    public static final String joinItemsWithBrace(Collection items) {
        return cp4.H(CollectionsKt.joinToString((Iterable) items, ",", "", "", -1, "...", null)).concat(cp4.H("},"));
    }

    /**
     * The type parameter is inferred as RuntimeException at the call site, so checked exceptions
     * pass without being declared. The return type lets callers write "throw sneakyThrow(...)",
     * but the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
