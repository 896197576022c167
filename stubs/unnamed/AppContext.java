// Stand-in for Compose UI's Density, written for this program under the name the first commit uses;
// it declares only what the callers need: the density and toDp.
package unnamed;

public interface AppContext {
    /** Pixels per dp; the stand-in takes the display's. */
    default float getDensity() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** Float.toDp(): pixels to dp. */
    default float toDp(float px) {
        return px / getDensity();
    }
}
