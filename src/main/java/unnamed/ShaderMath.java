package unnamed;

/**
 * The shader functions of the animated background (BitmapRenderer), evaluated per pixel on the CPU.
 */
public final class ShaderMath {
    private ShaderMath() {
    }

    /** Pseudo-random value in [0, 1) for a lattice point: fract(sin(dot(p, (12.9898, 78.233))) * 43758.5453). */
    public static float hash(float x, float y) {
        float value = (float) Math.sin(x * 12.9898F + y * 78.233F) * 43758.5453F;
        return value - (float) Math.floor(value);
    }

    /** Hermite step between the edges; see MediaUtils2.smoothstep. */
    public static float smoothstep(float edge0, float edge1, float value) {
        return MediaUtils2.smoothstep(edge0, edge1, value);
    }

    /** A colour channel in [0, 1] as a byte value 0 to 255; values outside are clamped. */
    public static int toChannel(float value) {
        float clamped = value < 0.0F ? 0.0F : Math.min(value, 1.0F);
        return (int) (clamped * 255.0F + 0.5F);
    }
}
