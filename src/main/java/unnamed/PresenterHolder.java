/*
 * ViewModel holding a SongIdGenerator and a mutable state flow that starts at
 * InitialState.INSTANCE, which is exposed read-only as store.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class PresenterHolder
extends ViewModel {
    public PresenterHolder(final SongIdGenerator songIdGenerator) {
        super();
        this.config = songIdGenerator;
        this.flow = ScrollBounds.stateOf(InitialState.INSTANCE);
        // store is a read-only view of flow, so updates must go through flow.
        this.store = FlowKt.asStateFlow(this.flow);
    }

    public final SongIdGenerator config;
    public final MutableStateFlow flow;
    public final StateFlow store;
}
