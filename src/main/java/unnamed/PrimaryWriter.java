package unnamed;

/** Byte-range and image-scale helpers that BinaryHelpers calls. */
public final class PrimaryWriter {
    private PrimaryWriter() {
    }

    /** Throws ArrayIndexOutOfBoundsException unless offset..offset+byteCount lies within size (okio's rule). */
    public static void checkBounds(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * The uniform scale that fits a source size inside a destination size, both packed as two
     * floats (width in the high 32 bits, height in the low 32 bits).
     */
    public static float scaleFactor(long srcSize, long dstSize) {
        float widthScale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float heightScale = Float.intBitsToFloat((int) dstSize) / Float.intBitsToFloat((int) srcSize);
        return Math.min(widthScale, heightScale);
    }

    /** A packed value returned as an Object, unboxed. */
    public static long asLong(Object value) {
        return ((Number) value).longValue();
    }
}
