package unnamed;

import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives (name, value) pairs from a tag parser; the first value of a name is kept. Kind 0 takes
 * ID3 frame ids as they are, kind 1 takes Vorbis comment names in upper case.
 */
public final class TagCollector implements Function2<Object, Object, Object> {
    public final Map map;
    public final byte kind;

    public TagCollector(Map map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object name, Object value) {
        switch (this.kind) {
            case 0:
                this.map.putIfAbsent((String) name, (String) value);
                break;
            default:
                this.map.putIfAbsent(((String) name).toUpperCase(Locale.ROOT), (String) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
