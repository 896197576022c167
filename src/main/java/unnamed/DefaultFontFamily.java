/*
 * A font-family value whose only behavior here is the fixed label returned by toString.
 */
package unnamed;

public final class DefaultFontFamily extends ys4 {

    @Override
    public final String toString() {
       return "FontFamily.Default";
    }
}
