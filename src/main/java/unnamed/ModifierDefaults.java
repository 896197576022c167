/*
 * Modifier helpers that append fill, padding and intrinsic-size elements to a chain through then.
 * Fill calls with a fraction of 1.0 and the intrinsic helpers hand back static instances built at
 * class load instead of allocating. Padding helpers build a fresh SizeModifier from per-side
 * values. The mask-taking variants first replace each side whose bit is set with NaN.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModifierDefaults {

    /**
     * These full-fraction instances are returned by fillWidthFraction and fillSize when asked for
     * exactly 1.0.
     */
    public static final FillModifier fillWidth = new FillModifier(Direction.Horizontal, 1.0F);
    public static final FillModifier fillHeight = new FillModifier(Direction.Vertical, 1.0F);
    public static final FillModifier fillSize = new FillModifier(Direction.Both, 1.0F);
    // The same instances under the names other callers use.
    public static final FillModifier FILL_MAX_SIZE = fillSize;
    public static final FillModifier FILL_MAX_HEIGHT = fillHeight;
    public static final FillModifier fillMaxSize = fillSize;
    public static final FillModifier fillMaxHeight = fillHeight;

    public static final AlignmentModifier intrinsicWidthMin;
    public static final AlignmentModifier intrinsicWidthMax;
    public static final AlignmentModifier intrinsicHeightMin;
    public static final AlignmentModifier intrinsicHeightMax;
    public static final AlignmentModifier intrinsicSizeMin;
    public static final AlignmentModifier intrinsicSizeMax;

    static {
        // Each intrinsic modifier pairs a direction with its IconResources value. The value is
        // used inside the AlignmentCallback and again as the modifier's own argument, and the byte
        // tag is shared per direction.
        Direction direction = Direction.Horizontal;
        AlignmentCallback callback = new AlignmentCallback(IconResources.horizontalMin, (byte) 12);
        intrinsicWidthMin = new AlignmentModifier(direction, callback, IconResources.horizontalMin);

        direction = Direction.Horizontal;
        callback = new AlignmentCallback(IconResources.horizontalMax, (byte) 12);
        intrinsicWidthMax = new AlignmentModifier(direction, callback, IconResources.horizontalMax);

        direction = Direction.Vertical;
        callback = new AlignmentCallback(IconResources.verticalMin, (byte) 13);
        intrinsicHeightMin = new AlignmentModifier(direction, callback, IconResources.verticalMin);

        direction = Direction.Vertical;
        callback = new AlignmentCallback(IconResources.verticalMax, (byte) 13);
        intrinsicHeightMax = new AlignmentModifier(direction, callback, IconResources.verticalMax);

        direction = Direction.Both;
        callback = new AlignmentCallback(IconResources.bothMin, (byte) 14);
        intrinsicSizeMin = new AlignmentModifier(direction, callback, IconResources.bothMin);

        direction = Direction.Both;
        callback = new AlignmentCallback(IconResources.bothMax, (byte) 14);
        intrinsicSizeMax = new AlignmentModifier(direction, callback, IconResources.bothMax);
    }

    /**
     * Appends a new DefaultSizeElement on each call.
     */
    public static Modifier applyDefaultSize(Modifier self) {
        return self.then(new DefaultSizeElement());
    }

    public static Modifier fillMaxSize(Modifier self) {
        return self.then(fillSize);
    }

    /**
     * Any fraction other than exactly 1.0 allocates a new horizontal FillModifier, so 0.5 builds
     * one carrying 0.5.
     */
    public static Modifier fillWidthFraction(Modifier self, float fraction) {
        return self.then(
                fraction == 1.0F
                        ? fillWidth
                        : new FillModifier(Direction.Horizontal, fraction)
        );
    }

    /** fillMaxSize with a fraction; 1.0F reuses the shared instance. */
    public static Modifier fillSize(Modifier self, float fraction) {
        return self.then(fraction == 1.0F ? fillSize : new FillModifier(Direction.Both, fraction));
    }

    /**
     * Delegates with 1.0, so it always appends the shared fillWidth.
     */
    public static Modifier fillMaxWidth(Modifier self) {
        return fillWidthFraction(self, 1.0F);
    }

    /**
     * Puts vertical on the second and fourth sides and 0 on the first and third.
     */
    public static Modifier paddingVertical(Modifier self, float vertical) {
        return self.then(
                new SizeModifier(
                        0.0F,
                        vertical,
                        0.0F,
                        vertical,
                        5
                )
        );
    }

    /**
     * Sets only top and bottom, with start and end at 0.
     */
    public static Modifier paddingTopBottom(Modifier self, float top, float bottom) {
        return self.then(
                new SizeModifier(
                        0.0F,
                        top,
                        0.0F,
                        bottom,
                        5
                )
        );
    }

    /**
     * Applies the same value to all four sides. Unlike paddingVertical, it uses the constructor
     * that takes a boolean flag.
     */
    public static Modifier padding(Modifier self, float all) {
        return self.then(
                new SizeModifier(
                        all,
                        all,
                        all,
                        all,
                        true
                )
        );
    }

    public static Modifier paddingSymmetric(Modifier self, float horizontal, float vertical) {
        return self.then(
                new SizeModifier(
                        horizontal,
                        vertical,
                        horizontal,
                        vertical,
                        true
                )
        );
    }

    public static Modifier paddingExact(Modifier self,
                                        float start,
                                        float top,
                                        float end,
                                        float bottom) {
        return self.then(
                new SizeModifier(
                        start,
                        top,
                        end,
                        bottom,
                        true
                )
        );
    }

    public static Modifier paddingHorizontal(Modifier self,
                                             float padding) {
        return self.then(
                new SizeModifier(
                        padding,
                        0.0f,
                        padding,
                        0.0f,
                        10
                )
        );
    }

    /**
     * mask acts like default arguments: bits 2, 4 and 8 replace b, c and d with NaN, and a is
     * never replaced. Mask 6 gives (a, NaN, NaN, d).
     */
    public static Modifier paddingFromEdges(Modifier modifier, float a, float b, float c, float d, int mask) {
        if ((mask & 2) != 0) {
            b = Float.NaN;
        }

        if ((mask & 4) != 0) {
            c = Float.NaN;
        }

        if ((mask & 8) != 0) {
            d = Float.NaN;
        }

        SizeModifier size = new SizeModifier(a, b, c, d, false);
        return modifier.then(size);
    }

    /**
     * Returns a standalone element instead of appending to a chain. Start is NaN, end is
     * horizontal, and top and bottom are 0.
     */
    public static Modifier horizontalPaddingModifier(
            float horizontal) {
        return new SizeModifier(Float.NaN, 0.0f, horizontal, 0.0f, 10);
    }

    /**
     * Bits 1 and 2 replace a and b with NaN before delegating, so mask 3 yields NaN for both.
     */
    public static Modifier paddingTopBottomDefault(Modifier modifier, float a, float b, int mask) {
        if ((mask & 1) != 0) {
            a = Float.NaN;
        }

        if ((mask & 2) != 0) {
            b = Float.NaN;
        }

        return paddingTopBottom(modifier, a, b);
    }

    /**
     * Returns the cached instance that matches horizontalMin. A new AlignmentModifier is built
     * only when neither comparison holds.
     */
    public static Modifier widthIntrinsicSize(Modifier modifier) {
        Modifier r;
        if (Intrinsics.areEqual(IconResources.horizontalMin, IconResources.horizontalMin)) {
            r = intrinsicWidthMin;
        } else if (Intrinsics.areEqual(IconResources.horizontalMin, IconResources.horizontalMax)) {
            r = intrinsicWidthMax;
        } else {
            AlignmentCallback callback = new AlignmentCallback(IconResources.horizontalMin, (byte) 12);
            Direction direction = Direction.Horizontal;

            r = new AlignmentModifier(direction, callback, IconResources.horizontalMin);

        }

        return modifier.then(r);
    }

    /**
     * Like widthIntrinsicSize, but for bothMin and the both-direction cache.
     */
    public static Modifier sizeIntrinsic(Modifier modifier) {
        Modifier r;
        if (IconResources.bothMin.equals(IconResources.bothMin)) {
            r = intrinsicSizeMin;
        } else if (IconResources.bothMin.equals(IconResources.bothMax)) {
            r = intrinsicSizeMax;
        } else {
            AlignmentCallback callback = new AlignmentCallback(IconResources.bothMin, (byte) 14);
            Direction direction = Direction.Both;
            r = new AlignmentModifier(direction, callback, IconResources.bothMin);
        }
        return modifier.then(r);
    }

    /**
     * Like widthIntrinsicSize, but for verticalMin and the vertical cache.
     */
    public static Modifier heightIntrinsicSize(Modifier modifier) {
        Modifier r;
        if (Intrinsics.areEqual(IconResources.verticalMin, IconResources.verticalMin)) {
            r = intrinsicHeightMin;
        } else if (Intrinsics.areEqual(IconResources.verticalMin, IconResources.verticalMax)) {
            r = intrinsicHeightMax;
        } else {
            AlignmentCallback callback = new AlignmentCallback(IconResources.verticalMin, (byte) 13);
            Direction direction = Direction.Vertical;
            r = new AlignmentModifier(direction, callback, IconResources.verticalMin);
        }
        return modifier.then(r);
    }
}
