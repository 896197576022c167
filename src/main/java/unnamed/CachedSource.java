package unnamed;

/**
 * Opens its database connection lazily on first use and shares it.
 */
public final class CachedSource implements Source {
    public final ClientFactory factory;

    public final String name;

    public final CoroutineFunction parent;

    public final SyncLazy lazyValue;

    public CachedSource(ClientFactory factory, String name, CoroutineFunction parent) {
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
    public final Object useConnection(boolean flag, CoroutineFunction coroutineFunction, Continuation2 continuation) {
        ConnectionElement element = (ConnectionElement) continuation.getContext().get(ConnectionElement.KEY);
        ConnectionScope current = null;
        if (element != null) {
            current = element.connection;
        }
        // A connection already present in the coroutine context is reused, so nested calls do not
        // open a new scope.
        if (current != null) {
            return coroutineFunction.invoke(current, continuation);
        }
        DatabaseConnection connection = (DatabaseConnection) lazyValue.getValue();
        CoroutineFunction parentFunction = parent;

        ConnectionScope scope = new ConnectionScope(parentFunction, connection);
        ConnectionElement newElement = new ConnectionElement(scope);
        return qs1.b0(newElement, new SuspendBlockLambda(coroutineFunction, scope, null, (byte) 4), continuation);
    }
}
