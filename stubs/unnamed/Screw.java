// Stand-in for a library class whose only use is the copied lambda in QueryDispatcher cases 7 and
// 8, which call axis() on it; written for this program. No program path reaches those cases.
package unnamed;

public class Screw {
    public void axis() {
    }
}
