/*
 * Holds two caller-given files, primary and secondary, plus one shared US-locale formatter that
 * produces yyyyMMdd_HHmmss stamps for file names.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimestampedFiles {

    public static final SimpleDateFormat FILE_NAME_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

    public final File primaryFile;

    public final File secondaryFile;

    public TimestampedFiles(File folder, File tmp) {
        this.primaryFile = folder;
        this.secondaryFile = tmp;
    }
}
