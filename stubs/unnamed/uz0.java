// Stand-in, written for this program, for the Kotlin class that R8 named uz0 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: EmptyCoroutineContext.
package unnamed;

public final class uz0 {
    public static final uz0 q = new uz0();

    private uz0() {
    }
}
