package unnamed;

import android.content.SharedPreferences;

import java.util.List;

/**
 * The local-scan settings: which sources a scan reads ("use_media_store", "use_saf_scan") and the
 * SAF folders picked for it ("music_folder_uris"). The three fields are one preferences file.
 */
public final class FolderStore {
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPrefs;

    public FolderStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.prefs = preferences;
        this.sharedPrefs = preferences;
    }

    public final List loadFolders() {
        return UriListCodec.decode(this.preferences.getString("music_folder_uris", null));
    }

    public final List getFolderUris() {
        return loadFolders();
    }
}
