/*
 * Loads a request's data, preferring raw bytes over a URI; a request with neither yields null.
 */
package unnamed;

import android.net.Uri;

public interface DataFetcher {
    ListenableResult loadBytes(byte[] bArr);

    ListenableResult loadUri(Uri uri);

    /**
     * When both data and uri are set, the URI is ignored.
     */
    default ListenableResult load(FetchRequest request) {
        byte[] bArr = request.data;
        if (bArr != null) {
            return loadBytes(bArr);
        }
        Uri uri = request.uri;
        if (uri != null) {
            return loadUri(uri);
        }
        return null;
    }
}
