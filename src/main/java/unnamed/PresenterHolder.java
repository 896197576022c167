package unnamed;

public final class PresenterHolder
extends BaseSlot {
    public PresenterHolder(final SongIdGenerator songIdGenerator) {
        super();
        this.config = songIdGenerator;
        this.flow = ScrollBounds.stateOf(InitialState.INSTANCE);
        // store wraps flow as a read-only view. The flow starts at InitialState and is changed
        // only through flow.
        this.store = new ReadOnlyStateFlow(this.flow);
    }

    public final SongIdGenerator config;
    public final StateFlowImpl flow;
    public final ReadOnlyStateFlow store;
}
