/*
 * Immutable width and height pair in which -1 marks an unknown dimension; UNSPECIFIED has both set
 * to -1.
 */
package unnamed;

public final class VideoSize {
    public static final VideoSize UNSPECIFIED = new VideoSize(-1, -1);
    public final int width;
    public final int height;

    static {
        new VideoSize(0, 0);
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public VideoSize(int width, int height) {
        // Each dimension must be -1 or non-negative, so a size of -2 by 5 fails the check while 0
        // by 0 passes.
        Checks.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSize)) {
            return false;
        }
        VideoSize videoSize = (VideoSize) obj;
        return this.width == videoSize.width && this.height == videoSize.height;
    }

    public final int hashCode() {
        int w = this.width;
        // The halves of the width are swapped before the XOR, so 1x0 hashes to 65536 and 0x1
        // hashes to 1, and the two do not collide.
        return this.height ^ ((w >>> 16) | (w << 16));
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
