// Stand-in for kotlin-stdlib's Android SDK probe (kotlin.internal's apiVersion check), written for this
// program under the name RandomSource uses: the SDK level the program runs on.
package unnamed;

public final class PlatformVersion {
    public static final Integer sdkInt = android.os.Build.VERSION.SDK_INT;

    private PlatformVersion() {
    }
}
