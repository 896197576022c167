package unnamed;

/** Size in bytes and path of the download cache folder (BackgroundTask2 kind 2). */
public final class CacheStats {
   public final long sizeBytes;
   public final String path;

   public CacheStats(long sizeBytes, String path) {
      this.sizeBytes = sizeBytes;
      this.path = path;
   }
}
