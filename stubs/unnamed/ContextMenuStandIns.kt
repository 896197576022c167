// Stand-in for Jetpack Compose foundation's text context menu collection (DelegatableNode and its
// descendant walk, TextContextMenuBuilderScope with its filters, TextContextMenuData, the components
// and the separator) and for the runtime's MutableVector (ListBuilder, with its list view), written
// for this program under the names StringResources.buildFlow uses. A node carries the menu items it
// contributes and an optional filter; the walk visits every descendant in order.
package unnamed

/** A menu component; [EndMarker] is the separator. */
interface ListItem

object EndMarker : ListItem

/** A node of the tree the menu is collected from. */
open class ContextMenuNode {
    @JvmField val children = ArrayList<ContextMenuNode>()
    @JvmField val items = ArrayList<ListItem>()
    @JvmField var filter: Function1<Any?, Any?>? = null
}

object ContextMenuTraverseKey

object ContextMenuNodes {
    /** Calls [visitor] on each descendant of [node], parents before their children. */
    @JvmStatic
    fun visitDescendants(node: ContextMenuNode, key: Any?, visitor: Function1<Any?, Any?>) {
        for (child in node.children) {
            visitor.invoke(child)
            visitDescendants(child, key, visitor)
        }
    }
}

/** Collects the items and the filters of the visited nodes. */
class ContextMenuBuilder {
    @JvmField val items = ListBuilder()
    @JvmField val filters = ListBuilder()

    fun addFilter(filter: Function1<Any?, Any?>) {
        filters.add(filter)
    }
}

/** The bound reference to [ContextMenuBuilder.addFilter] (kind 3). */
class ContextMenuFilterRef(
    arity: Int, private val receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int,
    private val kind: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (receiver as ContextMenuBuilder).addFilter(p1 as Function1<Any?, Any?>)
        return Unit
    }
}

/**
 * Kind 18 adds a node's items to the builder it holds; the two-function form runs the inner visitor
 * and then hands the node's filter, if any, to the filter reference.
 */
class ContextMenuVisitor private constructor(
    private val target: Any?, private val addFilter: Function1<Any?, Any?>?, private val kind: Byte,
) : Function1<Any?, Any?> {
    constructor(builder: Any?, kind: Byte) : this(builder, null, kind)
    constructor(inner: Function1<Any?, Any?>, addFilter: Function1<Any?, Any?>) : this(inner, addFilter, 0)

    override fun invoke(p1: Any?): Any? {
        val node = p1 as ContextMenuNode
        if (addFilter == null) {
            val builder = target as ContextMenuBuilder
            for (item in node.items) builder.items.add(item)
        } else {
            (target as Function1<Any?, Any?>).invoke(node)
            node.filter?.let { addFilter.invoke(it) }
        }
        return Unit
    }
}

/** The collected components, separators included. */
class ContextMenuData(@JvmField val components: List<Any?>)

/** A growable array: [content] holds [size] elements. */
class ListBuilder @JvmOverloads constructor(capacity: Int = 16) {
    @JvmField var content: Array<Any?> = arrayOfNulls(capacity)
    @JvmField var size: Int = 0
    @JvmField var listView: ListBuilderView? = null

    fun add(element: Any?): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = element
        return true
    }

    fun get(index: Int): Any? = content[index]

    fun isEmpty(): Boolean = size == 0

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }

    fun removeAt(index: Int): Any? {
        val removed = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return removed
    }
}

/** A list that reads and writes through to its [ListBuilder]. */
class ListBuilderView(private val builder: ListBuilder, kind: Byte) : AbstractMutableList<Any?>() {
    override val size: Int get() = builder.size

    override fun get(index: Int): Any? = builder.get(index)

    override fun set(index: Int, element: Any?): Any? {
        val previous = builder.content[index]
        builder.content[index] = element
        return previous
    }

    override fun add(index: Int, element: Any?) {
        builder.add(null)
        System.arraycopy(builder.content, index, builder.content, index + 1, builder.size - index - 1)
        builder.content[index] = element
    }

    override fun removeAt(index: Int): Any? = builder.removeAt(index)
}
