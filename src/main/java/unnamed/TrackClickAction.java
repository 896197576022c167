package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: a tapped song of an overview list plays that list from the song. */
public final class TrackClickAction implements Function1 {
    public final QueueController vm;
    public final List tracks;
    public final byte kind;

    public TrackClickAction(QueueController vm, List tracks, byte kind) {
        this.vm = vm;
        this.tracks = tracks;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object track) {
        int index = this.tracks.indexOf(track);
        if (index >= 0) {
            this.vm.selectIndex(index, this.tracks);
        }
        return Unit.INSTANCE;
    }
}
