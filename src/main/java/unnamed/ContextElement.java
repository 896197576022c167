/*
 * A coroutine-context element that carries an IoDispatcher under one shared key. Combining, lookup
 * and key removal are delegated to Flows, while fold applies the operation once, to the initial
 * value and this single element.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContextElement implements ContextItem {
    /**
     * One key object shared by every instance, so a lookup by KEY finds any ContextElement
     * whichever dispatcher it holds.
     */
    public static final IconResources KEY = new IconResources();
    public final IoDispatcher dispatcher;

    public ContextElement(final IoDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }

    @Override
    public final ExecutionContext plus(final ExecutionContext context) {
        return Flows.plusContext(this, context);
    }

    @Override
    public final ContextItem get(final Closeable2 key) {
        return Flows.getContextElement(this, key);
    }

    @Override
    public final Closeable2 getKey() {
        return ContextElement.KEY;
    }

    @Override
    public final Object fold(final Function2 operation, final Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext minusKey(final Closeable2 key) {
        return Flows.minusContextKey(this, key);
    }
}
