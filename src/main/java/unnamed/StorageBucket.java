package unnamed;

/** One quality tier of the storage breakdown: the summed file size of its local songs. */
public final class StorageBucket {
    public final QualityTier tier;
    public final long total;

    public StorageBucket(QualityTier tier, long total) {
        this.tier = tier;
        this.total = total;
    }
}
