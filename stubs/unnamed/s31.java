// Stand-in, written for this program, for the Compose library class that R8 named s31 in this build: the Alignment companion: the alignments the callers read.
package unnamed;

public final class s31 {
    /** CenterVertically */
    public static final us A = new us(0.0F);
    /** Top */
    public static final us z = new us(-1.0F);
    /** CenterHorizontally */
    public static final ts C = new ts(0.0F);
    /** Center */
    public static final BoxAlignment u = new BoxAlignment(0.0F, 0.0F);
    /** CenterStart */
    public static final BoxAlignment q = new BoxAlignment(-1.0F, 0.0F);

    private s31() {
    }
}
