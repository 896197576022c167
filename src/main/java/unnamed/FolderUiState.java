/*
 * A six-field state value for the local-scan settings screen. The constructor rejects a null
 * folder list. Copy builds a new state from a bitmask that says which fields to keep. Equals,
 * hashCode and toString all cover the same six fields in declaration order.
 */
package unnamed;

import java.util.List;

/**
 * What the local-scan settings show: which scan sources are on, the picked SAF folders, whether a
 * scan runs, its last message, and whether the last picked folder was already stored.
 */
public final class FolderUiState {
    public final boolean mediaStoreEnabled;
    public final boolean safScanEnabled;
    public final List folders;
    public final boolean scanning;
    public final String message;
    public final boolean duplicateFolder;

    public FolderUiState(boolean mediaStoreEnabled, boolean safScanEnabled, List folders, boolean scanning, String message, boolean duplicateFolder) {
        // Throws NullPointerException on a null list, which lets equals call folders.equals with
        // no null check; message is the only field that may be null.
        folders.getClass();
        this.mediaStoreEnabled = mediaStoreEnabled;
        this.safScanEnabled = safScanEnabled;
        this.folders = folders;
        this.scanning = scanning;
        this.message = message;
        this.duplicateFolder = duplicateFolder;
    }

    /**
     * Each set flag bit keeps the old field instead of the argument: 1 mediaStoreEnabled, 2
     * safScanEnabled, 4 folders, 8 scanning, 0x10 message, 0x20 duplicateFolder.
     */
    public static FolderUiState copy(FolderUiState state, boolean mediaStoreEnabled, boolean safScanEnabled, List folders, boolean scanning, String message, boolean duplicateFolder, int flags) {
        // Example: flags 0x3D sets bits 1, 4, 8, 0x10 and 0x20 but not 2, so only safScanEnabled
        // takes the argument. If bit 4 is clear, a null folders argument fails in the constructor.
        return new FolderUiState((flags & 1) != 0 ? state.mediaStoreEnabled : mediaStoreEnabled,
                (flags & 2) != 0 ? state.safScanEnabled : safScanEnabled,
                (flags & 4) != 0 ? state.folders : folders,
                (flags & 8) != 0 ? state.scanning : scanning,
                (flags & 0x10) != 0 ? state.message : message,
                (flags & 0x20) != 0 ? state.duplicateFolder : duplicateFolder);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FolderUiState)) return false;
        FolderUiState s = (FolderUiState) other;
        // Folders are compared by list equality, so equal elements in the same order match;
        // message goes through Objects.equals because it may be null.
        return this.mediaStoreEnabled == s.mediaStoreEnabled && this.safScanEnabled == s.safScanEnabled
                && this.folders.equals(s.folders) && this.scanning == s.scanning
                && java.util.Objects.equals(this.message, s.message) && this.duplicateFolder == s.duplicateFolder;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, so equal states hash alike.
        int h = BoolHashMixer.mixBoolean(Boolean.hashCode(this.mediaStoreEnabled) * 31, 31, this.safScanEnabled);
        h = BoolHashMixer.mixBoolean(CollectionHashMixer.mix(h, 31, this.folders), 31, this.scanning);
        // A null message adds 0 before the multiply by 31.
        h = (h + (this.message == null ? 0 : this.message.hashCode())) * 31;
        return Boolean.hashCode(this.duplicateFolder) + h;
    }

    @Override
    public final String toString() {
        return "FolderUiState(mediaStoreEnabled=" + mediaStoreEnabled + ", safScanEnabled=" + safScanEnabled + ", folders=" + folders
                + ", scanning=" + scanning + ", message=" + message + ", duplicateFolder=" + duplicateFolder + ")";
    }
}
