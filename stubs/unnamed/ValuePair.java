// Stand-in for the Kotlin standard library: Pair. The three-argument constructor is the one
// compiled code calls with a default mask.
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ValuePair implements Serializable {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The mask is ignored in this stub, so both values are always kept as given.
     */
    public ValuePair(Object first, Object second, int mask) {
        this(first, second);
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValuePair && Objects.equals(first, ((ValuePair) other).first)
            && Objects.equals(second, ((ValuePair) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
