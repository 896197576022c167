// Stand-in, written for this program, for the kotlinx-coroutines class that R8 named rs0 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: DispatchedContinuation (u the continuation, w the count or element).
package unnamed;

public class rs0 {
    public ee0 u;
    public Object w;
}
