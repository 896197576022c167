// Stand-in, written for this program, for the Compose library class that R8 named h42 in this build: painterResource(id); and IntRect.toAndroidRect().
package unnamed;

import android.graphics.Rect;

public final class h42 {
    private h42() {
    }

    public static bb3 z(int id, ComposerImpl composer, int changed) {
        return new bb3(PainterResources.painterResource(id, composer, changed));
    }

    /** IntRect.toAndroidRect() */
    public static Rect J(ur1 rect) {
        return new Rect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
