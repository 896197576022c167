// Stand-in for Jetpack Compose UI's ImageBitmap over an Android Bitmap (asImageBitmap), written for
// this program under the name MultiTaskFunction uses.
package unnamed;

import android.graphics.Bitmap;

public final class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
