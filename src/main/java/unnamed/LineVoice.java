package unnamed;

/**
 * Who sings a TTML line: its voice (0 left, 1 neither side, 2 right), the agent it names, the
 * name shown for it, and whether it is a backing part.
 */
public final class LineVoice {
    public final int alignment;
    public final String agent;
    public final String displayName;
    public final boolean background;

    public LineVoice(int alignment, String agent, String displayName, boolean background) {
        this.alignment = alignment;
        this.agent = agent;
        this.displayName = displayName;
        this.background = background;
    }
}
