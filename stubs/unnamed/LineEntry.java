// Stand-in, written for this program, for the entry AppUtils.readLineEntry builds: a value and its
// kind byte.
package unnamed;

public class LineEntry {
    public final String value;
    public final byte kind;

    public LineEntry(String value, byte kind) {
        this.value = value;
        this.kind = kind;
    }
}
