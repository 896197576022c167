// Stand-in, written for this program, for the kotlinx-coroutines class that R8 named hf2 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ThreadContextKt: updateThreadContext / restoreThreadContext (no thread-context elements here); and the flow symbols NULL and DONE.
package unnamed;

public final class hf2 {
    /** NO_THREAD_ELEMENTS */
    public static final Object j = new Object();

    private hf2() {
    }

    public static Object r0(bf0 context, Object countOrElement) {
        return j;
    }

    public static void f0(bf0 context, Object oldState) {
    }

    /** NULL, the flow symbol for a null value */
    public static final Object e = new Object();

    /** DONE, the flow symbol for no value */
    public static final Object g = new Object();
}
