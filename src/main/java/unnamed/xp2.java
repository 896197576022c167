package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/** MP4 part of the embedded-lyrics reader (MediaUtils2.readMediaTitle): Mp4LyricsReader's walk. */
public final class xp2 {
    private xp2() {
    }

    public static String a(RandomAccessFile file, long start, long end, int depth) throws IOException {
        return Mp4LyricsReader.findLyrics(file, start, end, depth);
    }
}
