/*
 * Data source over the application's asset files. open maps a URI path to an asset name, skips to
 * the requested position and fixes how many bytes remain; read serves at most that many, and close
 * releases the stream. m runs before the asset opens, n runs after a successful open, and l runs
 * on close only if open succeeded.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Reads data from the application's assets. */
public final class ck extends or {

    public Uri v;
    public final AssetManager u;
    public InputStream w;
    public long x;
    public boolean y;

    public ck(Context context) {
        super(false);
        u = context.getAssets();
    }

    @Override
    public final Uri getUri() {
        return v;
    }

    @Override
    public final long open(jj0 dataSpec) throws bk {
        try {
            v = dataSpec.a;
            String path = v.getPath();
            if (path.startsWith("/android_asset/")) {
                // "/android_asset/" is 15 characters long, so "/android_asset/a/b.mp3" becomes
                // "a/b.mp3"; a plain leading slash is dropped in the same way.
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }

            m(dataSpec);
            w = u.open(path, AssetManager.ACCESS_RANDOM);

            // Skipping fewer bytes than the requested position is reported with code 2008.
            if (w.skip(dataSpec.f) < dataSpec.f) {
                throw new bk(null, 2008);
            }

            if (dataSpec.g != -1L) {
                x = dataSpec.g;
            } else {
                x = w.available();
                // When available() reports Integer.MAX_VALUE, the length is treated as unknown and
                // stored as -1.
                if (x == Integer.MAX_VALUE) {
                    x = -1L;
                }
            }
        } catch (bk e) {
            throw e;
        } catch (IOException e) {
            throw new bk(e, (e instanceof FileNotFoundException) ? 2005 : 2000);
        }

        y = true;
        n(dataSpec);
        return x;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws bk {
        if (length == 0) {
            return 0;
        } else if (x == 0) {
            return -1;
        } else {
            int bytesRead;
            try {
                // With 10 bytes left and a 4096-byte buffer, only 10 are requested; -1 means there
                // is no limit.
                int toRead = (x == -1L) ? length : (int) Math.min(x, length);
                String utilTag = i75.a;
                bytesRead = w.read(buffer, offset, toRead);
            } catch (IOException e) {
                throw new bk(e, 2000);
            }
            if (bytesRead != -1) {
                if (x != -1L) {
                    x -= bytesRead;
                }
                k(bytesRead);
                return bytesRead;
            } else {
                return -1;
            }
        }
    }

    @Override
    public final void close() throws bk {
        v = null;
        try {
            if (w != null) {
                w.close();
            }
        } catch (IOException e) {
            throw new bk(e, 2000);
        } finally {
            w = null;
            // y makes l run once per successful open, even if closing the stream throws.
            if (y) {
                y = false;
                l();
            }
        }
    }
}
