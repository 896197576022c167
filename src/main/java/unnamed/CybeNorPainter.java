/*
 * Paints one of two circular badge visuals, chosen by kind, when invoked with a draw scope as
 * receiver. Kind 0 returns a content-draw result. Its ClawDrawer receives the supplier, the dark
 * flag, a circle outline whose radius is half the width, and a tinted colour. Kind 1 draws these
 * layers in order: a rounded square with a diagonal gradient, a radial-gradient core, two thin
 * rings, a gradient disc with an outline, two text labels measured by the LabelMeasurer, and a
 * centre dot with a ring. Tones are blended from color toward the dark tone when isDark is set and
 * toward the light tone otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * A single class serves two draw callbacks. kind 0 expects a Function0 target and a
 * draw-with-content receiver; kind 1 expects a LabelMeasurer target and a draw-behind receiver.
 */
public final class CybeNorPainter implements Function1 {

    // 0: content draw hook, 1: dial background
    public final byte kind;
    /**
     * Base colour from which every blended tone in both branches derives.
     */
    public final long color;
    public final Object target;
    public final boolean isDark;

    public CybeNorPainter(long color, Function0 target, boolean isDark) {
        super();
        this.kind = 0;
        this.color = color;
        this.target = target;
        this.isDark = isDark;
    }

    @Override
    public Object invoke(Object receiver) {
        byte kind = this.kind;
        Object target = this.target;
        long color = this.color;

        switch (kind) {
            case 0: {

                Function0 supplier = (Function0) target;
                CacheScope $this$drawWithContent = (CacheScope) receiver;
                // The radius is half the width, read from the high 32 bits of the packed size.
                ShapeOutline center = ShapeFactory.circle($this$drawWithContent,
                        Float.intBitsToFloat(
                                (int) ($this$drawWithContent.params.getSize() >> 32)) / 2.0F
                );

                ColorTint style = new ColorTint(color, 5);

                return $this$drawWithContent.onDrawWithContent(
                        new ClawDrawer(
                                supplier,
                                this.isDark,
                                center,
                                style,
                                (byte) 0
                        )
                );


            }
            default: {

                LabelMeasurer label = (LabelMeasurer) target;
                ColorPainter scope = (ColorPainter) receiver;
                ColorPainter $this$drawBehind = scope;


                // All geometry scales from the shorter side and sits in the top-left min by min
                // square. A 300 by 200 canvas gives min 200 and a centre of (100,100).
                float minDimensionPx = SizeMath.minDimension($this$drawBehind.getSize());

                long mainStart = this.isDark ? JsonCodec.blend(color, 0.8f, ColorAlpha.DARK_TONE) : JsonCodec.blend(color, 0.88f, ColorAlpha.LIGHT_TONE);
                long mainEnd = this.isDark ? JsonCodec.blend(color, 0.9f, ColorAlpha.DARK_TONE) : JsonCodec.blend(color, 0.78f, ColorAlpha.LIGHT_TONE);

                List mainColors = CommonUtils.asListOrEmpty(
                        new ColorAlpha[]{
                                new ColorAlpha(mainStart),
                                new ColorAlpha(mainEnd)
                        }
                );

                // The gradient runs diagonally from (0,0) to (min,min). Packed positions put x in
                // the high 32 bits and y in the low.
                LinearShader shader = new LinearShader(mainColors,
                        null,
                        0L,
                        (long) Float.floatToRawIntBits(minDimensionPx) << 32 |
                                Float.floatToRawIntBits(minDimensionPx) & 4294967295L);

                // The corner radius is 12% of the side: 24 px for a side of 200.
                float width = minDimensionPx * 0.12f;
                float totalWidthF = minDimensionPx;

                long fillSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 4294967295L;
                long totalSize = (long) Float.floatToRawIntBits(totalWidthF) << 32 | Float.floatToRawIntBits(totalWidthF) & 4294967295L;

                ColorPainter.drawRoundRect($this$drawBehind, shader,
                        0L, totalSize, fillSize,
                        null, 242);

                // coreWidth is the centre coordinate on both axes and corePx is the core radius:
                // 100 and 66 for a side of 200.
                float coreWidth = minDimensionPx / 2.0f;
                float corePx = minDimensionPx * 0.33f;

                long coreStart = this.isDark ? JsonCodec.blend(color, 0.68f, ColorAlpha.DARK_TONE) : JsonCodec.blend(color, 0.52f, ColorAlpha.LIGHT_TONE);
                long coreEnd = this.isDark ? JsonCodec.blend(color, 0.84f, ColorAlpha.DARK_TONE) : JsonCodec.blend(color, 0.66f, ColorAlpha.LIGHT_TONE);
                List coreColors = CommonUtils.asListOrEmpty(
                        new ColorAlpha[]{
                                new ColorAlpha(coreStart),
                                new ColorAlpha(coreEnd)
                        }
                );

                long corePos = (long) Float.floatToRawIntBits(coreWidth) << 32 | Float.floatToRawIntBits(coreWidth) & 4294967295L;
                RadialShader coreShader = new RadialShader(coreColors, corePos, corePx);

                long coreCenter = (long) Float.floatToRawIntBits(coreWidth) << 32 | Float.floatToRawIntBits(coreWidth) & 4294967295L;
                $this$drawBehind.drawGradientCircle(coreShader,
                        corePx,
                        coreCenter
                );

                long glowBase = this.isDark ? ColorAlpha.withAlpha(ColorAlpha.LIGHT_TONE, 0.1f) : ColorAlpha.withAlpha(ColorAlpha.DARK_TONE, 0.08f);
                // Stroke is 0.2% of the side with a 1 px floor, and top keeps this width for the
                // final ring too.
                float arcWidth = minDimensionPx * 0.002f;
                if (arcWidth < 1.0f) {
                    arcWidth = 1.0f;
                }
                float top = arcWidth;

                // The two faint rings sit at 86% and 70% of the core radius: 56.76 and 46.2 px for
                // a side of 200.
                float[] ringScales = new float[]{0.86f, 0.7f};
                int index = 0;

                for (int count = ringScales.length; index < count; ++index) {
                    float step = ringScales[index];

                    FloatState style = new FloatState(top, 0.0F, 0, 0, 30);

                    long insetAmount = (long) Float.floatToRawIntBits(coreWidth) << 32 | Float.floatToRawIntBits(coreWidth) & 4294967295L;

                    ColorPainter.drawCircle($this$drawBehind, glowBase,
                            step * corePx, insetAmount, style, 104);
                }

                // The inner disc radius is 62% of the core radius, about 40.9 px for a side of
                // 200.
                float step = corePx * 0.62f;

                long ringInner = this.isDark ? JsonCodec.blend(color, 0.18f, ColorAlpha.LIGHT_TONE) : JsonCodec.blend(color, 0.28f, ColorAlpha.LIGHT_TONE);
                long ringOuter = this.isDark ? JsonCodec.blend(color, 0.28f, ColorAlpha.DARK_TONE) : JsonCodec.blend(color, 0.08f, ColorAlpha.DARK_TONE);
                List ringColors = CommonUtils.asListOrEmpty(
                        new ColorAlpha[]{
                                new ColorAlpha(ringInner),
                                new ColorAlpha(ringOuter)
                        }
                );

                // These are the edges of the disc's bounding square on each axis. The gradient
                // spans them, and both labels start at startRadius horizontally.
                float startRadius = coreWidth - step;
                float endRadius = coreWidth + step;

                $this$drawBehind.drawGradientCircle(IconResources.gradient(ringColors, startRadius, endRadius, 8),
                        step,
                        (long) Float.floatToRawIntBits(coreWidth) << 32 | Float.floatToRawIntBits(coreWidth) & 4294967295L
                );

                long ringBase = ColorAlpha.withAlpha(ColorAlpha.LIGHT_TONE, 0.25f);

                // The outline stroke is 0.3% of the side with a 1 px floor.
                float ringStroke = minDimensionPx * 0.003f;
                if (ringStroke < 1.0f) {
                    ringStroke = 1.0f;
                }

                FloatState ringStyle = new FloatState(ringStroke, 0.0F, 0, 0, 30);

                long coreCenterAgain = (long) Float.floatToRawIntBits(coreWidth) << 32 | Float.floatToRawIntBits(coreWidth) & 4294967295L;

                ColorPainter.drawCircle($this$drawBehind,
                        ringBase,
                        step,
                        coreCenterAgain,
                        ringStyle,
                        104
                );

                long textColor = ColorAlpha.withAlpha(ColorAlpha.LIGHT_TONE, 0.95f);

                // The upper label's font is 5.2% of the side. Each label gets a box 2*step wide
                // and 0.62*step tall.
                LabelStyle chineseStyle = new LabelStyle(textColor,
                        $this$drawBehind.toFontSize(minDimensionPx * 0.052f),
                        null, 0L, 3, 0L, 16744444);

                // Its top sits 0.78*step above the centre, so the box ends 0.16*step above it,
                // inside the disc's upper half.
                long chinesePos = (long) Float.floatToRawIntBits(startRadius) << 32 | Float.floatToRawIntBits(coreWidth - step * 0.78f) & 4294967295L;

                long chineseSize = (long) Float.floatToRawIntBits(step * 2.0f) << 32 | Float.floatToRawIntBits(step * 0.62f) & 4294967295L;

                AppUtils.drawLabel(
                        $this$drawBehind,
                        label,
                        "猫爪音乐",
                        chinesePos,
                        chineseStyle,
                        chineseSize
                );

                long englishColor = ColorAlpha.withAlpha(ColorAlpha.LIGHT_TONE, 0.7f);
                LabelStyle englishStyle = new LabelStyle(englishColor,
                        $this$drawBehind.toFontSize(minDimensionPx * 0.023f),
                        null, 0L, 3, 0L, 16744444);


                // The lower label starts 0.16*step below the centre, which mirrors the gap above
                // it.
                long englishPos = (long) Float.floatToRawIntBits(startRadius) << 32 | Float.floatToRawIntBits(coreWidth + step * 0.16f) & 4294967295L;

                long englishSize = (long) Float.floatToRawIntBits(step * 2.0f) << 32 | Float.floatToRawIntBits(step * 0.62f) & 4294967295L;

                AppUtils.drawLabel(
                        $this$drawBehind,
                        label,
                        "CYBENOR MUSIC",
                        englishPos,
                        englishStyle,
                        englishSize
                );

                // The centre dot's radius is 1.2% of the side. It is filled with mainEnd and then
                // outlined using the stroke width kept in top.
                float ringGlowWidth = minDimensionPx * 0.012f;


                long centerCenter = (long) Float.floatToRawIntBits(coreWidth) << 32 | Float.floatToRawIntBits(coreWidth) & 4294967295L;

                ColorPainter.drawCircle($this$drawBehind,
                        mainEnd,
                        ringGlowWidth,
                        centerCenter,
                        null,
                        120
                );

                long finalGlow = ColorAlpha.withAlpha(ColorAlpha.LIGHT_TONE, 0.3f);
                long finalCenter = (long) Float.floatToRawIntBits(coreWidth) << 32 | Float.floatToRawIntBits(coreWidth) & 4294967295L;

                FloatState finalStyle = new FloatState(top, 0.0F, 0, 0, 30);

                ColorPainter.drawCircle($this$drawBehind,
                        finalGlow,
                        ringGlowWidth,
                        finalCenter,
                        finalStyle,
                        104
                );


                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the kind 1 painter, whose measurer lays out both labels.
     */
    public CybeNorPainter(boolean isDark, long ringColor, LabelMeasurer measurer) {
        super();
        this.kind = 1;
        this.isDark = isDark;
        this.color = ringColor;
        this.target = measurer;
    }
}
