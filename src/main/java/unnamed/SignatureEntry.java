package unnamed;

/**
 * Entry describing a signature provider with its flags and a copy of its payload.
 */
public final class SignatureEntry implements SignatureRecord {
    public final Provider provider;

    /**
     * Copy of the payload handed to the constructor.
     */
    public final byte[] payload;

    public final int flags;

    /**
     * Signature bytes; always null for a new entry.
     */
    public final byte[] signature;

    /**
     * Provider and flags are kept as given with no check. The signature stays null because it is
     * final and set only here.
     */
    public SignatureEntry(Provider provider, int flags, byte[] payload) {
        this.provider = provider;
        this.payload = ByteArrayHasher.cloneBytes(payload);
        this.flags = flags;
        this.signature = null;
    }
}
