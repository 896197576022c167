/*
 * Drawable node that paints a geometry built from pathData, optionally trimmed to a fraction of
 * its length, with an optional fill brush and an optional stroke brush. Three flags gate the work
 * in handle: needsRebuild refills sourcePath, pathChanged recomputes only the trimmed copy, and
 * needsStrokeUpdate recreates the stroke style. trimmedPath aliases sourcePath when no trimming
 * applies, and scratchPath is kept for reuse between trimmed updates.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class TrimPathNode extends ListenerHolder {
    public final DrawPath sourcePath;
    /**
     * Built lazily on first use with InitializationSafety.NONE, so the first trimmed update pays
     * for creating it.
     */
    public final LazyValue pathMeasure;
    public List pathData = EmptyItems.INSTANCE;
    public float fillAlpha = 1.0F;
    public PaintBrush fillBrush;
    public float strokeAlpha = 1.0F;
    /**
     * Both flags start true, so the first handle call builds sourcePath from pathData and creates
     * the stroke style.
     */
    public boolean needsRebuild = true;
    public boolean needsStrokeUpdate = true;
    public DrawPath trimmedPath;
    public float strokeWidth;
    public PaintBrush strokeBrush;
    public float trimStart;
    public float trimOffset;
    public boolean pathChanged;
    public StrokeStyle strokeStyle;
    public DrawPath scratchPath;
    public int strokeCap = 0;
    public int strokeJoin = 0;
    public float strokeMiter = 4.0F;
    public float trimEnd = 1.0F;

    public TrimPathNode() {
        this.sourcePath = DrawPathFactory.create();
        this.trimmedPath = this.sourcePath;

        Seed initializer = new Seed((byte) 4);
        this.pathMeasure = ComposeHelpers.createStrategy(InitializationSafety.NONE, initializer);
    }

    @Override
    public final void handle(final DrawCanvas canvas) {
        // 仅在 rebuild 路径或 trim 设定改变时才重新算 trimmedPath。
        if (this.needsRebuild) {
            // 重新从原始几何串入
            ShortUtil.addPath(this.pathData, this.sourcePath);
            this.updateTrimmedPath();
        } else if (this.pathChanged) {
            this.updateTrimmedPath();
        }

        // Both flags clear only after the update, so one handle call consumes both requests.
        this.needsRebuild = false;
        this.pathChanged = false;

        PaintBrush localFillBrush = this.fillBrush;
        if (localFillBrush != null) {
            DrawCanvas.drawPath(canvas, this.trimmedPath, localFillBrush, this.fillAlpha, null, 56);
        }
        PaintBrush localStrokeBrush = this.strokeBrush;
        if (localStrokeBrush != null) {
            StrokeStyle style = this.strokeStyle;
            // The cached style is reused until needsStrokeUpdate is set, so changes to width,
            // miter, cap or join show only after that flag is raised.
            if (this.needsStrokeUpdate || style == null) {
                style = this.strokeStyle = new StrokeStyle(
                        this.strokeWidth,
                        this.strokeMiter,
                        this.strokeCap,
                        this.strokeJoin,
                        16
                );
                this.needsStrokeUpdate = false;
            }
            DrawCanvas.drawPath(canvas, this.trimmedPath, localStrokeBrush, this.strokeAlpha, style, 48);
        }
    }

    public final void updateTrimmedPath() {
        float start = this.trimStart;
        DrawPath source = this.sourcePath;
        // The full range 0 to 1 needs no measuring, so the source itself is drawn. This alias is
        // why the branch below allocates a new path instead of rewinding the source.
        if (start == 0.0F && this.trimEnd == 1.0F) {
            this.trimmedPath = source;
        } else {
            DrawPath current = this.trimmedPath;
            if (current != source) {
                Path.FillType fillType = current.path.getFillType();
                Path.FillType evenOdd = Path.FillType.EVEN_ODD;
                int isEvenOdd;
                if (fillType == evenOdd) {
                    isEvenOdd = 1;
                } else {
                    isEvenOdd = 0;
                }

                // The fill type is read before rewinding and set again after it; only EVEN_ODD
                // survives as such, and anything else becomes WINDING.
                this.trimmedPath.rewind();
                DrawPath target;
                if (isEvenOdd == 1) {
                    target = this.trimmedPath;
                    target.path.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    target = this.trimmedPath;
                    target.path.setFillType(Path.FillType.WINDING);
                }
            } else {
                this.trimmedPath = DrawPathFactory.create();
            }

            LazyValue measureHolder = this.pathMeasure;
            ((PathMeasurer) measureHolder.getValue()).measure.setPath(source.path, false);
            float length = ((PathMeasurer) measureHolder.getValue()).measure.getLength();
            start = this.trimStart;
            float offset = this.trimOffset;
            // The offset shifts both ends and % 1 wraps them. For example, start 0.8, end 1.0 and
            // offset 0.1 on length 100 give start 90 and end about 10, so the wrapping branch
            // below runs.
            start = (start + offset) % 1.0F * length;
            float end = (this.trimEnd + offset) % 1.0F * length;
            DrawPath scratch;
            DrawPath segment;
            if (start > end) {
                // 裁剪区间跨越起点时分两段拼接
                scratch = this.scratchPath;
                segment = scratch;
                if (scratch == null) {
                    segment = DrawPathFactory.create();
                    this.scratchPath = segment;
                }

                // The segment is reset before each extract, so start 90 and end 10 append 90 to
                // 100 and then 0 to 10. With trimEnd 1 and offset 0, end wraps to 0, so any
                // nonzero start also lands here and the second piece is empty.
                segment.reset();
                ((PathMeasurer) measureHolder.getValue()).extractPath(start, length, segment);
                DrawPath.append(this.trimmedPath, segment);
                segment.reset();
                ((PathMeasurer) measureHolder.getValue()).extractPath(0.0F, end, segment);
                DrawPath.append(this.trimmedPath, segment);
            } else {
                ((PathMeasurer) measureHolder.getValue()).extractPath(start, end, this.trimmedPath);
            }

        }
    }

    @Override
    public final String toString() {
        return this.sourcePath.toString();
    }
}
