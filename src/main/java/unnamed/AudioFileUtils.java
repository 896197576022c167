/*
 * Static, stateless helpers that test and trim paths by their last '/' segment and extension,
 * split a file name into artist and title at the first usable separator, and tidy artist names and
 * name lists. AUDIO_EXTENSIONS is the one shared table, and only isAudioFile reads it.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Helpers for audio file names, artist names and artist/title splitting. */
public abstract class AudioFileUtils {

    public static final Set<String> AUDIO_EXTENSIONS = ArraysKt.toSet(new String[]{
            "mp3", "flac", "ogg", "oga", "opus",
            "m4a", "mp4", "aac", "wma", "wav",
            "aiff", "aifc", "ape", "wv", "tta",
            "mka", "dsf", "dff", "mid", "midi",
            "rmi", "spx", "amr", "3gp",
            "mkv", "webm"
    });

    public static boolean isAudioFile(String path) {
        int lastSlash = path.lastIndexOf('/');
        if (lastSlash >= 0) {
            path = path.substring(lastSlash + 1);
        }

        int lastDot = path.lastIndexOf('.');
        // A dot at index 0, as in ".mp3", or a dot at the end means there is no extension, so the
        // result is false.
        if (lastDot <= 0 || lastDot == path.length() - 1) {
            return false;
        } else {
            // Lowercasing with Locale.ROOT matches the lowercase table whatever the device locale
            // is, so "Music/Song.FLAC" gives "flac" and true.
            String extension = path.substring(lastDot + 1).toLowerCase(Locale.ROOT);
            return AUDIO_EXTENSIONS.contains(extension);
        }
    }

    public static String stripExtension(String path) {
        int lastSlash = path.lastIndexOf('/');
        if (lastSlash >= 0) {
            path = path.substring(lastSlash + 1);
        }

        int lastDot = path.lastIndexOf('.');
        // The directory is dropped too: "a/b.c.mp3" gives "b.c", and ".hidden" stays whole.
        return lastDot > 0 ? path.substring(0, lastDot) : path;
    }

    public static String stripPathPrefix(String path) {
        // Returns the parent directory: "a/b/c/" trims to "a/b/c" and gives "a/b", while a path
        // without '/' gives "".
        return StringsKt.substringBeforeLast(StringsKt.trimEnd(path, '/'), '/', "");
    }

    public static Pair splitArtistTitle(String filename) {
        String[] separators = new String[]{" - ", " \u2013 ", " \u2014 ", "\uff0d", "\u2014"};

        for (String sep : (List<String>) ArraysKt.asList(separators)) {
            int index = filename.indexOf(sep);
            // Only the first occurrence of each separator counts, and index 0 is skipped. A failed
            // check moves on to the next separator, so "Foo - Bar - Baz" gives ("Foo", "Bar -
            // Baz"). If no separator passes, for example because the artist is over 40 characters,
            // the result is null.
            if (index > 0) {
                String artist = StringsKt.trim((CharSequence) filename.substring(0, index)).toString();
                String title = StringsKt.trim((CharSequence) filename.substring(index + sep.length())).toString();
                if (artist.length() != 0 && title.length() != 0 && artist.length() <= 40) {
                    return new Pair(artist, title);
                }
            }
        }

        return null;
    }

    public static String normalizeArtist(String artist) {
        String normalized = artist != null ? StringsKt.trim((CharSequence) artist).toString() : null;
        // Null, blank, or "<unknown>" in any letter case map to one fixed fallback string; any
        // other input comes back trimmed.
        return normalized == null || normalized.length() <= 0 || normalized.equalsIgnoreCase("<unknown>")
                ? "\u672a\u77e5\u827a\u672f\u5bb6"
                : normalized;
    }

    /** Trims the names, drops empty and repeated ones and joins the rest with '|'. */
    public static String joinNames(ArrayList<String> names) {
        ArrayList<String> trimmed = new ArrayList<>(names.size());
        int size = names.size();
        for (int i = 0; i < size; i++) {
            trimmed.add(StringsKt.trim((CharSequence) names.get(i)).toString());
        }

        ArrayList<String> nonEmpty = new ArrayList<>();
        int trimmedSize = trimmed.size();
        for (int i = 0; i < trimmedSize; i++) {
            String name = trimmed.get(i);
            if (name.length() > 0) {
                nonEmpty.add(name);
            }
        }

        // distinct keeps first occurrences in their order and is case-sensitive, and limit -1
        // means no truncation, so [" A", "B", "", "A "] gives "A|B".
        return CollectionsKt.joinToString(CollectionsKt.distinct(nonEmpty), "|", "", "", -1, "...", null);
    }
}
