/*
 * An immutable, serializable holder for three values of any type, with null-safe equality, hashing
 * and a "(a, b, c)" string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TripleValue implements Serializable {

    public final Object first;

    public final Object second;

    public final Object third;

    public TripleValue(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripleValue)) {
            return false;
        }
        TripleValue triple = (TripleValue) obj;
        // Each component is compared null-safely, so two triples whose components are all null are
        // equal.
        if (!Intrinsics.areEqual(this.first, triple.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, triple.second)) {
            return false;
        }
        return Intrinsics.areEqual(this.third, triple.third);
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        // Components are folded with 31 and a null counts as 0; component hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.third;
        return hashCode2 + (obj3 != null ? obj3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
