// Stand-in, written for this program, for the kotlinx-coroutines class that R8 named c65 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: UndispatchedCoroutine.
package unnamed;

public class c65 {
    /** clearThreadContext */
    public boolean p0() {
        return true;
    }
}
