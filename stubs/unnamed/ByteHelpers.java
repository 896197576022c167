// Stand-in for okio's ByteString.of, written for this program, under the name CommonUtils uses.
package unnamed;

public final class ByteHelpers {
    private ByteHelpers() {
    }

    public static Bytes toBytes(byte[] data) {
        return new Bytes(data.clone());
    }
}
