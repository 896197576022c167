/*
 * Finds the next or previous text segment around an offset in a mode chosen by type: 0 walks
 * character boundaries and 1 walks word boundaries with a BreakIterator held in segmenter, while
 * any other type walks lines of a LayoutResult held in that same field. The segmenter must be
 * assigned before setText, which stores the text and, in the iterator modes, hands it to the
 * iterator. The find methods cast segmenter on every use and raise an uninitialized-property error
 * if it is null. Word mode judges words with isWordCharAt and isWordEnd, and line mode turns a
 * line index into offsets through adjustOffsetForLine.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.text.BreakIterator;

/**
 * A BoundaryFinder for determining different types of boundaries between characters in a string.
 * type 0 -> character boundaries from a BreakIterator
 * type 1 -> word boundaries from a BreakIterator
 * type 2 -> line boundaries from a LayoutResult
 */
public final class TextBoundaryFinder extends BoundaryFinder {
    /**
     * Selects the mode in every switch. Types 0 and 1 expect a BreakIterator in segmenter and
     * every other value a LayoutResult, so a mismatch fails with ClassCastException at the first
     * cast.
     */
    public final byte type;
    public Object segmenter;
    public static TextBoundaryFinder CHARACTER;
    public static TextBoundaryFinder WORD;
    public static TextBoundaryFinder LINE;

    /**
     * Used only as selectors for adjustOffsetForLine. A direction that differs from the line's
     * paragraph direction yields the line start, and a matching one yields the line's last offset.
     */
    public static final Direction RTL_DIRECTION = Direction.Rtl;
    public static final Direction LTR_DIRECTION = Direction.Ltr;

    public TextBoundaryFinder(byte type) {
        super();
        this.type = type;
    }

    /**
     * Finds the range of the next text segment at or after {@code start}.
     *
     * @param start start for search.
     * @return the range of the next segment, {@code null} if there is none.
     */
    @Override
    public int[] findNextRange(int start) {
        switch (type) {
            case 0: {
                // Empty text, or a start at or past the end, falls through to the final null; a
                // negative start is clamped to 0.
                if (getText().length() > 0 && start < getText().length()) {
                    if (start < 0) {
                        start = 0;
                    }
                    // When start is a boundary, the segment runs to the next boundary, so for "ab"
                    // with start 0 the range is 0 to 1. Otherwise start advances to the next
                    // boundary and the test repeats, ending in null once no boundary follows.
                    while (true) {
                        BreakIterator breakIterator = (BreakIterator) this.segmenter;
                        // A null segmenter makes Kotlin's Intrinsics throw
                        // UninitializedPropertyAccessException naming impl; the throw after it
                        // only closes the branch.
                        if (breakIterator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        if (breakIterator.isBoundary(start)) {
                            BreakIterator iterator = (BreakIterator) this.segmenter;
                            if (iterator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            int following = iterator.following(start);
                            if (following == -1) {
                                return null;
                            } else {
                                return getRange(start, following);
                            }
                        } else {
                            BreakIterator iterator = (BreakIterator) this.segmenter;
                            if (iterator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            int following = iterator.following(start);
                            if (following != -1) {
                                start = following;
                            } else {
                                break;
                            }
                        }
                    }
                }
            }
            break;
            case 1: {
                if (getText().length() > 0 && start < getText().length()) {
                    if (start < 0) {
                        start = 0;
                    }
                    do {
                        // A start on a letter or digit returns the range to the next boundary only
                        // if that boundary ends a word, else null without searching further. In
                        // "hi there", start 1 gives 1 to 2, so a start inside a word yields the
                        // rest of that word.
                        if (isWordCharAt(start) || isWordCharAt(start) && (start == 0 || !isWordCharAt(start - 1))) {
                            BreakIterator breakIterator = (BreakIterator) this.segmenter;
                            if (breakIterator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            int following = breakIterator.following(start);
                            if (following != -1 && isWordEnd(following)) {
                                return getRange(start, following);
                            }
                            return null;
                        }
                        BreakIterator breakIterator = (BreakIterator) this.segmenter;
                        if (breakIterator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        // A start on a space or punctuation jumps to the next boundary and
                        // retests. In "hi there", start 2 moves to 3 and returns 3 to 8; the loop
                        // stops when following returns -1.
                        start = breakIterator.following(start);
                    } while (start != -1);
                }
            }
            break;
            default: {
                // Line mode picks the first line whose start edge is at or after start. A negative
                // start uses the line holding offset 0.
                if (getText().length() > 0 && start < getText().length()) {
                    int line;
                    LayoutResult layoutResult = (LayoutResult) this.segmenter;
                    if (start < 0) {
                        if (layoutResult == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }
                        line = layoutResult.paragraphs.getLineForOffset(0);
                    } else {
                        if (layoutResult == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }
                        line = layoutResult.paragraphs.getLineForOffset(start);
                        // For a left-to-right paragraph RTL_DIRECTION gives the line start, so a
                        // start past that edge moves on to the next line.
                        if (adjustOffsetForLine(line, RTL_DIRECTION) != start) {
                            line++;
                        }
                    }
                    LayoutResult currentLayout = (LayoutResult) this.segmenter;
                    if (currentLayout != null) {
                        // The range spans the line's start edge to one past its last offset. A
                        // line index at or beyond lineCount means no line remains, and null is
                        // returned.
                        if (line < currentLayout.paragraphs.lineCount) {
                            return getRange(adjustOffsetForLine(line, RTL_DIRECTION), adjustOffsetForLine(line, LTR_DIRECTION) + 1);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                        throw null;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int[] findPrevRange(int start) {
        switch (type) {
            case 0: {
                // Mirrors the forward search: empty text or a start at or below 0 returns null,
                // and a start past the end is clamped to the length. A boundary start returns the
                // range from the preceding boundary, so "ab" with start 2 gives 1 to 2.
                if (getText().length() > 0 && start > 0) {
                    int length = getText().length();
                    if (start > length) {
                        start = length;
                    }
                    while (true) {
                        BreakIterator breakIterator = (BreakIterator) this.segmenter;
                        if (breakIterator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        if (breakIterator.isBoundary(start)) {
                            BreakIterator iterator = (BreakIterator) this.segmenter;
                            if (iterator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            int preceding = iterator.preceding(start);
                            if (preceding == -1) {
                                return null;
                            } else {
                                return getRange(preceding, start);
                            }
                        } else {
                            BreakIterator iterator = (BreakIterator) this.segmenter;
                            if (iterator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            int preceding = iterator.preceding(start);
                            if (preceding != -1) {
                                start = preceding;
                            } else {
                                break;
                            }
                        }
                    }
                }
                return null;
            }
            case 1: {
                if (getText().length() > 0 && start > 0) {
                    int length = getText().length();
                    if (start > length) {
                        start = length;
                    }
                    do {
                        // The backward walk stops once start is at 0 or follows a letter or digit.
                        // The range is returned only if the preceding boundary begins a word,
                        // meaning it holds a word character and is at 0 or after a non-word
                        // character. In "hi there", start 8 gives 3 to 8, and start 3 first steps
                        // back to 2, then returns 0 to 2.
                        if (start <= 0 || isWordCharAt(start - 1) || isWordEnd(start)) {
                            BreakIterator breakIterator = (BreakIterator) this.segmenter;
                            if (breakIterator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("impl");
                                throw null;
                            }
                            int preceding = breakIterator.preceding(start);
                            if (preceding != -1 && isWordCharAt(preceding)
                                && (preceding == 0 || !isWordCharAt(preceding - 1))) {
                                return getRange(preceding, start);
                            }
                            return null;
                        }
                        BreakIterator breakIterator = (BreakIterator) this.segmenter;
                        if (breakIterator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("impl");
                            throw null;
                        }
                        // After a non-word character, start steps back one boundary; the loop ends
                        // in null when preceding returns -1.
                        start = breakIterator.preceding(start);
                    } while (start != -1);
                }
                return null;
            }
            default: {
                // Line mode picks the last line that ends at or before start. A start not exactly
                // one past a line's last offset steps back one line, and a negative line index
                // means there is no earlier line. A start beyond the length uses the line holding
                // the length, without that check.
                if (getText().length() > 0 && start > 0) {
                    int length = getText().length();
                    int line;
                    LayoutResult layoutResult = (LayoutResult) this.segmenter;
                    if (start > length) {
                        if (layoutResult == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }
                        int textLength = getText().length();
                        line = layoutResult.paragraphs.getLineForOffset(textLength);
                    } else {
                        if (layoutResult == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                            throw null;
                        }
                        line = layoutResult.paragraphs.getLineForOffset(start);
                        if (adjustOffsetForLine(line, LTR_DIRECTION) + 1 != start) {
                            line--;
                        }
                    }
                    if (line >= 0) {
                        return getRange(adjustOffsetForLine(line, RTL_DIRECTION), adjustOffsetForLine(line, LTR_DIRECTION) + 1);
                    } else {
                        return null;
                    }
                } else
                    return null;
            }
        }
    }

    /**
     * If dir differs from the paragraph direction at the line start, returns the line start;
     * otherwise returns paragraphs.getLineEnd minus one. For a left-to-right line starting at 4
     * whose end is reported as 10, RTL_DIRECTION gives 4 and LTR_DIRECTION gives 9, and callers
     * add 1 to reach 10.
     */
    public int adjustOffsetForLine(int line, Direction dir) {
        LayoutResult layoutResult = (LayoutResult) segmenter;
        if (layoutResult == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        int lineStart = layoutResult.getLineStart(line);
        LayoutResult directionLayout = (LayoutResult) this.segmenter;
        if (directionLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        Direction paragraphDirection = directionLayout.getParagraphDirection(lineStart);
        LayoutResult edgeLayout = (LayoutResult) this.segmenter;
        if (dir != paragraphDirection) {
            if (edgeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return edgeLayout.getLineStart(line);
        }
        if (edgeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        return edgeLayout.paragraphs.getLineEnd(line, false) - 1;
    }

    /**
     * Stores the text and, for types 0 and 1, points the BreakIterator at it; the segmenter must
     * already be set.
     */
    public void setText(String text) {
        byte type = this.type;
        switch (type) {
            case 0: {
                // The text is stored before the segmenter is checked, so a missing iterator throws
                // only after the text has already changed.
                this.text = text;
                BreakIterator breakIterator = (BreakIterator) this.segmenter;
                if (breakIterator != null) {
                    breakIterator.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("impl");
                    throw null;
                }
            }
            case 1: {
                this.text = text;
                BreakIterator breakIterator = (BreakIterator) this.segmenter;
                if (breakIterator != null) {
                    breakIterator.setText(text);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("impl");
                    throw null;
                }
            }
            default: {
                // The LayoutResult is not given the text, only checked for presence; line lookups
                // then take offsets from this text.
                this.text = text;
                LayoutResult layoutResult = (LayoutResult) this.segmenter;
                if (layoutResult != null) {
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
            }
        }
    }

    /**
     * True where the previous char is a letter or digit and the index is the text end or not a
     * letter or digit. In "hi there" this holds at 2 and 8 but not at 1 or 3.
     */
    public boolean isWordEnd(int index) {
        return index > 0 && isWordCharAt(index - 1) && (index == getText().length() || !isWordCharAt(index));
    }

    /**
     * Out-of-range indexes, including -1 and the length, count as non-word. Indexes are char
     * positions, so at a high surrogate the whole supplementary code point is tested.
     */
    public boolean isWordCharAt(int index) {
        if (index >= 0 && index < getText().length()) {
            return Character.isLetterOrDigit(getText().codePointAt(index));
        }
        return false;
    }
}
