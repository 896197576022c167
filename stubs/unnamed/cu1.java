// Stand-in, written for this program, for the kotlinx-serialization-json class that R8 named cu1 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: Json.Default.
package unnamed;

public final class cu1 {
    public static final cu1 d = new cu1();
    public final ju1 a = new ju1(false, false, false, false, false, "    ", false, false, false, false);
    public final Object b = new Object();

    private cu1() {
    }
}
