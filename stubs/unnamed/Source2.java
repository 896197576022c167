// Stand-in for the source that SourceHolder forwards to, written for this program: nothing reads the
// holder's delegate, so it has no members.
package unnamed;

public interface Source2 {
}
