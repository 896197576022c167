/*
 * Finds text ranges that reach one node height below or above an offset in laid-out text.
 * getWordEnd and getWordStart turn that height into a target line through the line layout, and
 * getLineBoundary maps the line to an offset. The results come back through rangeOf. node and
 * layoutResult must be set before either call, or an uninitialized-property exception is thrown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutTextNavigator extends BoundaryFinder {
    public static LayoutTextNavigator cachedInstance;
    public LayoutNode node;
    public LayoutResult layoutResult;
    public static final Direction rtlDirection = Direction.Rtl;
    public static final Direction ltrDirection = Direction.Ltr;

    /**
     * Returns null for empty text, for an offset at or past the text length, or when getBounds
     * throws IllegalStateException; negative offsets are treated as 0.
     */
    @Override
    public final int[] getWordEnd(int offset) {
        if (this.getText().length() > 0 && offset < this.getText().length()) {
            int nodeHeight;
            try {
                LayoutNode nodeRef = this.node;
                if (nodeRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("node");
                    throw null;
                }
                TextBounds bounds = nodeRef.getBounds();
                // The step distance is the bottom-minus-top extent of the bounds, rounded.
                nodeHeight = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException e) {
                return null;
            }

            int clampedOffset = Math.max(0, offset);
            LayoutResult result = this.layoutResult;
            if (result == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            int currentLine = result.lines.getLineForOffset(clampedOffset);
            LayoutResult result2 = this.layoutResult;
            if (result2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            float lineBottom = result2.lines.getLineTop(currentLine) + (float) nodeHeight;
            int targetLine;
            LayoutResult result3 = this.layoutResult;
            if (result3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            LineLayout lines = result3.lines;
            if (lineBottom < lines.getLineTop(lines.lineCount - 1)) {
                LayoutResult result4 = this.layoutResult;
                if (result4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                targetLine = result4.lines.getLineForVertical(lineBottom);
                targetLine--;
            } else {
                LayoutResult result4 = this.layoutResult;
                if (result4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                targetLine = result4.lines.lineCount - 1;
            }

            // For a left-to-right line, getLineBoundary returns getLineEnd minus one, so adding
            // one gives the exclusive end.
            int lineEnd = this.getLineBoundary(targetLine, ltrDirection);
            return this.rangeOf(clampedOffset, lineEnd + 1);
        }
        return null;
    }

    /**
     * Returns null for empty text, for an offset of 0 or below, or when getBounds throws
     * IllegalStateException; offsets past the end are clamped to the text length.
     */
    @Override
    public final int[] getWordStart(int offset) {
        if (this.getText().length() > 0 && offset > 0) {
            int nodeHeight;
            try {
                LayoutNode nodeRef = this.node;
                if (nodeRef == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("node");
                    throw null;
                }
                TextBounds bounds = nodeRef.getBounds();
                nodeHeight = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException e) {
                return null;
            }

            int length = this.getText().length();
            int clampedOffset = Math.min(length, offset);

            LayoutResult result = this.layoutResult;
            if (result == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            int currentLine = result.lines.getLineForOffset(clampedOffset);
            LayoutResult result2 = this.layoutResult;
            if (result2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            float lineTop = result2.lines.getLineTop(currentLine) - (float) nodeHeight;
            int targetLine;
            if (lineTop > 0.0f) {
                LayoutResult result3 = this.layoutResult;
                if (result3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                targetLine = result3.lines.getLineForVertical(lineTop);
            } else {
                targetLine = 0;
            }

            // At the very end of the text, when the step moved up at least one line, the start
            // comes from the line after the one hit, so the range starts one line lower.
            int lineBoundary = clampedOffset == this.getText().length() && targetLine < currentLine ? targetLine + 1 : targetLine;

            int lineStart = this.getLineBoundary(lineBoundary, rtlDirection);
            return this.rangeOf(lineStart, clampedOffset);
        }
        return null;
    }

    /**
     * line is passed to getLineOfOffset, and the direction of that result is compared with the
     * requested one. On a match the result is one before getLineEnd(line, false); otherwise it is
     * the getLineOfOffset value itself.
     */
    public final int getLineBoundary(int line, Direction direction) {
        LayoutResult result = this.layoutResult;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int lineForOffset = result.getLineOfOffset(line);

        LayoutResult lineDirection = this.layoutResult;
        if (lineDirection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        Direction boundaryOffset = lineDirection.getLineDirection(lineForOffset);

        if (direction != boundaryOffset) {
            LayoutResult lineStart = this.layoutResult;
            if (lineStart == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return lineStart.getLineOfOffset(line);
        } else {
            LayoutResult line2 = this.layoutResult;
            if (line2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return line2.lines.getLineEnd(line, false) - 1;
        }
    }
}
