// Stand-in, written for this program, for the Kotlin stdlib class that R8 named eb3 in this build: Pair (compared by value)
package unnamed;

import java.util.Objects;

public final class eb3 {
    public final Object q;
    public final Object r;

    public eb3(Object first, Object second) {
        this.q = first;
        this.r = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof eb3 && Objects.equals(q, ((eb3) other).q) && Objects.equals(r, ((eb3) other).r);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(q) * 31 + Objects.hashCode(r);
    }

    @Override
    public String toString() {
        return "(" + q + ", " + r + ")";
    }
}
