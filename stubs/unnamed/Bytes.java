// Stand-in for okio's ByteString, written for this program, under the name CommonUtils uses.
package unnamed;

public final class Bytes {
    public static final Bytes empty = new Bytes(new byte[0]);
    public final byte[] data;

    public Bytes(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public String base64() {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
