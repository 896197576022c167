/*
 * Detects MP4-style data and pulls a playback duration and a few text tags out of its atom tree.
 * hasFtypHeader scans only the first 64 bytes for the ftyp marker. readAtoms walks sibling atoms
 * between offset and end and recurses into container atoms while building a slash-separated path.
 * It fills the shared Mp4Metadata: durationMs from an mvhd under moov, and tags from known atoms
 * under ilst. Bounds checks end the current level by returning, so truncated data keeps whatever
 * was read before it.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

public abstract class Mp4Parser {
    /**
     * Only these atom types have their bodies parsed as child atoms.
     */
    public static final Set CONTAINER_ATOMS = ArraysKt.toSet(new String[]{"moov", "udta", "meta", "ilst", "trak", "mdia", "minf", "stbl"});

    /**
     * Maps ilst child atom types to the tag keys stored in the metadata; other types under ilst
     * are skipped.
     */
    public static final Map TAG_NAMES = MapsKt.mapOf(new Pair("©nam", "title"), new Pair("©ART", "artist"), new Pair("©alb", "album"), new Pair("©gen", "genre"), new Pair("©day", "date"), new Pair("trkn", "track"));

    public static boolean hasFtypHeader(byte[] data) {
        data.getClass();
        // This is the last start index where four bytes still fit in the window: a 10-byte array
        // gives 6, and a 3-byte array gives -1, so nothing is searched.
        int lastStart = Math.min(Math.min(data.length, 64), data.length) - 4;
        int start = 0;
        search:
        while (true) {
            if (start <= lastStart) {
                for (int k = 0; k < 4; k++) {
                    // Compares each byte to the marker letter's character code; on a mismatch the
                    // labelled continue tries the next start.
                    if (data[start + k] != (byte) "ftyp".charAt(k)) {
                        start++;
                        continue search;
                    }
                }
            } else {
                start = -1;
            }
            break;
        }
        boolean found = start >= 0;
        return found;
    }

    public static void readAtoms(byte[] data, int offset, int end, int depth, String path, Mp4Metadata metadata) {
        // Atoms nested deeper than eight levels are ignored
        if (depth > 8) {
            return;
        }
        while (true) {
            // Each atom needs an 8-byte header: a 32-bit size, then a 4-character type.
            int headerEnd = offset + 8;
            if (headerEnd > end) {
                return;
            }
            // Masked so the size reads as unsigned; values of 2^31 or more stay positive and then
            // fail the end check.
            long size = ByteReader.readInt(offset, data) & 0xffffffffL;
            Charset latin1 = StandardCharsets.ISO_8859_1;
            int skip = 4;
            String type = BoolHashMixer.decode(latin1, data, offset + 4, 4, latin1);
            long headerSize;
            if (size == 1L) {
                // A size of 1 means a 64-bit size follows the type
                if (offset + 16 > end) {
                    return;
                }
                // The 64-bit size still counts from the atom start, so the header becomes 16
                // bytes.
                size = ByteReader.readLong(headerEnd, data);
                headerSize = 16L;
            } else {
                headerSize = 8L;
            }
            // A size of 0, or any size smaller than its header, stops this level, which also
            // prevents an endless loop on a zero-size atom.
            if (size < headerSize) {
                return;
            }
            long atomStart = offset;
            long atomEnd = size + atomStart;
            if (atomEnd > end) {
                return;
            }
            int body = (int) (atomStart + headerSize);
            // The offset moves to the next sibling before any branch, so each continue, and each
            // fall-through, resumes at the following atom.
            offset = (int) atomEnd;
            if (CONTAINER_ATOMS.contains(type)) {
                // "meta" has 4 bytes of version and flags before its children
                if (!type.equals("meta")) {
                    skip = 0;
                }
                // Builds paths such as moov/udta/meta; an empty path adds no leading slash.
                if (path.length() != 0) {
                    type = path + "/" + type;
                }
                // Children are bounded by this atom's end, not the caller's.
                readAtoms(data, body + skip, offset, depth + 1, type, metadata);
                continue;
            }
            if (type.equals("mvhd")) {
                long known = metadata.durationMs;
                long durationMs = 0L;
                // Parsed only while durationMs is still 0 and the path contains moov, so the first
                // nonzero duration wins.
                if (known == 0L && StringChecks.containsText(path, "moov", false)) {
                    int bodySize = offset - body;
                    if (bodySize >= 20) {
                        // Version 1 holds a 32-bit timescale at body+20 and a 64-bit duration at
                        // body+24; other versions hold the timescale at body+12 and an unsigned
                        // 32-bit duration at body+16.
                        if ((data[body] & 0xff) == 1) {
                            if (bodySize >= 32) {
                                double duration = ByteReader.readLong(body + 24, data);
                                double timescale = ByteReader.readInt(body + 20, data);
                                if (!(timescale <= 0.0) && !(duration <= 0.0)) {
                                    // For example, duration 441000 at timescale 44100 gives 10000
                                    // ms; a zero or negative value leaves 0.
                                    durationMs = (long) (duration * 1000.0 / timescale);
                                }
                            }
                        } else {
                            double duration = ByteReader.readInt(body + 16, data) & 0xffffffffL;
                            double timescale = ByteReader.readInt(body + 12, data);
                            if (!(timescale <= 0.0) && !(duration <= 0.0)) {
                                durationMs = (long) (duration * 1000.0 / timescale);
                            }
                        }
                    }
                    // Stored even when 0, so a later mvhd can still set it; the continue skips tag
                    // handling for this atom.
                    metadata.durationMs = durationMs;
                    continue;
                }
            }
            // Tags come only from atoms whose path contains ilst, by scanning that atom's own
            // children for a data atom.
            if (StringChecks.containsText(path, "ilst", false)) {
                String tag = (String) TAG_NAMES.get(type);
                if (tag != null) {
                    String value;
                    found:
                    {
                        if (type.equals("trkn")) {
                            int next;
                            // A child smaller than 8 bytes, or one running past the parent, ends
                            // the search.
                            for (int pos = body; pos + 8 <= offset; pos = next) {
                                int childSize = ByteReader.readInt(pos, data);
                                Charset childCharset = StandardCharsets.ISO_8859_1;
                                String childType = BoolHashMixer.decode(childCharset, data, pos + 4, 4, childCharset);
                                if (childSize < 8) {
                                    break;
                                }
                                next = pos + childSize;
                                if (next > offset) {
                                    break;
                                }
                                if (childType.equals("data") && childSize >= 22) {
                                    // The track number is the 16-bit value at bytes 18 and 19 of
                                    // the data child, the third and fourth payload bytes after its
                                    // 16-byte header; 0 counts as missing.
                                    int track = (data[pos + 18] & 0xff) << 8 | data[pos + 19] & 0xff;
                                    if (track > 0) {
                                        value = String.valueOf(track);
                                        break found;
                                    }
                                }
                            }
                        } else {
                            int pos = body;
                            while (true) {
                                int flagsPos = pos + 8;
                                if (flagsPos > offset) {
                                    break;
                                }
                                int childSize = ByteReader.readInt(pos, data);
                                Charset childCharset = StandardCharsets.ISO_8859_1;
                                String childType = BoolHashMixer.decode(childCharset, data, pos + 4, 4, childCharset);
                                if (childSize < 8) {
                                    break;
                                }
                                int next = pos + childSize;
                                if (next > offset) {
                                    break;
                                }
                                // Text follows 16 bytes of child header and indicator; any
                                // indicator other than 1 decodes as Latin-1.
                                if (childType.equals("data") && childSize >= 16) {
                                    // Type indicator 1 marks UTF-8 text
                                    if ((ByteReader.readInt(flagsPos, data) & 0xff) == 1) {
                                        childCharset = StandardCharsets.UTF_8;
                                    }
                                    String text = new String(data, pos + 16, childSize - 16, childCharset);
                                    // Strip NUL characters and whitespace from both ends
                                    int last = text.length() - 1;
                                    int first = 0;
                                    boolean startFound = false;
                                    // One loop trims both ends: it first advances first to a kept
                                    // character, then moves last back, so "\0 Song " yields
                                    // "Song".
                                    while (first <= last) {
                                        char ch = text.charAt(!startFound ? first : last);
                                        boolean strip = ch == '\0' || CharChecks.isWhitespace(ch);
                                        if (!startFound) {
                                            if (!strip) {
                                                startFound = true;
                                                continue;
                                            }
                                            first++;
                                            continue;
                                        }
                                        if (!strip) {
                                            break;
                                        }
                                        last--;
                                    }
                                    value = text.subSequence(first, last + 1).toString();
                                    // An empty trimmed value lets the search continue with later
                                    // data children.
                                    if (value.length() > 0) {
                                        break found;
                                    }
                                }
                                pos = next;
                            }
                        }
                        // Reached only when no child produced a value.
                        value = null;
                    }
                    // The first value for a tag wins, because putIfAbsent skips keys already
                    // present.
                    if (value != null && value.length() != 0) {
                        ((LinkedHashMap) metadata.tags).putIfAbsent(tag, value);
                    }
                }
            }
        }
    }
}
