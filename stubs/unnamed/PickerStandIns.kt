// Stand-ins for Jetpack Compose's UI, written for this program: the pieces the genre picker
// (MusicStyles) names: TextAlign, DialogProperties, BoxScopeInstance and spacedBy's alignment lambda.
package unnamed

/** TextAlign by its value (3 is Center); the stand-in's texts keep their own alignment. */
class TextAlignment(@JvmField val value: Int)

/** DialogProperties by the flags the caller packs; the stand-in's dialog is composed in place. */
class DialogSettings(@JvmField val flags: Int)

/** BoxScopeInstance under the name MusicStyles uses: align(modifier, alignment) inside a box. */
class BoxContent private constructor() {
    fun align(modifier: Modifier, alignment: Any?): Modifier = BoxScopeHolder.instance.align(modifier, alignment)

    companion object {
        @JvmField
        val INSTANCE = BoxContent()
    }
}

/** The alignment lambda of Arrangement.spacedBy(space, alignment), by kind; Views ignore it. */
class AlignmentAction(@JvmField val kind: Byte)
