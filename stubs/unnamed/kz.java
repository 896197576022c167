// Stand-in, written for this program, for the kotlinx-coroutines class that R8 named kz in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: DispatchedTask.
package unnamed;

public abstract class kz {
    /** takeState */
    public abstract Object s();

    /** getExceptionalResult */
    public abstract Throwable f(Object state);

    /** getSuccessfulResult */
    public abstract Object g(Object state);
}
