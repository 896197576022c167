package unnamed;

import jcifs.CIFSException;
import jcifs.ResourceFilter;

/** Lists the children of an SMB folder (of a server: its shares). */
public final class SmbFileLister {
    private SmbFileLister() {
    }

    public static SmbFileIterator listFiles(SmbFile folder, ResourceFilter filter) throws SmbException {
        try {
            return new SmbFileIterator(folder.file.children(filter));
        } catch (CIFSException e) {
            throw new SmbException(e);
        }
    }
}
