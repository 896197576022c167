/*
 * Searches an MP4 file for embedded lyrics by walking its atom tree directly through a
 * RandomAccessFile. findLyrics reads each 8-byte atom header between start and end and recurses
 * into the moov, udta, ilst and meta containers. Inside a lyrics atom it scans the child data
 * atoms for UTF-8 text. A malformed size or a short read stops the current level with null, and
 * the first non-empty text found is passed back up through the recursion.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Set;

public abstract class Mp4LyricsReader {
    /**
     * Only these four atom types are descended into; all other atoms are skipped as whole blocks.
     */
    public static final Set CONTAINER_ATOMS = ByteUtil.setOf(new String[]{"moov", "udta", "ilst", "meta"});

    // Walks the MP4 atoms between start and end, descending into container atoms up to depth 6,
    // and returns the first non-empty lyrics text found.
    public static String findLyrics(RandomAccessFile file, long start, long end, int depth) throws IOException {
        // Limits nesting to seven levels, 0 through 6, so malformed data cannot make the recursion
        // run without bound.
        if (depth > 6) {
            return null;
        }
        while (start + 8 <= end) {
            byte[] header = BinaryHelpers.readChunk(file, start, 8);
            if (header.length < 8) {
                return null;
            }
            // The mask reads the 32-bit size as unsigned, so sizes of 2^31 and above do not turn
            // negative.
            long size = BinaryHelpers.readBigEndianInt(0, header) & 4294967295L;
            Charset charset = StandardCharsets.ISO_8859_1;
            String type = BoolHashMixer.decode(charset, header, 4, 4, charset);
            // 16 covers the size, the type and the 64-bit size fields; it is reset to 8 when the
            // ordinary 32-bit size is used.
            long headerSize = 16;
            if (size == 1) {
                // A size of 1 means a 64-bit size follows the type.
                byte[] extendedSize = BinaryHelpers.readChunk(file, start + 8, 8);
                if (extendedSize.length < 8) {
                    return null;
                }
                size = BinaryHelpers.readBigEndianLong(0, extendedSize);
            } else {
                headerSize = 8;
            }
            // A size smaller than the header, including 0, ends the scan at this level with null
            // instead of looping on the same offset.
            if (size < headerSize) {
                return null;
            }
            // For an atom at offset 100 with size 24 and an 8-byte header, atomEnd is 124 and its
            // children start at 108.
            long atomEnd = size + start;
            if (atomEnd > end) {
                return null;
            }
            long childStart = start + headerSize;
            if (CONTAINER_ATOMS.contains(type)) {
                // A meta atom has 4 bytes of version and flags before its children, so those bytes
                // are skipped.
                String lyrics = findLyrics(file, childStart + (type.equals("meta") ? 4L : 0L), atomEnd, depth + 1);
                if (lyrics != null) {
                    return lyrics;
                }
            } else if (type.equals("©lyr") || type.equals("lyr ")) {
                String lyrics;
                while (true) {
                    // Each child must be at least 8 bytes and fit inside the lyrics atom;
                    // otherwise the loop gives up on this atom with null.
                    if (childStart + 8 <= atomEnd) {
                        byte[] childHeader = BinaryHelpers.readChunk(file, childStart, 8);
                        if (childHeader.length >= 8) {
                            int childSize = BinaryHelpers.readBigEndianInt(0, childHeader);
                            Charset charset2 = StandardCharsets.ISO_8859_1;
                            String childType = BoolHashMixer.decode(charset2, childHeader, 4, 4, charset2);
                            if (childSize >= 8 && childSize <= atomEnd - childStart) {
                                if (childType.equals("data") && childSize >= 16) {
                                    // The text follows the 8-byte header and 8 bytes of type and locale.
                                    byte[] payload = BinaryHelpers.readChunk(file, childStart + 16, childSize - 16);
                                    Charset charset3 = StandardCharsets.UTF_8;
                                    // Trailing NUL padding is removed first, then the surrounding
                                    // whitespace; a data atom that is empty after trimming is
                                    // skipped and the next child is tried.
                                    lyrics = StringUtils.trim(StringUtils.trimEnd(new String(payload, charset3), (char) 0)).toString();
                                    if (lyrics.length() > 0) {
                                        break;
                                    }
                                }
                                childStart += childSize;
                                continue;
                            }
                        }
                    }
                    lyrics = null;
                    break;
                }
                if (lyrics != null) {
                    return lyrics;
                }
            }
            // Moves on to the next sibling, including after a container or lyrics atom returned
            // null.
            start = atomEnd;
        }
        return null;
    }
}
