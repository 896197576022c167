/*
 * Holds a media scan's repository, file source and scan settings.
 */
package unnamed;

public final class ScanContext {
   public static final LogSink LOG = LogFactory.forClass(ScanContext.class);
   public Repository mediaRepository;
   public FileSource fileSource;
   public Code scanSettings;
}
