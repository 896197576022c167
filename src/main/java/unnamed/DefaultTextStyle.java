/*
 * Holds DEFAULT, a copy of TextStyleSpec.BASE that sets a LineSpacing with default alignment.
 */
package unnamed;

public abstract class DefaultTextStyle
{
    public static final TextStyleSpec DEFAULT;

    static {
        DEFAULT = TextStyleSpec.copy(TextStyleSpec.BASE, 0L, 0L, null, null, 0L, 0L, new LineSpacing(LineAlignment.DEFAULT_ALIGNMENT, 0, 0), 15204351);
    }
}
