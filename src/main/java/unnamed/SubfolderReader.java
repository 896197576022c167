package unnamed;

import java.io.File;

/**
 * Reads, in each subfolder of a directory, the text of the file of a given name (ActionDispatcher
 * case 25 lists them).
 */
public final class SubfolderReader {
    /** The directory whose subfolders are read. */
    public final File a;
    /** The name of the file read in each subfolder. */
    public final String b;

    public SubfolderReader(File directory, String fileName) {
        this.a = directory;
        this.b = fileName;
    }
}
