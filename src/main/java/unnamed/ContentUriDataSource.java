/*
 * Reads bytes from an Android content or file URI through an AssetFileDescriptor and reports
 * transfer lifecycle events to its base class. open normalizes the URI, opens the descriptor,
 * skips to the requested position and works out bytesRemaining. read consumes that budget, and
 * close releases the stream and the descriptor. The uri, descriptor, fileStream, opened and
 * bytesRemaining fields are shared across these calls, so open must come before read, and close
 * resets them. Failures are wrapped in ContentSourceException with an integer reason code.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;

public final class ContentUriDataSource extends DataSourceBase {
    public final ContentResolver resolver;
    public Uri uri;
    public AssetFileDescriptor descriptor;
    public FileInputStream fileStream;
    /**
     * Set only at the end of a successful open, so close calls transferEnded only for a transfer
     * that actually started.
     */
    public boolean opened;
    /**
     * -1 means the length is unknown and reads are not capped; 0 makes read report end of input.
     */
    public long bytesRemaining;

    public ContentUriDataSource(Context context) {
        super(false);
        this.resolver = context.getContentResolver();
    }

    @Override
    public final void close() {
        // The nested finally blocks clear the stream, the descriptor and the opened flag even when
        // an earlier close throws, so no stale references are left behind.
        try {
            this.uri = null;
            try {
                FileInputStream fileInputStream = this.fileStream;
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                throw new ContentSourceException(e, 2000);
            } finally {
                this.fileStream = null;
                try {
                    AssetFileDescriptor assetFileDescriptor = this.descriptor;
                    if (assetFileDescriptor != null) {
                        assetFileDescriptor.close();
                    }
                } catch (IOException closeError) {
                    throw new ContentSourceException(closeError, 2000);
                } finally {
                    this.descriptor = null;
                    if (this.opened) {
                        this.opened = false;
                        transferEnded();
                    }
                }
            }
        } catch (Throwable th) {
            // rethrow lets checked throwables escape without close declaring them.
            throw rethrow(th);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataRequest request) {
        int reason;
        try {
            try {
                Uri requestUri = request.uri;
                long requestLength = request.length;
                long position = request.position;
                Uri normalizedUri = requestUri.normalizeScheme();
                this.uri = normalizedUri;
                transferInitializing(request);
                // Content-scheme URIs go through openTypedAssetFileDescriptor with an extra asking
                // for the original media format; other schemes use openAssetFileDescriptor in read
                // mode.
                boolean isContentScheme = Objects.equals(normalizedUri.getScheme(), "content");
                ContentResolver contentResolver = this.resolver;
                if (isContentScheme) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
                    this.descriptor = contentResolver.openTypedAssetFileDescriptor(normalizedUri, "*/*", bundle);
                } else {
                    this.descriptor = contentResolver.openAssetFileDescriptor(normalizedUri, "r");
                }
                AssetFileDescriptor assetFileDescriptor = this.descriptor;
                if (assetFileDescriptor == null) {
                    throw new IOException("Could not open file descriptor for: " + normalizedUri);
                }
                long available = -1;
                // AssetFileDescriptor.getLength returns -1 when the asset length is unknown; the
                // later branches depend on that value.
                long length = assetFileDescriptor.getLength();
                FileInputStream fileInputStream = new FileInputStream(assetFileDescriptor.getFileDescriptor());
                this.fileStream = fileInputStream;
                // A position past a known length fails at once with reason 2008.
                if (length != -1 && position > length) {
                    throw new ContentSourceException(null, 2008);
                }
                long startOffset = assetFileDescriptor.getStartOffset();
                // The stream starts at the beginning of the underlying file, so the skip must
                // include startOffset. With startOffset 100 and position 50 it skips 150, and
                // subtracting 100 gives 50, which matches. A short skip of 120 gives 20 and fails.
                long skipped = fileInputStream.skip(startOffset + position) - startOffset;
                if (skipped != position) {
                    throw new ContentSourceException(null, 2008);
                }
                if (length == -1) {
                    // With no asset length, the channel size is used instead. A size of 0 is
                    // treated as unknown and leaves bytesRemaining at -1.
                    FileChannel channel = fileInputStream.getChannel();
                    long size = channel.size();
                    if (size != 0) {
                        available = size - channel.position();
                        this.bytesRemaining = available;
                        if (available < 0) {
                            throw new ContentSourceException(null, 2008);
                        }
                    } else {
                        this.bytesRemaining = -1L;
                    }
                } else {
                    // For example, a length of 1000 with 200 skipped leaves 800 bytes available.
                    available = length - skipped;
                    this.bytesRemaining = available;
                    if (available < 0) {
                        throw new ContentSourceException(null, 2008);
                    }
                }
                // A bounded request caps the budget: with 800 available and a request of 500,
                // bytesRemaining becomes 500. When availability is unknown, the request length is
                // used as it is.
                if (requestLength != -1) {
                    this.bytesRemaining = available == -1 ? requestLength : Math.min(available, requestLength);
                }
                this.opened = true;
                transferStarted(request);
                // Returns the requested length if one was given, otherwise the computed remaining
                // count, which may be -1.
                return requestLength != -1 ? requestLength : this.bytesRemaining;
            } catch (ContentSourceException e) {
                throw e;
            } catch (IOException e) {
                if (e instanceof FileNotFoundException) {
                    reason = 2005;
                } else {
                    reason = 2000;
                }
                throw new ContentSourceException(e, reason);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws ContentSourceException {
        // A zero-length read returns 0 before the budget or the stream is checked.
        if (length == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        // An exhausted budget returns -1, meaning end of input, without touching the stream.
        if (remaining == 0) {
            return -1;
        }
        int bytesRead;
        try {
            if (remaining != -1) {
                // The read is capped at the remaining budget; the minimum never exceeds length, so
                // it fits in an int.
                length = (int) Math.min(remaining, length);
            }
            String deviceInfo = PlatformUtils.deviceInfo;
            bytesRead = this.fileStream.read(buffer, offset, length);
        } catch (IOException e) {
            throw new ContentSourceException(e, 2000);
        }
        // At end of stream, -1 is returned without changing the budget or reporting any bytes.
        if (bytesRead == -1) {
            return -1;
        }
        long stillRemaining = this.bytesRemaining;
        // An unknown budget stays at -1. A known budget shrinks by the bytes read before
        // bytesTransferred reports them.
        if (stillRemaining != -1) {
            this.bytesRemaining = stillRemaining - bytesRead;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
