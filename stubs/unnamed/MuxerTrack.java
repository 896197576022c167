// Stand-in for media3 muxer's track record: the track and its format.
package unnamed;

import androidx.media3.common.Format;

public final class MuxerTrack {
    public final Track track;

    public MuxerTrack(Format format) {
        this.track = new Track(format);
    }

    public static final class Track {
        public final Format format;

        public Track(Format format) {
            this.format = format;
        }
    }
}
