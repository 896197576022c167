package unnamed;

import java.util.Map;

/** Lower-case tag names with their values, and the duration in milliseconds. */
public final class VorbisComments {
    public final Map comments;
    public final long duration;

    public VorbisComments(Map comments, long duration) {
        this.comments = comments;
        this.duration = duration;
    }
}
