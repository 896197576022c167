/*
 * Immutable value pairing a group label with a list of names, with equality, hashing and text form
 * all built from those two fields. The constructor rejects nulls, so the other methods dereference
 * both fields without checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CatalogueGroup {

    public final String group;

    public final List names;

    public CatalogueGroup(String group, List names) {
        // getClass() on a null argument throws NullPointerException, so neither field can ever
        // hold null.
        group.getClass();
        names.getClass();
        this.group = group;
        this.names = names;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CatalogueGroup)) {
            return false;
        } else {
            CatalogueGroup that = (CatalogueGroup) other;
            if (!Intrinsics.areEqual(this.group, that.group)) {
                return false;
            } else if (!Intrinsics.areEqual(this.names, that.names)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the group hash plus the list hash; two groups with equal labels and
        // equal lists in the same order always hash alike.
        int hash = this.group.hashCode() * 31;
        return this.names.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "CatalogueGroup(group=" + this.group + ", names=" + this.names + ")";
    }
}
