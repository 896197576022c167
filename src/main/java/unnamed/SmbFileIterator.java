package unnamed;

import jcifs.CIFSException;
import jcifs.CloseableIterator;
import jcifs.SmbResource;

/** The children of an SMB folder, each as an SmbFile. */
public final class SmbFileIterator implements AutoCloseable {
    private final CloseableIterator<SmbResource> children;

    public SmbFileIterator(CloseableIterator<SmbResource> children) {
        this.children = children;
    }

    public boolean hasNext() {
        return children.hasNext();
    }

    public Object next() {
        SmbResource child = children.next();
        return child instanceof jcifs.smb.SmbFile ? new SmbFile((jcifs.smb.SmbFile) child) : null;
    }

    @Override
    public void close() throws SmbException {
        try {
            children.close();
        } catch (CIFSException e) {
            throw new SmbException(e);
        }
    }
}
