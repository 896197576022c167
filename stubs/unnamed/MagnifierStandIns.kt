// Stand-ins, written for this program, for the Compose foundation pieces that the text-field
// magnifier's center calculation reads (merged by R8 into ServerTask's default case): the drag
// handle enum, the field's text, its layout state and the text layout's line geometry. Plain
// holders with only the members the caller uses; the stand-in runtime lays out no text, so a
// layout has no lines of its own beyond those it is given.
package unnamed

/** Compose foundation's selection Handle. */
enum class DragHandle { Cursor, SelectionStart, SelectionEnd }

/** AnnotatedString, reduced to its plain text. */
class StyledText(@JvmField val text: String)

/** TextRange's companion; [stable] is the compiler's stability marker field. */
object PackedRange {
    @JvmField
    var stable: Int = 0
}

/** The field's OffsetMapping (identity for an untransformed field). */
open class OffsetMapping {
    open fun toTransformed(offset: Int): Int = offset
}

/** LegacyTextFieldState's text delegate, reduced to the text it lays out. */
class FieldTextDelegate(@JvmField val text: StyledText?)

/** LegacyTextFieldState: the text delegate and the current layout. */
class FieldState(@JvmField val delegate: FieldTextDelegate, private val layout: LayoutProxy?) {
    fun layoutResult(): LayoutProxy? = layout
}

/** Per-line geometry of a laid-out text: line end offsets and each line's left, right, top, bottom. */
class ParagraphStack(
    private val lineEnds: IntArray,
    private val lefts: FloatArray,
    private val rights: FloatArray,
    private val tops: FloatArray,
    private val bottoms: FloatArray
) {
    fun lineForOffset(offset: Int): Int = lineEnds.indexOfFirst { offset <= it }.let { if (it < 0) lineEnds.size - 1 else it }
    fun lineLeft(line: Int): Float = lefts[line]
    fun lineRight(line: Int): Float = rights[line]
    fun lineTop(line: Int): Float = tops[line]
    fun lineBottom(line: Int): Float = bottoms[line]
}

/** TextLayoutResult. */
class TextLayout(@JvmField val paragraphs: ParagraphStack) {
    fun lineLeft(line: Int): Float = paragraphs.lineLeft(line)
    fun lineRight(line: Int): Float = paragraphs.lineRight(line)
}

/** TextLayoutResultProxy: the layout and the field's inner offset (none in the stand-in). */
class LayoutProxy(@JvmField val layout: TextLayout) {
    fun toInnerPosition(position: Long): Long = position
}
