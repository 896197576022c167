/*
 * A value type for a library entry identified by section kind, numeric id and name. equals
 * compares all three, with a null-aware check on name. hashCode combines the same three fields, so
 * equal values hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryDetail
{
    public final LibrarySection kind;
    public final int id;
    public final String name;

    public LibraryDetail(final LibrarySection kind, final int id, final String name) {
        this.kind = kind;
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof LibraryDetail) {
                final LibraryDetail collectionDetails = (LibraryDetail)o;
                if (this.kind == collectionDetails.kind && this.id == collectionDetails.id && Intrinsics.areEqual(this.name, collectionDetails.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() + DataClassHelpers.combineHash(this.id, this.kind.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "LibraryDetail(kind=" + this.kind + ", id=" + this.id + ", name=" + this.name + ")";
    }
}
