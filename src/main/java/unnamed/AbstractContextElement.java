/*
 * Base for context elements that keeps one fixed key and routes plus, minusKey and get through the
 * shared helpers in Flows. fold calls the operation exactly once, with the initial value and this
 * element. getKey, plus and fold are final; subclasses may override only minusKey and get.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements ContextElement {
    public final Closeable2 key;

    public AbstractContextElement(Closeable2 key) {
        this.key = key;
    }

    @Override
    public final ModifierChain plus(ModifierChain context) {
        return Flows.plusImpl(this, context);
    }

    @Override
    public ContextElement minusKey(Closeable2 key) {
        return Flows.minusKeyImpl(this, key);
    }

    @Override
    public final Closeable2 getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public ModifierChain get(Closeable2 key) {
        return Flows.getImpl(this, key);
    }
}
