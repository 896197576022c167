// Stand-in for Jetpack Compose's runtime (the composer), written for this program: a plain
// positional slot list per group, restart scopes and composition locals, with the member names
// the program's composables call.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposerImpl {
    /** True while the current group is new, so its slots start empty and its node is created. */
    public boolean inserting;
    /** Hash of the keys of the open groups, from the root down. */
    public long compoundKeyHash;

    public final ComposeView host;
    final Group root = new Group(0, null, null);
    private final ArrayList<Frame> stack = new ArrayList<>();
    private Frame cur;
    private final ArrayList<RecomposeScope> scopes = new ArrayList<>();
    private LocalsMap locals;
    final List<Object> remembered = new ArrayList<>();
    final List<Object> forgotten = new ArrayList<>();
    final List<Function0> sideEffects = new ArrayList<>();
    private boolean providersChanged;
    /** The slot table an inspector reads (DispatchingLambda kind 17): empty, as groups live in the tree above. */
    public final SlotTable slotTable = new SlotTable();
    /** The context this composition was started from; none for a root composition. */
    public CompositionContext parentContext;

    /** One group of the composition: its key, its slots, its child groups and, for a node group, its node. */
    static final class Group {
        final int key;
        final Object dataKey;
        Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        LayoutNode node;
        RecomposeScope scope;
        LocalsMap locals;
        long hash;

        Group(int key, Object dataKey, Group parent) {
            this.key = key;
            this.dataKey = dataKey;
            this.parent = parent;
        }
    }

    private static final class Frame {
        final Group group;
        final boolean inserting;
        final long hash;
        int slot;
        int child;
        /** The last slot operation was a read, so an update writes the slot just read. */
        boolean read;
        boolean skipped;
        boolean detached;

        Frame(Group group, boolean inserting, long hash) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
        }
    }

    public ComposerImpl(ComposeView host, LocalsMap locals) {
        this.host = host;
        this.locals = locals;
        root.locals = locals;
    }

    // ---- composing from the root or from one scope ----

    final void composeRoot(Function2 content) {
        cur = new Frame(root, root.children.isEmpty(), 0L);
        cur.detached = true;
        stack.add(cur);
        inserting = cur.inserting;
        compoundKeyHash = 0L;
        syncAliases();
        startRestartGroup(100);
        content.invoke(this, 0);
        RecomposeScope scope = endRestartGroup();
        if (scope != null) {
            scope.block = new RootContent(content);
        }
        finishFrame(stack.remove(stack.size() - 1));
        cur = null;
    }

    /** Runs the block of one invalid scope again at the position of its group. */
    final void recomposeScope(RecomposeScope scope) {
        Group group = scope.group;
        Group parent = group.parent;
        if (parent == null || scope.restartBlock() == null) {
            scope.invalid = false;
            return;
        }
        cur = new Frame(parent, false, scope.parentHash);
        cur.child = parent.children.indexOf(group);
        cur.detached = true;
        stack.add(cur);
        inserting = false;
        compoundKeyHash = scope.parentHash;
        syncAliases();
        LocalsMap saved = locals;
        locals = group.locals;
        scope.restartBlock().invoke(this, 1);
        locals = saved;
        stack.remove(stack.size() - 1);
        cur = null;
        scope.invalid = false;
    }

    private static final class RootContent implements Function2 {
        final Function2 content;

        RootContent(Function2 content) {
            this.content = content;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            ComposerImpl c = (ComposerImpl) composer;
            c.startRestartGroup(100);
            content.invoke(c, 1);
            RecomposeScope scope = c.endRestartGroup();
            if (scope != null) {
                scope.block = this;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    // ---- groups ----

    private Group openGroup(int key, Object dataKey) {
        Frame f = cur;
        Group group = null;
        if (!f.inserting) {
            ArrayList<Group> children = f.group.children;
            for (int i = f.child; i < children.size(); i++) {
                Group c = children.get(i);
                if (c.key == key && Objects.equals(c.dataKey, dataKey)) {
                    group = c;
                    if (i != f.child) {
                        children.remove(i);
                        children.add(f.child, c);
                    }
                    break;
                }
            }
        }
        boolean insert = f.inserting || group == null;
        if (group == null) {
            group = new Group(key, dataKey, f.group);
            f.group.children.add(f.child, group);
        }
        f.child++;
        long hash = (Long.rotateLeft(f.hash, 3) ^ key) ^ (dataKey != null ? dataKey.hashCode() : 0);
        group.locals = locals;
        group.hash = hash;
        cur = new Frame(group, insert, hash);
        stack.add(cur);
        inserting = insert;
        compoundKeyHash = hash;
        syncAliases();
        return group;
    }

    /** Ends the open group; isNode tells that it was opened by startReusableNode. */
    public void endGroup(boolean isNode) {
        Frame f = stack.remove(stack.size() - 1);
        finishFrame(f);
        cur = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (cur != null) {
            inserting = cur.inserting;
            compoundKeyHash = cur.hash;
            syncAliases();
            locals = f.group.locals;
        }
    }

    private void finishFrame(Frame f) {
        if (f.skipped || f.detached) {
            return;
        }
        ArrayList<Group> children = f.group.children;
        while (children.size() > f.child) {
            dispose(children.remove(children.size() - 1));
        }
        ArrayList<Object> slots = f.group.slots;
        while (slots.size() > f.slot) {
            Object old = slots.remove(slots.size() - 1);
            if (old instanceof RememberObserver) {
                forgotten.add(old);
            }
        }
    }

    private void dispose(Group group) {
        for (Group child : group.children) {
            dispose(child);
        }
        for (Object slot : group.slots) {
            if (slot instanceof RememberObserver) {
                forgotten.add(slot);
            }
        }
        if (group.scope != null) {
            group.scope.release();
        }
        group.parent = null;
    }

    public ComposerImpl startRestartGroup(int key) {
        Group group = openGroup(key, null);
        RecomposeScope scope = group.scope;
        if (scope == null) {
            scope = new RecomposeScope(host);
            group.scope = scope;
        }
        scope.group = group;
        scope.parentHash = group.parent != null && stack.size() > 1 ? stack.get(stack.size() - 2).hash : 0L;
        scope.requiresRecompose = scope.invalid;
        scope.invalid = false;
        scopes.add(scope);
        return this;
    }

    public RecomposeScope endRestartGroup() {
        RecomposeScope scope = scopes.remove(scopes.size() - 1);
        endGroup(false);
        return scope;
    }

    public void startReplaceGroup(int key) {
        openGroup(key, null);
    }

    public void endReplaceGroup() {
        endGroup(false);
    }

    /** A group that keeps its slots when it moves among its siblings, found by key and data key. */
    public void startMovableGroup(int key, Object dataKey) {
        openGroup(key, dataKey);
    }

    public void startDefaults() {
        startGroup(-127, null);
    }

    public void endDefaults() {
        endGroup(false);
    }

    public boolean getDefaultsInvalid() {
        return !isSkipping();
    }

    public boolean defaultsInvalid() {
        return getDefaultsInvalid();
    }

    /** Keeps the rest of the open group as it was. */
    public void skipToGroupEnd() {
        Frame f = cur;
        f.slot = f.group.slots.size();
        f.child = f.group.children.size();
        f.skipped = true;
        if (!scopes.isEmpty()) {
            RecomposeScope scope = scopes.get(scopes.size() - 1);
            if (scope.group == f.group) {
                scope.skipped = true;
            }
        }
    }

    public boolean isSkipping() {
        if (inserting || providersChanged) {
            return false;
        }
        RecomposeScope scope = scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
        return scope != null && !scope.requiresRecompose;
    }

    /** Whether a composable body runs: when its parameters changed or when the composer is not skipping. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || !isSkipping();
    }

    // ---- slots ----

    public Object rememberedValue() {
        Frame f = cur;
        ArrayList<Object> slots = f.group.slots;
        f.read = true;
        if (f.slot < slots.size()) {
            return slots.get(f.slot++);
        }
        slots.add(ComposerSentinels.EMPTY);
        f.slot++;
        return ComposerSentinels.EMPTY;
    }

    /**
     * Writes the slot just read; while inserting, an update that follows no read (Updater.set's
     * form) writes the next slot instead, as Compose's slot writer does.
     */
    public void updateRememberedValue(Object value) {
        Frame f = cur;
        if (f.inserting && !f.read) {
            rememberedValue();
        }
        f.read = false;
        Object old = f.group.slots.set(f.slot - 1, value);
        if (old != value) {
            if (old instanceof RememberObserver) {
                forgotten.add(old);
            }
            if (value instanceof RememberObserver) {
                remembered.add(value);
            }
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (!Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    // ---- nodes ----

    public void startReusableNode() {
        startGroup(125, null);
    }

    public void createNode(Function0 factory) {
        cur.group.node = (LayoutNode) factory.invoke();
    }

    public void useNode() {
    }

    public void endNode() {
        endGroup(true);
    }

    /** The node of the innermost open node group. */
    public LayoutNode currentNode() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            LayoutNode node = stack.get(i).group.node;
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    /** Applies block(node, value) to the current node. */
    public void applyToNode(Function2 block, Object value) {
        block.invoke(currentNode(), value);
    }

    // ---- composition locals ----

    public LocalsMap currentCompositionLocalMap() {
        return locals;
    }

    public Object consume(CompositionLocal local) {
        return locals.get(local);
    }

    /** Opens a group in which the given values are provided; ended by endProviders. */
    public void startProviders(ProvidedValue[] values) {
        startGroup(201, null);
        LocalsMap next = locals.plus(values);
        Object old = rememberedValue();
        providersChanged = old != ComposerSentinels.EMPTY && !next.equals(old);
        updateRememberedValue(next);
        locals = next;
    }

    public void endProviders() {
        providersChanged = false;
        endGroup(false);
    }

    // ---- for effects and state ----

    /** The innermost restart scope, to which a state read while composing is attributed. */
    public RecomposeScope currentScope() {
        return scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
    }

    // ---- ReusableContentHost (LambdaBlock kind 25) ----
    /** Nodes emitted in the reusable group before it is deactivated: the host emits none first. */
    public int nodeCount;
    /** The reading position, applier and parent node that deactivation reaches; see SlotCursor and Applier. */
    public final SlotCursor slots = new SlotCursor();
    public final Applier applier = new Applier();
    public Object parentNode;
    public boolean reusing;
    public int reuseIndex = -1;

    /** startReusableGroup(key, active): opens the host's group; ending it drops what it no longer shows. */
    public void recordValue(Object active) {
        startReplaceGroup(207);
    }

    /** An inactive, unchanged host keeps no node; the group's end drops it. */
    public void abandonNode() {
    }

    // ---- nested composition under an anchor (BranchingTask kind 12) ----
    public ComposerContext context = new ComposerContext();
    public TypeConverterSpecHolder insertAnchor;
    public int[] groupNodes;
    public Effects effects;

    /** Composes the pending invalidations and content; this composer composes each pass itself. */
    public void doCompose(Object invalidations, Object content) {
    }

    public void recordSideEffect(Function0 effect) {
        sideEffects.add(effect);
    }

    // ---- the other names the program's composables call these members by ----

    /** Copies of inserting and compoundKeyHash under the field names some callers read. */
    public boolean S, isInserting;
    public long T, groupKeyHash, compoundKey, compositeKey, compositionKey;

    private void syncAliases() {
        S = isInserting = inserting;
        T = groupKeyHash = compoundKey = compositeKey = compositionKey = compoundKeyHash;
    }

    public ComposerImpl b0(int key) { return startRestartGroup(key); }
    public RecomposeScope u() { return endRestartGroup(); }
    public void a0(int key) { startReplaceGroup(key); }
    public void startReplaceableGroup(int key) { startReplaceGroup(key); }
    public void startGroup(int key) { startReplaceGroup(key); }
    public void startGroup(int key, Object dataKey) { startMovableGroup(key, dataKey); }
    public void end(boolean isNode) { endGroup(isNode); }
    public void endReplaceGroup(boolean isNode) { endGroup(isNode); }
    public void endNode(boolean isNode) { endGroup(isNode); }
    public void q(boolean isNode) { endGroup(isNode); }
    public void X() { startDefaults(); }
    public void r() { endDefaults(); }
    public boolean B() { return defaultsInvalid(); }
    public void V() { skipToGroupEnd(); }
    public void skipCurrentGroup() { skipToGroupEnd(); }
    public boolean skipGroup(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }
    public boolean shouldRender(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }
    public boolean S(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }
    public boolean g(Object value) { return changed(value); }
    public boolean i(Object value) { return changedInstance(value); }
    public boolean e(int value) { return changedInt(value); }
    public boolean h(boolean value) { return changedBoolean(value); }
    public boolean d(float value) { return changedFloat(value); }
    public boolean changedFlag(boolean value) { return changedBoolean(value); }
    public Object nextSlot() { return rememberedValue(); }
    public Object P() { return rememberedValue(); }
    public void updateValue(Object value) { updateRememberedValue(value); }
    public void j0(Object value) { updateRememberedValue(value); }
    public LocalsMap currentLocals() { return currentCompositionLocalMap(); }
    public LocalsMap currentLocalMap() { return currentCompositionLocalMap(); }
    public LocalsMap m() { return currentCompositionLocalMap(); }
    public Object k(CompositionLocal local) { return consume(local); }
    public void startNode() { startReusableNode(); }
    public void beginCreateOrReuseNode() { startReusableNode(); }
    public void d0() { startReusableNode(); }
    public void l(Function0 factory) { createNode(factory); }
    public void m0() { useNode(); }
}
