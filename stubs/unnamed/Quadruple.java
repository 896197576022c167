// Stand-in for media3's NalUnitUtil.H265VpsData, written for this program: four values of a parsed VPS (layer mappings, profiles, rep formats, video signals).
package unnamed;

public final class Quadruple {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public Quadruple(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
