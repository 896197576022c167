// Stand-in for the context keys of the copied coroutine code, written for this program; only what CommonUtils calls.
package unnamed;

public final class KeyHolder {
    public static final KeyHolder jobKey = new KeyHolder((byte) 0);
    public final byte kind;

    public KeyHolder(byte kind) {
        this.kind = kind;
    }
}
