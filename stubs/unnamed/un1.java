// Stand-in, written for this program, for the Guava class that R8 named un1 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ImmutableList factories.
package unnamed;

public final class un1 {
    private un1() {
    }

    /** builder() */
    public static qn1 i() {
        return new qn1();
    }

    /** of(first, second) */
    public static cs3 o(Object first, Object second) {
        return new qn1().c(first).c(second).f();
    }
}
