// Stand-in, written for this program, for the Compose library class that R8 named sa1 in this build: FontWeight (weight 1 to 1000) and the weights the callers read.
package unnamed;

public final class sa1 {
    /** Normal, which the saver reads as its default */
    public static final sa1 r = new sa1(400);
    /** Medium */
    public static final sa1 t = new sa1(500);
    /** SemiBold */
    public static final sa1 u = new sa1(600);
    /** Bold */
    public static final sa1 v = new sa1(700);
    public final int weight;

    public sa1(int weight) {
        this.weight = weight;
    }
}
