package unnamed;

import java.net.URL;
import jcifs.SmbResourceLocator;

/** Where an SMB resource is: its URL, its path in the URL ("/share/dir/") and its server. */
public final class SmbLocator {
    public final URL url;
    private final SmbResourceLocator locator;

    public SmbLocator(SmbResourceLocator locator) {
        this.locator = locator;
        this.url = locator.getURL();
    }

    public String getPath() {
        return locator.getURLPath();
    }

    public String getServer() {
        return locator.getServer();
    }
}
