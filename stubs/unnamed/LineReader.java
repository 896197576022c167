// Stand-in, written for this program, for the line reader AppUtils.readLineEntry reads from: a list
// of lines with a cursor that advance moves to the next line.
package unnamed;

import java.util.List;

public class LineReader {
    private final List<String> lines;
    private int index = -1;

    public LineReader(List<String> lines) {
        this.lines = lines;
    }

    public void advance() {
        index++;
    }

    /** The line under the cursor, or null past the end. */
    public String nextValue() {
        return index >= 0 && index < lines.size() ? lines.get(index) : null;
    }
}
