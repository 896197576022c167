// Stand-in, written for this program, for the media3 class that R8 named yo2 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: MotionPhotoDescription.ContainerItem.
package unnamed;

public final class yo2 {
    public final String mime;
    public final long length;
    public final long padding;

    public yo2(String mime, long length, long padding) {
        this.mime = mime;
        this.length = length;
        this.padding = padding;
    }
}
