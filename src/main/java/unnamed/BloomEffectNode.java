/*
 * Draws a node's content with a blurred copy behind it, an optional second layer, an overlay and
 * an optional shader-drawn outline. On each draw, m0 compares two values from the draw metrics,
 * the size and the layout direction with those cached in BloomState. When any of them changes,
 * refreshConfiguration reruns the configure callback to set up primaryBuffer and, under some
 * conditions, secondaryBuffer. drawBuffer records the padded content at full size, at half size or
 * through chained downsample shader passes, and drawUpscaled draws it back at full size. L0 stores
 * the scope element and prepares the primary buffer, and M0 releases every layer and resets the
 * cached state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.RuntimeShader;
import android.os.Build;

public final class BloomEffectNode extends ModifierNode implements DrawNode, cx0, FocusNode, ShapeNode, CompositionNode {
    public bg1 bloomLayer;
    /**
     * Cached mask rectangle, replaced only when the drawn width or height differs from the
     * previous frame.
     */
    public BoundsRect lastSize;
    public bg1 overlayLayer;
    public BloomSettings settings;
    /**
     * Set from state.O in refreshConfiguration; its current value is handed to bloomLayer on each
     * visible draw.
     */
    public final AnimatedFloat blurRadius;
    public Function1 strokeProvider;
    public SuspendFunction2 contentDraw;
    public Function1 configure;
    public Function1 overlayDraw;
    public final BloomPaint bloomPaint;
    public final BloomPaint strokePaint;
    /**
     * The value 3 means the content is drawn directly; any other value is applied to bloomPaint
     * for a layer that wraps the content.
     */
    public byte mode;
    /**
     * When false, m0 only draws the content and refreshConfiguration returns at once.
     */
    public boolean enabled;
    public final ScopeHolder scopeHolder;
    public final BloomState state;
    public final BloomBuffer primaryBuffer;
    public final BloomBuffer secondaryBuffer;

    /**
     * True only while refreshConfiguration has set up secondaryBuffer; it gates the bloomLayer
     * pass in m0.
     */
    public final MutableState2 visible;
    public final ReplyUpdater replyUpdater;
    /**
     * Written by a0 and cleared by M0.
     */
    public final MutableState2 pendingDraw;

    public BloomEffectNode(BloomSettings settings, Callback filterService, Function1 configure, Function1 strokeProvider, SuspendFunction2 contentDraw, Function1 overlayDraw, boolean enabled) {
        super();
        this.settings = settings;
        this.configure = configure;
        this.strokeProvider = strokeProvider;
        this.contentDraw = contentDraw;
        this.overlayDraw = overlayDraw;
        // Content is drawn directly until mode is changed from 3.
        this.mode = 3;
        this.enabled = enabled;
        this.scopeHolder = new ScopeHolder(filterService, (byte) 0);
        this.state = new BloomState(this);
        this.primaryBuffer = new BloomBuffer(this);
        this.secondaryBuffer = new BloomBuffer(this);
        this.visible = LyricsParser.r(Boolean.FALSE);
        this.blurRadius = new AnimatedFloat(0.0f);
        this.replyUpdater = new ReplyUpdater(this, (byte) 27);
        this.pendingDraw = new MutableState2(null, StructuralPolicy.DEFAULT);
        // The two paints are kept apart so the layer mode set in m0 and the stroke shader set
        // later do not overwrite each other.
        this.bloomPaint = Paints.k();
        this.strokePaint = Paints.k();
    }

    // ---- Lifecycle ----

    @Override
    public final void L0() {
        // The scope element is kept in state.x, where the stroke code later uses it to build its
        // shader program.
        ScopeElement py = (ScopeElement) LocalReads.l(this, ScopeLocals.a);
        BloomState tw = this.state;
        tw.x = py;
        // A disabled node neither prepares its buffer nor posts the runnable.
        if (this.enabled) {
            this.primaryBuffer.a();
            NodeObservation.s(this, new NodeRunnable(this, (byte) 17));
        }
    }

    /**
     * Both layers are passed back through NodeUtils.t0(this) and then nulled, so m0 creates a
     * fresh bloomLayer on its next visible draw.
     */
    public final void releaseResources() {
        this.primaryBuffer.c();
        this.secondaryBuffer.c();
        bg1 bg = this.bloomLayer;
        if (bg != null) {
            NodeUtils.t0(this).a(bg);
        }
        this.bloomLayer = null;
        bg1 bg3 = this.overlayLayer;
        if (bg3 != null) {
            NodeUtils.t0(this).a(bg3);
        }
        this.overlayLayer = null;
        this.visible.setValue(Boolean.FALSE);

        BloomState tw = this.state;
        // These are the values m0 compares against; after a reset, a draw with different metrics
        // counts as a change and reruns refreshConfiguration.
        tw.q = 1.0f;
        tw.r = 1.0f;
        tw.s = 9205357640488583168L; // unspecified size (NaN, NaN)
        tw.t = rx1.Ltr;
        tw.u = 0.0f;
        tw.v = null;
        tw.w = 1;
        tw.D = Float.NaN;
        tw.E = Float.NaN;
        tw.F = Float.NaN;
        tw.G = Float.NaN;
        tw.H = Float.NaN;
        tw.I = Float.NaN;
        tw.J = -1;
        tw.K = null;
        // L is -1 outside the secondary configure pass in refreshConfiguration.
        tw.L = -1;
        tw.M = 0;
        tw.N = 0;
        tw.O = 0.0f;
    }

    @Override
    public final void M0() {
        // pendingDraw is cleared only here, not in releaseResources.
        releaseResources();
        this.pendingDraw.setValue(null);
    }

    // ---- Layout / drawing ----

    @Override
    public final ConfigSource c(bg2 bg, uf2 uf, long constraints) {
        // The child is measured with the incoming constraints, and this node takes exactly the
        // child's resolved width and height.
        SizedLayoutNode ue = uf.y(constraints);
        int q = ue.resolvedWidth;
        int r = ue.resolvedHeight;
        MarkSynced x = new MarkSynced(this, ue, (byte) 15);
        return bg.G(q, r, DefaultFlacTags.q, x);
    }

    // ---- Capabilities ----

    @Override
    public final void h0() {
        // Posts the same runnable that L0 posts when the node is enabled.
        NodeObservation.s(this, new NodeRunnable(this, (byte) 17));
    }

    @Override
    public final void a0(o33 o) {
        // The value is stored only when this flag is set; otherwise the previous value stays in
        // place.
        if (o.a1().D) {
            this.pendingDraw.setValue(o);
        }
    }

    @Override
    public final void m0(ly1 ly) {
        DrawMetrics q = ly.q;

        // A disabled node skips state tracking, buffers and stroke, and draws only its content.
        if (!this.enabled) {
            ly.a();
            return;
        }

        // 1. State tracking
        BloomState tw = this.state;

        float b = q.b();
        float f = q.V();
        long e = q.e();
        rx1 obj = ly.getLayoutDirection();
        // Any one of the four differing is enough to reconfigure; the cached values are updated
        // before refreshConfiguration runs, because the configure callback reads them.
        boolean zStateChanged = b != tw.q ||
                f != tw.r ||
                !SizeUtils.a(e, tw.s) ||
                obj != tw.t;

        if (zStateChanged) {
            tw.q = b;
            tw.r = f;
            tw.s = e;
            tw.t = obj;
        }

        // Refresh buffer config when size/density/direction changed.
        if (zStateChanged) {
            this.refreshConfiguration();
        }

        // 2. Draw the primary buffer
        this.drawBuffer(ly, this.primaryBuffer);

        // 3. Record and draw the extra layer while visible
        if (((Boolean) this.visible.getValue()).booleanValue()) {
            bg1 bloomLayer = this.bloomLayer;
            // The layer is created once and kept until releaseResources.
            if (bloomLayer == null) {
                bloomLayer = NodeUtils.t0(this).b();
                this.bloomLayer = bloomLayer;
            }

            // The size long holds the width's float bits in the high 32 bits and the height's in
            // the low 32; casting truncates, so 100.7 × 50.2 becomes 100 × 50.
            int pxW = (int) Float.intBitsToFloat((int) (q.e() >> 32));
            int pxH = (int) Float.intBitsToFloat((int) (q.e() & 0xffffffffL));

            AppContext ro = NodeUtils.v0(this).O;
            // Each side is at least 1, so a zero-size node still records a 1 × 1 layer; the two
            // ints are packed back as high and low halves.
            ly.g0(bloomLayer, (long) Math.max(1, pxW) << 32 | Math.max(1, pxH) & 0xffffffffL, new BloomLayerDraw(ro, this, (byte) 8));

            bloomLayer.g(this.blurRadius.g());
            Delays.M(ly, bloomLayer);
        }

        // 4. Overlay draw
        Function1 hd = this.overlayDraw;
        // The overlay callback runs after the bloom layers and before the content, so it sits
        // between them.
        if (hd != null) {
            hd.invoke(ly);
        }

        // Draw content directly for mode 3, otherwise inside a layer painted with the mode
        if (this.mode == 3) {
            ly.a();
        } else {
            // This branch draws the content between r.v().r(rect, paint) and r.v().p(); the two
            // calls must stay paired around ly.a().
            nq4 r = q.r;
            float maskW = Float.intBitsToFloat((int) (q.e() >> 32));
            float maskH = Float.intBitsToFloat((int) (q.e() & 0xffffffffL));

            BoundsRect rect = this.lastSize;
            // The rectangle is allocated only when the width or height changed, for example on the
            // first frame or after a resize.
            if (rect == null || rect.c != maskW || rect.d != maskH) {
                rect = new BoundsRect(0.0f, 0.0f, maskW, maskH);
                this.lastSize = rect;
            }

            byte b1 = this.mode;
            BloomPaint ad1 = this.bloomPaint;
            // The mode is set on the paint just before the paint is passed with the rectangle.
            ad1.m(b1);

            r.v().r(rect, ad1);
            ly.a();
            r.v().p();
        }

        Function1 hd2 = this.strokeProvider;
        if (hd2 != null) {
            // The provider receives the shared state; a null result skips the stroke for this
            // frame.
            StrokeInfo oi = (StrokeInfo) hd2.invoke(tw);
            if (oi != null) {
                // The shape is read through the state's callback; only ShapeSize shapes supply
                // per-corner radii below.
                OutlineShape ac = (OutlineShape) ((Callback) tw.P.L.a).a();
                ScopeElement x = tw.x;
                BrushData b1 = oi.b;
                float f1 = oi.a;
                BloomPaint ad1 = this.strokePaint;

                // Written as !(x <= 0) so only zero or negative values stop it; a NaN alpha, width
                // or height passes these checks.
                if (!(f1 <= 0.0f)) {
                    long e1 = q.e();
                    int pxW = (int) (e1 >> 32);
                    if (!(Float.intBitsToFloat(pxW) <= 0.0f)) {
                        int pxH = (int) (e1 & 0xffffffffL);
                        if (!(Float.intBitsToFloat(pxH) <= 0.0f)) {
                            // Stroke width in pixels.
                            float pxStroke = ly.c0(0.8f);
                            // The stroke width is capped at hw; for example, 12 becomes 10 when hw
                            // is 10.
                            float hw = SizeUtils.b(e1) / 2.0f;
                            if (pxStroke > hw) {
                                pxStroke = hw;
                            }
                            BloomStyle mt1 = (BloomStyle) b1;
                            long b2 = mt1.b;

                            RuntimeShader sh = null;
                            // RuntimeShader needs API 33, so on older devices sh stays null and no
                            // stroke is drawn.
                            if (Build.VERSION.SDK_INT >= 33) {
                                long size = q.e();

                                // The program is requested by its name together with its source
                                // from BloomShaders.
                                ShaderProgram fe1 = x.a("BloomStrokeSingle", BloomShaders.b);

                                // Half of the view size in pixels.
                                float hvx = 0.5f * Float.intBitsToFloat((int) (size >> 32));
                                float hvy = 0.5f * Float.intBitsToFloat((int) (size & 0xffffffffL));
                                fe1.a.setFloatUniform("halfView", hvx, hvy);
                                // Both the half size and its floor are passed; a 101-pixel width
                                // gives 50.5 and 50.
                                float floorX = (float) Math.floor(hvx);
                                float floorY = (float) Math.floor(hvy);
                                fe1.a.setFloatUniform("halfViewFloor", floorX, floorY);
                                long sizex = q.e();
                                float maxRadius = SizeUtils.b(sizex) / 2.0f;
                                // Shapes other than ShapeSize get all four corners set to half of
                                // SizeUtils.b(size).
                                ShapeSize ay = ac instanceof ShapeSize ? (ShapeSize) ac : null;
                                if (ay == null) {
                                    ShaderUniforms.m(fe1.a, maxRadius, maxRadius, maxRadius, maxRadius);
                                } else {
                                    ye0 d = ay.d;
                                    ye0 c4 = ay.c;
                                    ye0 b3 = ay.b;
                                    ye0 a2 = ay.a;
                                    // In right-to-left layouts the start and end corners swap: the
                                    // top-left value comes from b3 instead of a2, and the same
                                    // swap applies to the other corners.
                                    boolean ltr = ly.getLayoutDirection() == rx1.Ltr;

                                    float tl = ltr ? a2.a(sizex, ly) : b3.a(sizex, ly);
                                    float tr = ltr ? b3.a(sizex, ly) : a2.a(sizex, ly);
                                    float br = ltr ? c4.a(sizex, ly) : d.a(sizex, ly);
                                    float bl = ltr ? d.a(sizex, ly) : c4.a(sizex, ly);

                                    // Each corner is clamped to maxRadius, so a radius of 80 on a
                                    // shape with maxRadius 40 becomes 40.
                                    if (tl > maxRadius) {
                                        tl = maxRadius;
                                    }
                                    if (tr > maxRadius) {
                                        tr = maxRadius;
                                    }
                                    if (br > maxRadius) {
                                        br = maxRadius;
                                    }
                                    if (bl > maxRadius) {
                                        bl = maxRadius;
                                    }

                                    // The argument order is tl, tr, bl, br, matching the
                                    // uniform-radius call above.
                                    ShaderUniforms.m(fe1.a, tl, tr, bl, br);
                                }

                                fe1.a.setFloatUniform("strokeWidth", pxStroke);
                                float blurPx = ly.c0(mt1.c);
                                fe1.a.setFloatUniform("innerBlurRadius", blurPx);
                                // The square is computed here once per draw instead of in the
                                // shader.
                                fe1.a.setFloatUniform("innerBlurRadiusSq", blurPx * blurPx);
                                fe1.a.setFloatUniform("highlightAlpha", f1);
                                // The colour goes in with its alpha forced to 1, and its own alpha
                                // is passed separately as strokeAlphaMul.
                                long fullAlpha = ColorAlpha.b(b2, 1.0f);
                                fe1.a.setColorUniform("strokeColor", hq.h0(fullAlpha));
                                float strokeAlpha = ColorAlpha.c(b2);
                                fe1.a.setFloatUniform("strokeAlphaMul", strokeAlpha);
                                // Two further uniform groups, suffixed "1" and "2", are filled
                                // from the style's d and e values.
                                hq.w(fe1, "1", mt1.d, true);
                                hq.w(fe1, "2", mt1.e, true);

                                sh = fe1.a;
                            }

                            if (sh != null) {
                                // The shader is set on strokePaint for a rectangle covering the
                                // whole node and is removed right after, so later uses of the
                                // paint carry no shader.
                                ad1.r(sh);
                                ad1.m(12);
                                q.r.v().k(0.0f, 0.0f, Float.intBitsToFloat(pxW), Float.intBitsToFloat(pxH), ad1);
                                ad1.r(null);
                            }
                        }
                    }
                }
            }
        }
    }

    // ---- Internal rendering ----

    public final void drawBuffer(ex0 ly, BloomBuffer rw) {
        // A buffer without a layer draws nothing.
        bg1 layer = rw.a;
        if (layer == null) {
            return;
        }

        // The padding is added on every side, so the recorded layer is larger than the node.
        float scale = rw.d.g();
        int s = rw.c;

        float ww = Float.intBitsToFloat((int) (ly.e() >> 32));
        float wh = Float.intBitsToFloat((int) (ly.e() & 0xffffffffL));
        // With a 200 × 100 node and padding 16, the layer is 232 × 132.
        int w = (int) (ww + (2.0f * scale));
        int h = (int) (wh + (2.0f * scale));

        // The factor s comes from rw.c, which refreshConfiguration keeps at 1 or more; e records
        // how the content was reduced, for drawPaddedContent.
        if (s <= 1) {
            rw.e = 1;
            AppContext ro = NodeUtils.v0(this).O;
            ly.g0(layer, (long) w << 32 | (h & 0xffffffffL), new BufferDraw(ro, this, rw, (byte) 0));
            long offset = 0L;
            // The layer is shifted back by the padding on both axes; padding 16 gives (-16, -16).
            if (scale != 0.0f) {
                long shift = -(int) scale;
                offset = shift << 32 | shift & 0xffffffffL;
            }
            layer.n(offset);
            Delays.M(ly, layer);
            return;
        }

        // Factor 2 records straight at half size, for example 232 × 132 to 116 × 66, and then
        // scales back up.
        if (s <= 2) {
            rw.e = 2;

            int dst1W = Math.max(1, w / 2);
            int dst1H = Math.max(1, h / 2);
            AppContext ro = NodeUtils.v0(this).O;
            ly.g0(layer, (long) dst1W << 32 | (dst1H & 0xffffffffL), new BufferDraw(ro, this, rw, (byte) 1));

            this.drawUpscaled(ly, layer, s, scale, s, settings.d, settings.e);
            return;
        }

        // Larger factors first record at half size into the buffer's first extra layer, then
        // shrink further with the shader passes below.
        rw.e = 2;

        int dst1W = Math.max(1, w / 2);
        int dst1H = Math.max(1, h / 2);
        bg1 bg = rw.b(0);
        AppContext ro = NodeUtils.v0(this).O;
        ly.g0(bg, (long) dst1W << 32 | (dst1H & 0xffffffffL), new BufferDraw(ro, this, rw, (byte) 2));

        switch (s) {
            // Factor 4 needs one more 2x pass: 116 × 66 becomes 58 × 33.
            case 4:
                // The shader averages four samples at ±0.25 around each pixel, clamped between 0.5
                // and maxCoord.
                this.drawDownsamplePass(
                        ly, rw, 0, bg,
                        dst1W, dst1H, layer,
                        Math.max(1, dst1W / 2), Math.max(1, dst1H / 2),
                        0.5f,
                        "Downsample2x",
                        "\n    uniform shader child;\n    uniform float2 maxCoord;\n    half4 main(float2 xy) {\n        float2 minCoord = float2(0.5);\n        half4 color = half4(0);\n        color += child.eval(clamp(xy + float2(-0.25, -0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.25, -0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2(-0.25,  0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.25,  0.25), minCoord, maxCoord));\n        return color * 0.25;\n    }\n"
                );
                break;

            // Factor 8 needs one 4x pass, which samples at ±0.75: 116 × 66 becomes 29 × 16.
            case 8:
                this.drawDownsamplePass(
                        ly, rw, 0, bg,
                        dst1W, dst1H, layer,
                        Math.max(1, dst1W / 4), Math.max(1, dst1H / 4),
                        0.25f,
                        "Downsample4x",
                        "\n    uniform shader child;\n    uniform float2 maxCoord;\n    half4 main(float2 xy) {\n        float2 minCoord = float2(0.5);\n        half4 color = half4(0);\n        color += child.eval(clamp(xy + float2(-0.75, -0.75), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.75, -0.75), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2(-0.75,  0.75), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.75,  0.75), minCoord, maxCoord));\n        return color * 0.25;\n    }\n"
                );
                break;

            case 16: {
                // Factor 16 chains a 4x pass into the second extra layer and then a 2x pass: 116
                // becomes 29 and then 14.
                int dst2W = Math.max(1, dst1W / 4);
                int dst2H = Math.max(1, dst1H / 4);
                bg1 half = rw.b(1);

                this.drawDownsamplePass(
                        ly, rw, 0, bg,
                        dst1W, dst1H, half,
                        dst2W, dst2H,
                        0.25f,
                        "Downsample4x",
                        "\n    uniform shader child;\n    uniform float2 maxCoord;\n    half4 main(float2 xy) {\n        float2 minCoord = float2(0.5);\n        half4 color = half4(0);\n        color += child.eval(clamp(xy + float2(-0.75, -0.75), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.75, -0.75), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2(-0.75,  0.75), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.75,  0.75), minCoord, maxCoord));\n        return color * 0.25;\n    }\n"
                );
                this.drawDownsamplePass(
                        ly, rw, 1, half,
                        dst2W, dst2H, layer,
                        Math.max(1, dst2W / 2), Math.max(1, dst2H / 2),
                        0.5f,
                        "Downsample2x",
                        "\n    uniform shader child;\n    uniform float2 maxCoord;\n    half4 main(float2 xy) {\n        float2 minCoord = float2(0.5);\n        half4 color = half4(0);\n        color += child.eval(clamp(xy + float2(-0.25, -0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.25, -0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2(-0.25,  0.25), minCoord, maxCoord));\n        color += child.eval(clamp(xy + float2( 0.25,  0.25), minCoord, maxCoord));\n        return color * 0.25;\n    }\n"
                );
                break;
            }

            // Factors 3, 5, 6, 7 and any other value not handled above reach this throw.
            default:
                throw new IllegalStateException(("Unsupported scaleFactor: " + s + " (must be 1/2/4/8/16)").toString());
        }

        // The layer is drawn back up by the same factor s it was reduced by.
        this.drawUpscaled(ly, layer, s, scale, s, settings.d, settings.e);
    }

    public final void drawDownsamplePass(ex0 ly, BloomBuffer rw, int dstIdx, bg1 dst, int srcW, int srcH, bg1 src, int dstW, int dstH, float trimDown, String toneOp, String toneShader) {
        ShaderEffect[] vo = rw.i;
        int[] ints = rw.g;
        int[] ints3 = rw.h;
        String[] strings = rw.f;

        // Rebuild the cached effect only when the shader or source size changed.
        ShaderEffect effect = vo[dstIdx];
        // The effect for each pass index is cached and rebuilt only when the shader name or the
        // source size changes.
        if (effect == null ||
                !Intrinsics.areEqual(strings[dstIdx], toneOp) ||
                (ints[dstIdx] != srcW) ||
                (ints3[dstIdx] != srcH)) {

            ShaderProgram fe1 = this.state.a(toneOp, toneShader);
            // The clamp bounds are the centres of the last texels; a 116 × 66 source gives (115.5,
            // 65.5).
            float maxX = (float) srcW - 0.5f;
            float maxY = (float) srcH - 0.5f;

            fe1.a.setFloatUniform("maxCoord", maxX, maxY);
            effect = PlayerUiUtils.g0(fe1, "child");
            // All four cache arrays are updated together, so the check above matches on the next
            // frame.
            rw.i[dstIdx] = effect;
            rw.f[dstIdx] = toneOp;
            rw.g[dstIdx] = srcW;
            rw.h[dstIdx] = srcH;
        }

        // The effect is attached to dst only while src is recorded at dstW × dstH, where
        // ScaledDraw draws dst at the trimDown scale; it is removed afterwards.
        dst.l(effect);
        AppContext ro = NodeUtils.v0(this).O;
        ly.g0(src, (long) dstW << 32 | (dstH & 0xffffffffL), new ScaledDraw(ro, trimDown, dst));
        dst.l(null);
    }

    public final void drawUpscaled(ex0 ly, bg1 src, float currentScale, float contentScale, int baseScaleFromRoot, float tintStrength, float tintColor) {
        // Offset the layer by the downscaled padding, then draw it scaled back up.
        long offset;
        // The offset is the padding divided by the factor and truncated; padding 16 with factor 4
        // gives (-4, -4), and padding 10 gives (-2, -2).
        if (contentScale == 0.0f) {
            offset = 0L;
        } else {
            long shift = -(int) (contentScale / baseScaleFromRoot);
            offset = shift & 0xffffffffL | shift << 32;
        }
        src.n(offset);

        // The translation by the settings values is undone in the outer finally, even when the
        // draw throws.
        float transX = -tintStrength;
        float transY = -tintColor;
        ((RenderResult) ly.f0().r).B(transX, transY);
        try {
            nq4 t0 = ly.f0();
            // The value saved from t0.D() is restored through t0.O in the inner finally.
            long l = t0.D();
            t0.v().h();
            try {
                ((RenderResult) t0.r).y(currentScale, currentScale, 0L);
                Delays.M(ly, src);
            } finally {
                t0.v().p();
                t0.O(l);
            }
        } finally {
            ((RenderResult) ly.f0().r).B(-transX, -transY);
        }
    }

    /**
     * The content is shifted by the padding reduced to the layer's scale, so it lines up with the
     * offset drawBuffer and drawUpscaled apply.
     */
    public final void drawPaddedContent(ex0 ly, BloomBuffer rw) {
        float imagePaddingPx = rw.d.g();
        byte s = rw.e;
        if (imagePaddingPx == 0.0f) {
            imagePaddingPx = 0.0f;
        } else if (s > 1) {
            // With a factor above 1 the padding is divided and truncated, so 16 with factor 4
            // gives 4.
            imagePaddingPx = (int) (imagePaddingPx / s);
        }

        nq4 t0 = ly.f0();
        ((RenderResult) t0.r).B(imagePaddingPx, imagePaddingPx);
        try {
            // The finally undoes the shift even if the content draw throws.
            this.contentDraw.h(ly, new ScaledContent(this, s));
        } finally {
            t0 = ly.f0();
            float negPx = -imagePaddingPx;
            ((RenderResult) t0.r).B(negPx, negPx);
        }
    }

    // ---- Internal resolution helpers ----

    public final void refreshConfiguration() {
        // A disabled node keeps whatever configuration it already had.
        if (!this.enabled) return;

        BloomBuffer rw = this.primaryBuffer;
        rw.a();

        BloomState tw = this.state;
        // L stays -1 while the configure callback runs for the primary buffer; the secondary pass
        // sets it to N.
        tw.L = -1;
        tw.c(this.configure);

        bg1 a = rw.a;
        if (a != null) {
            a.l(tw.v);
        }

        float u = tw.u;
        rw.d.h(u);

        int w = tw.w;
        // A result below 1 becomes 1, which makes drawBuffer use its full-size path.
        rw.c = w < 1 ? 1 : w;

        // Next (conditional) buffer.
        int nextBgColor = tw.M;
        int prevBgColor = tw.N;
        float nextAlpha = tw.O;
        MutableState2 tb = this.visible;

        // The second buffer is set up only when M and N differ and O is above 0.001; otherwise the
        // extra layer is hidden.
        if (nextBgColor != prevBgColor && !(nextAlpha <= 0.001f)) {
            BloomBuffer rw1 = this.secondaryBuffer;
            rw1.a();
            tw.L = prevBgColor;
            tw.c(this.configure);

            bg1 a1 = rw1.a;
            if (a1 != null) {
                a1.l(tw.v);
            }

            float u1 = tw.u;
            rw1.d.h(u1);

            int w1 = tw.w;
            rw1.c = w1 < 1 ? 1 : w1;

            // L is set back to -1 once the secondary configuration has been captured.
            tw.L = -1;
            this.blurRadius.h(nextAlpha);
            tb.setValue(Boolean.TRUE);
        } else {
            tb.setValue(Boolean.FALSE);
        }
    }
}
