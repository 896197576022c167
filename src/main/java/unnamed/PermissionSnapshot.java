/*
 * Holds four permission flags as an immutable value with field-wise equality, hashing and a
 * readable string.
 */
package unnamed;

public final class PermissionSnapshot {
    public final boolean audio;
    public final boolean manageStorage;
    public final boolean overlay;
    public final boolean notification;

    public PermissionSnapshot(boolean audio, boolean manageStorage, boolean overlay, boolean notification) {
        this.audio = audio;
        this.manageStorage = manageStorage;
        this.overlay = overlay;
        this.notification = notification;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits. Otherwise the flags are compared in declaration order, stopping
        // at the first difference.
        if (this == other) {
            return true;
        } else if (!(other instanceof PermissionSnapshot)) {
            return false;
        } else {
            PermissionSnapshot snapshot = (PermissionSnapshot) other;
            if (this.audio != snapshot.audio) {
                return false;
            } else if (this.manageStorage != snapshot.manageStorage) {
                return false;
            } else if (this.overlay != snapshot.overlay) {
                return false;
            } else {
                return this.notification == snapshot.notification;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts from audio's hash times 31 and folds in manageStorage and overlay through
        // BoolHashMixer with multiplier 31. The notification hash is added last.
        int hash = Boolean.hashCode(this.audio);
        int result = BoolHashMixer.mix(hash * 31, 31, this.manageStorage);
        result = BoolHashMixer.mix(result, 31, this.overlay);
        return result + Boolean.hashCode(this.notification);
    }

    @Override
    public String toString() {
        return "PermissionSnapshot(audio=" + this.audio + ", manageStorage=" + this.manageStorage + ", overlay=" + this.overlay + ", notification=" + this.notification + ")";
    }
}
