/*
 * Holds a database handle and turns a remote entry into a key string: the entry path after
 * AudioFileUtils.stripPathPrefix, a slash, then the entry name with its extension stripped.
 */
package unnamed;

import com.cybenor.music.kt.data.db.CybeNorDatabase;

import java.util.Set;

public final class DatabaseWrapper {
    public final CybeNorDatabase database;

    public DatabaseWrapper(CybeNorDatabase cybeNorDatabase) {
        // Throws NullPointerException for a null database before the field is set.
        cybeNorDatabase.getClass();
        this.database = cybeNorDatabase;
    }

    public static String buildPath(RemoteEntry smbEntry) {
        Set extensions = FileExtensions.LYRIC_EXTENSIONS;
        Set audioExtensions = AudioFileUtils.AUDIO_EXTENSIONS;
        String str = AudioFileUtils.stripPathPrefix(smbEntry.path);
        String str2 = smbEntry.name;
        str2.getClass();
        return IntHashMixer.concat(str, "/", AudioFileUtils.stripExtension(str2));
    }
}
