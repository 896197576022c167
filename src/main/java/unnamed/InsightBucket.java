package unnamed;

/** One quality tier of the quality breakdown: how many local songs it has. */
public final class InsightBucket {
    public final QualityTier tier;
    public final int count;

    public InsightBucket(QualityTier tier, int count) {
        this.tier = tier;
        this.count = count;
    }
}
