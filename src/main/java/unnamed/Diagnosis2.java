/*
 * Immutable value holding the outcome of a diagnostic check: overall and search success, a song
 * count, the first result, URL and HTTP status, a URL preview and an error text. The constructor
 * fills in defaults from a bit mask. equals, hashCode and toString all cover the same eight
 * fields.
 */
package unnamed;

public final class Diagnosis2 {
    public final boolean ok;
    public final boolean searchOk;
    public final int songs;
    public final String firstResult;
    public final boolean urlOk;
    public final String urlPreview;
    public final boolean httpOk;
    public final String error;

    /**
     * Bits of mask replace arguments with defaults: 8 empties firstResult, 32 empties urlPreview,
     * 64 forces httpOk to false and 128 empties error. For mask 136, firstResult and error become
     * empty and the rest are kept.
     */
    public Diagnosis2(boolean ok, boolean searchOk, int songs, String firstResult, String urlPreview, boolean httpOk, String error, int mask) {
        firstResult = (mask & 8) != 0 ? "" : firstResult;
        urlPreview = (mask & 32) != 0 ? "" : urlPreview;
        // urlOk has no argument of its own: it is true unless mask bit 16 is set.
        boolean urlOk = (mask & 16) == 0;
        httpOk = (mask & 64) != 0 ? false : httpOk;
        error = (mask & 128) != 0 ? "" : error;
        this.ok = ok;
        this.searchOk = searchOk;
        this.songs = songs;
        this.firstResult = firstResult;
        this.urlOk = urlOk;
        this.urlPreview = urlPreview;
        this.httpOk = httpOk;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Diagnosis2) {
                Diagnosis2 diagnosis2 = (Diagnosis2) obj;
                return this.ok == diagnosis2.ok && this.searchOk == diagnosis2.searchOk && this.songs == diagnosis2.songs && this.firstResult.equals(diagnosis2.firstResult) && this.urlOk == diagnosis2.urlOk && this.urlPreview.equals(diagnosis2.urlPreview) && this.httpOk == diagnosis2.httpOk && this.error.equals(diagnosis2.error);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through the mix helpers with multiplier 31 and
        // adds error's hash last, so objects that are equal on all eight fields hash alike.
        int d = BoolHashMixer.mixBoolean(Boolean.hashCode(this.ok) * 31, 31, this.searchOk);
        return this.error.hashCode() + BoolHashMixer.mixBoolean(BoolHashMixer.mixString(BoolHashMixer.mixBoolean(BoolHashMixer.mixString(IntHashMixer.mixInt(this.songs, d, 31), 31, this.firstResult), 31, this.urlOk), 31, this.urlPreview), 31, this.httpOk);
    }

    @Override
    public final String toString() {
        // The text starts with Diagnosis( rather than the class name.
        return "Diagnosis(ok=" + this.ok + ", searchOk=" + this.searchOk + ", songs=" + this.songs + ", firstResult=" + this.firstResult + ", urlOk=" + this.urlOk + ", urlPreview=" + this.urlPreview + ", httpOk=" + this.httpOk + ", error=" + this.error + ")";
    }
}
