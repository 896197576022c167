// Stand-in, written for this program, for the media3 class that R8 named di1 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: MotionPhotoDescription.
package unnamed;

import java.util.List;

public final class di1 {
    public final List items;
    public final long photoPresentationTimestampUs;

    public di1(java.util.Collection items, long photoPresentationTimestampUs) {
        this.items = new java.util.ArrayList(items);
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
    }
}
