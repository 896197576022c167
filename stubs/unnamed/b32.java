// Stand-in, written for this program, for the Compose library class that R8 named b32 in this build: Kotlin lerp(start, stop, fraction) on floats.
package unnamed;

public final class b32 {
    private b32() {
    }

    public static float t(float start, float stop, float fraction) {
        return (1.0F - fraction) * start + fraction * stop;
    }
}
