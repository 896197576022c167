// Stand-in, written for this program, for the Compose class that R8 named kk3 in this build, which only SwitchInvoker's merged lambdas read (kinds 10 and 11): an entry whose first part (a) holds a value (b), and whose second part (b) may be missing.
package unnamed;

public final class kk3 {
    public final Part a;
    public final Object b;

    public kk3(Part a, Object b) {
        this.a = a;
        this.b = b;
    }

    /** The entry's first part and the value it holds. */
    public static final class Part {
        public final Object b;

        public Part(Object b) {
            this.b = b;
        }
    }
}
