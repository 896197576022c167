// Stand-in for Compose UI's TextAlign, written for this program: the boxed value (1 left, 2 right,
// 3 center, 4 justify, 5 start, 6 end).
package unnamed;

public final class TextAlignBox {
    public final int value;

    public TextAlignBox(int value) {
        this.value = value;
    }
}
