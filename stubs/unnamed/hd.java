// Stand-in, written for this program, for the Compose graphics class that R8 named hd in this build; only library code copied into SongMapper, which the program never reaches, uses it: AndroidPath (a the Path, b a scratch RectF; f op, g reset)
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class hd {
    private static final Path.Op[] OPS = {Path.Op.DIFFERENCE, Path.Op.INTERSECT, Path.Op.UNION, Path.Op.XOR, Path.Op.REVERSE_DIFFERENCE};
    public final Path a = new Path();
    public RectF b;

    /** op(path1, path2, operation) */
    public boolean f(hd first, hd second, int operation) {
        return a.op(first.a, second.a, OPS[operation]);
    }

    /** reset() */
    public void g() {
        a.reset();
    }
}
