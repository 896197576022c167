@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One player icon: a drawable resource id. */
class IconSpec(@JvmField val resId: Int)

/** Colour roles of the material tokens that Helpers lists. */
enum class ColorRole { Primary, OnSurface, SecondaryContainer }

enum class ShapeRole { CornerFull }

/** An element of a list that replaceById keys by id. */
interface TaggedEntry {
    val id: Any?
}

/** Line start offsets of a text, searched by findLineIndex. */
class LineTable(@JvmField val offsets: IntArray, @JvmField val lines: List<*>)

// ---- Netease playlist import dialog ----

/** What the import dialog shows: waiting for a link, running, finished or failed. */
sealed class ImportState

object ImportIdle : ImportState()

class ImportRunning(@JvmField val done: Int, @JvmField val total: Int) : ImportState()

class ImportSummary(
    @JvmField val playlistName: String,
    @JvmField val totalCount: Int,
    @JvmField val importedCount: Int,
    @JvmField val matchedCount: Int,
    @JvmField val skippedCount: Int
)

class ImportFinished(@JvmField val summary: ImportSummary) : ImportState()

/** Why an import failed: an invalid link, a failed request, or an empty playlist. */
enum class ImportErrorKind {
    Invalid, Failed, Empty;

    /** The same reasons under the names ResolvePlaylistLink uses. */
    companion object {
        @JvmField val INVALID_LINK = Invalid
        @JvmField val FETCH_FAILED = Failed
        @JvmField val EMPTY_PLAYLIST = Empty
    }
}

class ImportError(@JvmField val kind: ImportErrorKind) : ImportState()

// ---- Browser preview card ----

/** The preview card's name for the assistant's browser, whose page it shows. */
typealias BrowserPreview = BrowserHost

// ---- Composable callbacks (R8 merged them by kind) ----

/** Restart block of browserPreviewCard when it closed early, without a modifier. */
class RestartCallbacks(val model: BrowserPreview, val changed: Int, val mask: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        Helpers.browserPreviewCard(model, EmptyModifierChain.INSTANCE, composer as ComposerImpl, Checks.updateChangedFlags(changed or 1))
        return Unit
    }
}

class ModifierRestartCallbacks(val model: BrowserPreview, val modifier: Modifier, val changed: Int, val mask: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        Helpers.browserPreviewCard(model, modifier, composer as ComposerImpl, Checks.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * Kind 0: the effect that loads the preview's page into the hosted view once it exists. Kind 1: the
 * view factory, which makes a WebView for the context and keeps it in viewState.
 */
class PreviewCallbacks(val model: BrowserPreview, val viewState: MutableStateHolder, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (kind == 1) {
            val view = WebView(arg as Context)
            viewState.setValue(view)
            model.url?.let { view.loadUrl(it) }
            return view
        }
        val view = viewState.getValue() as? WebView
        val url = model.url
        if (view != null && url != null && view.url != url) {
            view.loadUrl(url)
        }
        return Unit
    }
}

class PreviewCloseAction(val model: BrowserPreview, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        model.close()
        return Unit
    }
}

/** AndroidView's update callback that changes nothing. */
class NoOpUpdate(val kind: Int) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? = Unit
}

/** Swallows a click so that it does not reach the scrim behind the card. */
class ConsumeClick(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}

/** Writes the typed link into its holder. */
class TextUpdater(val holder: MutableStateHolder, val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        holder.setValue(text)
        return Unit
    }
}

/** Starts an import with the trimmed link. */
class StartImport(val onStart: (Any?) -> Any?, val link: MutableStateHolder, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        onStart((link.getValue() as String).trim())
        return Unit
    }
}

/** Goes back to the link field for another import, keeping the typed link. */
class RetryImport(val onRetry: () -> Any?, val link: MutableStateHolder, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        onRetry()
        return Unit
    }
}

class DialogRestart(
    val state: ImportState,
    val onStart: (Any?) -> Any?,
    val onRetry: () -> Any?,
    val onDismiss: () -> Any?,
    val changed: Int,
    val mask: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        Helpers.importDialog(state, onStart, onRetry, onDismiss, composer as ComposerImpl, Checks.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * Kind 0: the lazy list's scroll position as the scrollbar reads it. Kind 10: the import's progress
 * fraction, done of total.
 */
class StateLambdas(val state: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 10) {
            val running = state as ImportRunning
            return if (running.total <= 0) 0f else running.done.toFloat() / running.total
        }
        return (state as ListState).firstVisibleItemIndex.toFloat()
    }
}

// ---- Assistant memories ----

/** Kind 9: the importance of a memory, by which merged memories are ranked. */
class EntrySelector(val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(entry: Any?): Comparable<*>? = (entry as MemoryEntry).importance
}

/** Kind 0: orders by the selected value, largest first. */
class OrderComparator(val selector: (Any?) -> Comparable<*>?, val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues(selector(b) as Comparable<Any>?, selector(a) as Comparable<Any>?)
}

// ---- Small shared operations ----

/**
 * Program composables and helpers that several screens share. R8 merged the class with a small
 * lambda class, whose kind byte the constructor takes.
 */
class CommonOps(@JvmField val kind: Byte) {
    companion object {
        // Kotlin's check/require/index failures, as CommonUtils calls them.
        @JvmStatic
        fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

        @JvmStatic
        fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

        @JvmStatic
        fun throwIndexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)

        /** A text button: the label in the accent colour, clickable while enabled. */
        @JvmStatic
        fun actionButton(
            label: String,
            onClick: () -> Any?,
            modifier: Modifier?,
            emphasized: Boolean,
            enabled: Boolean,
            composer: ComposerImpl,
            changed: Int,
            defaults: Int
        ) {
            val colors = composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors?
            val base = modifier ?: EmptyModifierChain.INSTANCE
            val active = enabled || (defaults and 16) != 0
            val color = if (colors == null) 0L else if (active) colors.accent else ColorOps.withAlpha(colors.textSecondary, 0.5f)
            TextComposable.Text(
                label, Paddings.symmetric(Clickables.clickable(base, active, null, onClick, 0), 12.0f, 8.0f), color,
                TextUnits.sp(14), if (emphasized) FontWeights.BOLD else null, null, 0L, null, 0L, 0, false, 1, 0, null,
                null, composer, 0, 0, 0
            )
        }

        /** A rounded card surface tinted by the theme. */
        @JvmStatic
        fun cardBackground(modifier: Modifier, colors: ThemeColors, radius: Int, composer: ComposerImpl, changed: Int): Modifier =
            Graphics.background(
                LayoutOps.clip(modifier, RoundedShapes.rounded(radius.toFloat())),
                ColorOps.withAlpha(colors.textPrimary, 0.06f),
                BasicShapes.RECTANGLE
            )

        /** True when the theme's primary text is dark, which a light background needs. */
        @JvmStatic
        fun isLightScheme(colors: ThemeColors): Boolean {
            val argb = (colors.textPrimary ushr 32).toInt()
            val luminance = (0.299 * ((argb shr 16) and 0xff) + 0.587 * ((argb shr 8) and 0xff) + 0.114 * (argb and 0xff))
            return luminance < 128
        }

        @JvmStatic
        fun areEqual(a: Any?, b: Any?): Boolean = a == b

        /** value.coerceIn(min, max). */
        @JvmStatic
        fun clamp(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)

        @JvmStatic
        suspend fun withContextOf(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? =
            withContext(context) { block(this) }

        @JvmStatic
        fun launchIn(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: suspend (CoroutineScope) -> Unit): Job =
            scope.launch(context, start) { block(this) }

        /** The copied LazyColumn's scrollbar state: the stand-in lists scroll as Views. */
        @JvmStatic
        fun rememberScrollbarState(reverse: Boolean, vertical: Boolean, position: () -> Any?, composer: ComposerImpl, changed: Int): Any? =
            position

        /** scrollable(): the stand-in lists scroll as Views, so the chain is kept as it is. */
        @JvmStatic
        fun scrollableArea(
            modifier: Modifier,
            state: Any?,
            orientation: Orientation,
            alignment: Any?,
            enabled: Boolean,
            reverse: Boolean,
            overscroll: Any?,
            interactionSource: Any?,
            scrollbarState: Any?
        ): Modifier = modifier

        /** The ints from start up to end, end excluded (Kotlin's `start until end`). */
        @JvmStatic
        fun rangeUntil(start: Int, end: Int): IndexRange = IndexRange(start, end - 1)

        /** The rows of PRAGMA foreign_key_list that statement returns, ordered by id and then seq. */
        @JvmStatic
        fun readAllRows(statement: SqliteStatement): Iterable<ForeignKeyRow> {
            val id = columnIndexOf(statement, "id")
            val seq = columnIndexOf(statement, "seq")
            val from = columnIndexOf(statement, "from")
            val to = columnIndexOf(statement, "to")
            val rows = ArrayList<ForeignKeyRow>()
            while (statement.step()) {
                rows.add(ForeignKeyRow(statement.getLong(id).toInt(), statement.getLong(seq).toInt(), statement.getText(from), statement.getText(to)))
            }
            return rows.sorted()
        }

        /**
         * The index name as PRAGMA index_xinfo reads it: its key columns (the rowid, cid below 0, left
         * out) in key order with "ASC" or "DESC"; null when the pragma lacks one of its columns.
         */
        @JvmStatic
        fun readIndexInfo(db: DatabaseConnection, name: String, unique: Boolean): IndexInfo? =
            db.prepare("PRAGMA index_xinfo(`$name`)").use { statement ->
                val seqno = columnIndexOf(statement, "seqno")
                val cid = columnIndexOf(statement, "cid")
                val columnName = columnIndexOf(statement, "name")
                val desc = columnIndexOf(statement, "desc")
                if (seqno == -1 || cid == -1 || columnName == -1 || desc == -1) {
                    return null
                }
                val columns = java.util.TreeMap<Int, String>()
                val orders = java.util.TreeMap<Int, String>()
                while (statement.step()) {
                    if (statement.getLong(cid).toInt() < 0) continue
                    val position = statement.getLong(seqno).toInt()
                    columns[position] = statement.getText(columnName)
                    orders[position] = if (statement.getLong(desc) > 0L) "DESC" else "ASC"
                }
                IndexInfo(name, unique, columns.values.toList(), orders.values.toList())
            }

        private fun columnIndexOf(statement: SqliteStatement, name: String): Int {
            for (i in 0 until statement.columnCount) {
                if (statement.getColumnName(i) == name || statement.getColumnName(i) == "`$name`") return i
            }
            return -1
        }
    }
}

object FormatOps {
    /** The accent colour of the theme. */
    @JvmStatic
    fun accentColor(colors: ThemeColors, fallback: ThemeColors): Long = colors.accent

    @JvmStatic
    fun formatInt(prefix: String, suffix: String, value: Int): String = prefix + value + suffix
}

/**
 * The composable singleton that Helpers keeps as PREVIEW_LAMBDA (kind 14). Nothing in the tree
 * shows it and its body is not in the tree, so it draws nothing.
 */
class PreviewContentLambda(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

// ---- Restart blocks of the copied divider and lazy list ----

class LineRestart(val modifier: Modifier, val thickness: Float, val color: Long, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        Helpers.divider(modifier, thickness, color, composer as ComposerImpl, Checks.updateChangedFlags(changed or 1))
        return Unit
    }
}

class ListRestart(
    val modifier: Modifier,
    val state: ListState,
    val padding: PaddingSpec,
    val fling: FlingSpec,
    val overscroll: OverscrollSpec,
    val scrollEnabled: Boolean,
    val alignment: CrossAlignment,
    val verticalArrangement: VerticalArrangement,
    val horizontalArrangement: HorizontalArrangement,
    val content: (Any?) -> Any?,
    val changed: Int,
    val changed1: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        Helpers.lazyList(
            modifier, state, padding, fling, overscroll, scrollEnabled, alignment, verticalArrangement,
            horizontalArrangement, content, composer as ComposerImpl, Checks.updateChangedFlags(changed or 1),
            Checks.updateChangedFlags(changed1)
        )
        return Unit
    }
}
