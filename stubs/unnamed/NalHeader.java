// Stand-in for media3's NalUnitUtil (a copy the program carries), written for this program: an H.265 NAL unit header.
package unnamed;

public final class NalHeader {
    public final int type;
    public final int layerId;
    public final int temporalId;

    public NalHeader(int type, int layerId, int temporalId) {
        this.type = type;
        this.layerId = layerId;
        this.temporalId = temporalId;
    }
}
