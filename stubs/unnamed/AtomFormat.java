// Stand-in for media3's Mp4Box.getBoxTypeString, written for this program: a box type as its four
// characters.
package unnamed;

public final class AtomFormat {
    private AtomFormat() {
    }

    public static String format(int type) {
        return new String(new char[]{(char) (type >> 24 & 0xFF), (char) (type >> 16 & 0xFF), (char) (type >> 8 & 0xFF), (char) (type & 0xFF)});
    }
}
