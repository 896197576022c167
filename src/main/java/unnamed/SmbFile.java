package unnamed;

import java.net.MalformedURLException;
import jcifs.CIFSContext;

/** An SMB resource (a jcifs-ng SmbFile) and its locator, closed after use. */
public final class SmbFile implements AutoCloseable {
    public final jcifs.smb.SmbFile file;
    public final SmbLocator attributes;

    public SmbFile(CIFSContext context, String url) throws MalformedURLException {
        this(new jcifs.smb.SmbFile(url, context));
    }

    public SmbFile(jcifs.smb.SmbFile file) {
        this.file = file;
        this.attributes = new SmbLocator(file.getLocator());
    }

    @Override
    public void close() {
        file.close();
    }
}
