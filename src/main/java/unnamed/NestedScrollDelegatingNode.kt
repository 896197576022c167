/*
 * Chains nested-scroll events through a tree of these nodes. Each node finds its nearest ancestor
 * of the same class and traverse key, then combines that ancestor's consumption with its own
 * wrapped connection. For the pre-phase calls (scroll and fling), the parent goes first and the
 * wrapped connection gets only what is left. For the post-phase calls, the wrapped connection acts
 * first and the remainder is passed up. Attach and detach keep a NestedScrollDispatcher pointed at
 * this node and its coroutine scope, and detach records the last parent so a post-fling can still
 * reach it after the node leaves the tree.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class NestedScrollDelegatingNode(
    var wrappedConnection: NestedScrollConnection,
    nodeState: NestedScrollDispatcher?
) : Modifier.Node(), TraversableNode, NestedScrollConnection {

    /**
     * Set only in onDetach, where it holds the nearest ancestor at that moment. onPostFling falls
     * back to it once this node is detached; onAttach clears it because the parent is looked up
     * live while attached.
     */
    var cachedParent: NestedScrollDelegatingNode? = null
    /**
     * When no dispatcher is supplied, the node owns a fresh one, so the dispatcher's fields are
     * never null-checked here.
     */
    var nodeState: NestedScrollDispatcher = nodeState ?: NestedScrollDispatcher()
    val nodeClassName: String = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"
    /**
     * This string is the key that both traverseAncestors and findNearestParent compare against, so
     * only nodes reporting the same key count as parents.
     */
    override val traverseKey: Any
        get() = nodeClassName

    override fun onAttach() {
        val dispatcher = nodeState
        dispatcher.nestedScrollNode = this
        dispatcher.lastKnownParentNode = null
        cachedParent = null
        // This is a lambda rather than a value, so the scope is worked out at call time and
        // follows whatever ancestors exist then.
        dispatcher.calculateNestedScrollScope = { retrieveCoroutineScope() }
        dispatcher.scope = coroutineScope
    }

    override fun onDetach() {
        var nearest: NestedScrollDelegatingNode? = null
        // Returning false stops the walk at the first matching ancestor, so nearest ends as the
        // closest enclosing node, or null at the root.
        traverseAncestors { ancestor ->
            nearest = ancestor
            false
        }
        val parentNode = nearest
        cachedParent = parentNode
        val dispatcher = nodeState
        dispatcher.lastKnownParentNode = parentNode
        // The dispatcher is cleared only if it still points here, so a dispatcher that has since
        // been attached to another node keeps that registration.
        if (dispatcher.nestedScrollNode === this) {
            dispatcher.nestedScrollNode = null
            dispatcher.scope = null
            dispatcher.calculateNestedScrollScope = { null }
        }
    }

    /**
     * The parent consumes first, and the wrapped connection sees only the rest. For example, with
     * available (0,100), if the parent takes (0,30), this node's connection sees (0,70); if it
     * takes (0,20), (0,50) is returned.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val parentNode = if (isAttached) findNearestParent() else null
        val parentConsumed = parentNode?.onPreScroll(available, source) ?: Offset.Zero
        val remaining = available.minus(parentConsumed)
        val selfConsumed = wrappedConnection.onPreScroll(remaining, source)
        return parentConsumed.plus(selfConsumed)
    }

    /**
     * The wrapped connection acts first, and the parent then gets the summed consumption and the
     * remainder. For example, with consumed (0,10) and available (0,50), if self takes (0,20), the
     * parent is called with (0,30) and (0,30).
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val selfConsumed = wrappedConnection.onPostScroll(consumed, available, source)
        val parentNode = if (isAttached) findNearestParent() else null
        val totalConsumed = consumed.plus(selfConsumed)
        val remaining = available.minus(selfConsumed)
        return selfConsumed.plus(parentNode?.onPostScroll(totalConsumed, remaining, source) ?: Offset.Zero)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val parentNode = if (isAttached) findNearestParent() else null
        val parentConsumed = parentNode?.onPreFling(available) ?: Velocity.Zero
        val remaining = available.minus(parentConsumed)
        val selfConsumed = wrappedConnection.onPreFling(remaining)
        return parentConsumed.plus(selfConsumed)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val selfConsumed = wrappedConnection.onPostFling(consumed, available)
        // Unlike the other three callbacks, a detached node still forwards the post-fling to the
        // parent it last saw, so a fling ending after removal is not lost upward.
        val parentNode = if (isAttached) findNearestParent() else cachedParent
        val totalConsumed = consumed.plus(selfConsumed)
        val remaining = available.minus(selfConsumed)
        val parentResult = parentNode?.onPostFling(totalConsumed, remaining) ?: Velocity.Zero
        return selfConsumed.plus(parentResult)
    }

    /**
     * The method recurses to the top first, so the outermost ancestor with an active scope wins. A
     * node falls back to its own dispatcher scope only when no ancestor gives an active one. It
     * throws if this node's dispatcher has no scope either.
     */
    fun retrieveCoroutineScope(): CoroutineScope {
        val parentNode = findNearestParent()
        val parentScope = parentNode?.retrieveCoroutineScope()
        if (parentScope != null && parentScope.isActive){
            return parentScope
        }
        val scope = nodeState.scope
        if (scope != null) return scope
        throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }

    /**
     * The search walks the modifier nodes above this one in its own layout node, then each
     * ancestor layout node starting from its tail. It skips layout nodes whose aggregate kind set
     * lacks the traversable bit.
     */
    fun findNearestParent(): NestedScrollDelegatingNode? {
        if (!isAttached) return null
        check(node.isAttached) { "visitAncestors called on an unattached node" }
        var current: Modifier.Node? = node.parent
        var layoutNode: LayoutNode? = requireLayoutNode()
        while (layoutNode != null) {
            // 0x40000 is the kind bit of traversable nodes
            if (layoutNode.nodes.head.aggregateChildKindSet and 0x40000 != 0) {
                while (current != null) {
                    if (current.kindSet and 0x40000 != 0) {
                        var candidate: Modifier.Node? = current
                        var stack: MutableVector<Modifier.Node>? = null
                        while (candidate != null) {
                            // A match needs both the same traverse key and exactly this class, so
                            // subclasses or other nodes sharing the key are passed over.
                            if (candidate is TraversableNode && nodeClassName == candidate.traverseKey &&
                                NestedScrollDelegatingNode::class.java == candidate.javaClass
                            ) {
                                return candidate as NestedScrollDelegatingNode
                            }
                            // A delegating node is searched through its delegate chain. With
                            // exactly one traversable delegate, the walk continues straight into
                            // it. With several, the current candidate and each extra delegate are
                            // pushed onto the stack and visited later.
                            if (candidate.kindSet and 0x40000 != 0 && candidate is DelegatingNode) {
                                var delegate = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and 0x40000 != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = mutableVectorOf()
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) continue
                            }
                            candidate = stack.pop()
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parent
            // Each ancestor layout node is scanned from its last modifier node, so the walk
            // continues upward through the chain.
            current = layoutNode?.nodes?.tail
        }
        return null
    }
}
