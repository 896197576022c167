/*
 * Gives callers one lazily created DatabaseConnection and makes nested calls reuse it.
 * useConnection first looks for a ConnectionElement in the coroutine context and, when it finds
 * one, runs the block directly with that scope. Otherwise it wraps the lazy connection and parent
 * in a new ConnectionScope and runs the block under withContext, so that inner calls find it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class CachedSource implements Source {
    public final ClientFactory factory;

    public final String name;

    public final Function2 parent;

    public final SyncLazy lazyValue;

    public CachedSource(ClientFactory factory, String name, Function2 parent) {
        this.factory = factory;
        this.name = name;
        this.parent = parent;
        lazyValue = new SyncLazy(new DispatchingLambda2(this, (byte) 12));
    }

    @Override
    public final void close() throws Exception {
        // Only close the connection if the lazy value was ever created
        if (lazyValue.value != Sentinels.UNINITIALIZED) {
            ((DatabaseConnection) lazyValue.getValue()).close();
        }
    }

    @Override
    public final Object useConnection(boolean flag, Function2 coroutineFunction, Continuation continuation) {
        ConnectionElement element = (ConnectionElement) continuation.getContext().get(ConnectionElement.KEY);
        ConnectionScope current = null;
        if (element != null) {
            current = element.connection;
        }
        if (current != null) {
            return coroutineFunction.invoke(current, continuation);
        }
        DatabaseConnection connection = (DatabaseConnection) lazyValue.getValue();
        Function2 parentFunction = parent;

        ConnectionScope scope = new ConnectionScope(parentFunction, connection);
        ConnectionElement newElement = new ConnectionElement(scope);
        return BuildersKt.withContext(newElement, new SuspendBlockLambda(coroutineFunction, scope, null, (byte) 4), continuation);
    }
}
