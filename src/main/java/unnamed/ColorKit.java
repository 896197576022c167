package unnamed;

/** The colour helpers of MediaUtils2 under the name some composables call them by. */
public final class ColorKit {
    private ColorKit() {
    }

    public static long toShiftedLong(long color) {
        return MediaUtils2.toShiftedLong(color);
    }

    public static Modifier withShadow(Modifier modifier, long color, Shape shape) {
        return MediaUtils2.withShadow(modifier, color, shape);
    }
}
