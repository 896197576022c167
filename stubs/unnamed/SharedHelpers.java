// Stand-in, written for this program, for the Compose UI helpers that R8 merged into one class named
// SharedHelpers here; only library code copied into BackgroundTask (kind 20), which the program
// never reaches, uses it so far: the element of a context (the stand-in has none).
package unnamed;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static kotlin.coroutines.CoroutineContext contextElement(Object context) {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }

    /** Modifier.padding(horizontal, vertical), as Paddings has it. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return Paddings.padding(modifier, horizontal, vertical);
    }
}
