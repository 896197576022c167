// Stand-in for the owner that a ResultHolder (a Compose UI node holder) keeps, written for this program:
// nothing reads it, so it has no members.
package unnamed;

public class OwnerHandle {
}
