package unnamed;

public final class LabeledValue
{
    public static final Pattern2 PATTERN;
    public final String text;
    public final Span span;
    
    static {
        PATTERN = new Pattern2("");
    }
    
    public LabeledValue(final Span span, final String text) {
        this.text = text;
        this.span = span;
    }
}
