// Stand-in for kotlinx.coroutines' ContextScope, written for this program; only what CommonUtils calls.
package unnamed;

public final class ContextScope implements TaskScope {
    private final TaskContext context;

    public ContextScope(TaskContext context) {
        this.context = context;
    }

    @Override
    public TaskContext getContext() {
        return context;
    }
}
