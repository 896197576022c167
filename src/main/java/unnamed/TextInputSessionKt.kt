/*
 * Starts a text input session for an attached node unless sessionKey already has a value in the
 * node's locals.
 */
package unnamed

val sessionKey = Factory(DefaultProvider(7), 1)

suspend fun textInputSession(state: TextState, task: BackgroundTask) {
    if (state.node.isAttached) {
        val session = NodeUtils.requireSession(state)
        val locals = NodeUtils.requireLayoutNode(state).localMap as LocalsMap
        if (LocalMaps.get(locals, sessionKey) == null) {
            textInputSessionInner(session, task)
        }

        // This is reached only when the key is already set, because the inner call returns
        // Nothing.
        SessionErrors.fail()
    } else {
        throw IllegalStateException("establishTextInputSession called from an unattached node")
    }
}

suspend fun textInputSessionInner(session: InputSession, block: (Any?, Any?) -> Any?): Nothing {
    val node = session as InputNode
    node.startSession(block)
}
