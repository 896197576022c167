// Stand-in, written for this program, for the Compose UI code that R8 named t84 in this build: the semantics properties file's delegated-property references, which the merged lambdas read and drop.
package unnamed;

public final class t84 {
    public static final tv1[] a = new tv1[0];

    private t84() {
    }
}
