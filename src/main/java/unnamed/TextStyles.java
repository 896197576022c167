package unnamed;

/** The text styles of the lyric lines: the current line, the other lines, and the two smaller lines below a line. */
public final class TextStyles {
    public final TextSpec primary;
    public final TextSpec secondary;
    public final TextSpec small;
    public final TextSpec caption;

    public TextStyles(TextSpec primary, TextSpec secondary, TextSpec small, TextSpec caption) {
        this.primary = primary;
        this.secondary = secondary;
        this.small = small;
        this.caption = caption;
    }
}
