// Stand-ins, written for this program, for the Compose internals that LambdaBlock's merged library
// lambdas reach into: a change filter that forwards events to an owner and signals it (kind 4,
// ChangeHandler, ChangeOwner, ChangeEvent), BoxWithConstraints' subcomposition (kinds 8 and 9:
// ConstraintsScope, FlowBuilder the measure policy, CoroutineScopeHolder the subcompose measure
// scope, ContinuationArgs the constraints), the forgetting of slots (kind 24: ListenerHost,
// ListenerTable, IgnoredEvent, PendingEvent), ReusableContentHost (kind 25: ActiveState,
// SlotCursor, Applier, Operation), and a lazy layout's cached item content and measure scope
// (kinds 26 and 27: PinnedKey, KeyedList, NodeUtils, IndexCallback, SideEffectRunner,
// LazyMeasureScope). The stand-in runtime composes boxes and lazy lists directly into Views
// (see Boxes and LazyLists), so these keep only the plain state those kinds touch; nothing in
// the program builds them.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

class ChangeEvent {
    Object value;
}

/** Forwards the events whose value the filter does not match. */
class ChangeHandler {
    interface Filter {
        boolean matches(Object value);
    }

    Filter filter;
}

/** Receives forwarded events and is signalled once per event. */
class ChangeOwner {
    static final class Signal {
        int count;

        void send(Object signal) {
            count++;
        }
    }

    final ArrayList<ChangeEvent> events = new ArrayList<>();
    final Signal channel = new Signal();

    void onEvent(int role, ChangeEvent event) {
        events.add(event);
    }
}

/** The scope BoxWithConstraints hands its content: the measure scope and the constraints. */
class ConstraintsScope {
    final CoroutineScopeHolder scope;
    final Object constraints;

    ConstraintsScope(CoroutineScopeHolder scope, Object constraints) {
        this.scope = scope;
        this.constraints = constraints;
    }
}

/** A measure policy: measures what was subcomposed within the constraints. */
interface FlowBuilder {
    Object collect(CoroutineScopeHolder scope, Object measurables, Object constraints);
}

/** A subcompose measure scope: composes content for a slot and returns its measurables. */
interface CoroutineScopeHolder {
    Object launch(ComposableLambda content, Object slotId);
}

class ContinuationArgs {
    Object context;
}

class ListenerHost {
    final ArrayList<Object> listeners = new ArrayList<>();
    final ArrayList<PendingEvent> handled = new ArrayList<>();

    void handle(PendingEvent event) {
        handled.add(event);
    }
}

/** The slots already dealt with, by slot index. */
class ListenerTable {
    final java.util.HashMap<Integer, Object> recorded = new java.util.HashMap<>();
}

class IgnoredEvent {
}

class PendingEvent {
}

class ActiveState {
    ReadableState state;
}

/** The stand-in composer's reading position: it keeps its slots per group, so this stays empty. */
class SlotCursor {
    int start;
    int end;
    int index;
    boolean closed;

    void close() {
        closed = true;
    }
}

/** Applies node changes; the stand-in composer applies them at once, so this only records. */
class Applier {
    static final class Ops {
        final ArrayDeque<Object> top = new ArrayDeque<>();
    }

    boolean enabled = true;
    final Ops stack = new Ops();

    void enable(boolean enabled) {
        this.enabled = enabled;
    }
}

class Operation {
    static final Object RESET = new Object();
}

/** A lazy layout's item content, remembered by index and key. */
class PinnedKey {
    int index;
    Object key;
}

/** The items of a lazy layout by index, with their keys. */
interface KeyedList {
    int size();

    Object keyAt(int index);

    int indexOf(Object key);

    void Item(int index, Object key, ComposerImpl composer, int changed);
}

class NodeUtils {
    /** Grouping.eachCount() of the Kotlin stdlib: how many elements each key has. */
    static java.util.Map eachCount(kotlin.collections.Grouping grouping) {
        return kotlin.collections.GroupingKt.eachCount(grouping);
    }

    /** Shows the item at index under its key. */
    static void renderItem(KeyedList list, Object slotId, int index, Object key, ComposerImpl composer, int changed) {
        list.Item(index, key, composer, changed);
    }
}

/** Kind 9: the effect of a cached item, which leaves nothing to release. */
class IndexCallback implements Function1 {
    final PinnedKey key;
    final byte kind;

    IndexCallback(PinnedKey key, byte kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return ((DisposableEffectScope) scope).onDispose(() -> kotlin.Unit.INSTANCE);
    }
}

/** The measure block of a lazy layout. */
interface SideEffectRunner {
    Object run(LazyMeasureScope scope, Object constraints);
}

class LazyMeasureScope {
    final ItemBinder itemContentFactory;
    final CoroutineScopeHolder subcomposeScope;

    LazyMeasureScope(ItemBinder itemContentFactory, CoroutineScopeHolder subcomposeScope) {
        this.itemContentFactory = itemContentFactory;
        this.subcomposeScope = subcomposeScope;
    }
}
