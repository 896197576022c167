// Stand-in, written for this program, for the Compose runtime saveable class that R8 named ps3 in this build; only library code copied into SongMapper, which the program never reaches, uses it: the effect that updates a SaveableHolder
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ps3 implements Function0 {
    private final x24 holder;
    private final t34 saver;
    private final c34 registry;
    private final String key;
    private final Object value;
    private final Object[] inputs;

    public ps3(x24 holder, t34 saver, c34 registry, String key, Object value, Object[] inputs) {
        this.holder = holder;
        this.saver = saver;
        this.registry = registry;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    @Override
    public Object invoke() {
        holder.q = saver;
        holder.r = registry;
        holder.s = key;
        holder.t = value;
        holder.u = inputs;
        return Unit.INSTANCE;
    }
}
