/*
 * Loads a cover bitmap as a coroutine body: invoke builds a fresh instance through create and runs
 * invokeSuspend, which first checks CoverDecoder.memoryCache under a key built from both sources,
 * the remote id and the size. On a miss it gathers candidates in priority order: the primary
 * source (downloaded over HTTP or read as a local file), a stored file under
 * filesDir/remote_covers named after the remote id, and the picture embedded in the secondary
 * source (fetched in pieces over HTTP or read with MediaMetadataRetriever). The first non-null
 * candidate is cached and returned. Every candidate is computed even when an earlier one has
 * already decoded.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * Suspend lambda of arity two whose captured sources, remote id, size and context are final, so
 * each run reads the same inputs.
 */
public final class CoverLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String primarySource;
    public final String secondarySource;
    public final int remoteId;
    public final int size;
    public final Context context;

    public CoverLoader(int remoteId, int size, Continuation continuation, Context context,
            String primarySource, String secondarySource) {
        // The 2 is the lambda's arity, matching the Function2 it implements.
        super(2, continuation);
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
        this.remoteId = remoteId;
        this.size = size;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope taskScope = (CoroutineScope) scope;
        // Only the continuation matters here; the scope is cast but never used, and a new instance
        // is created per call so runs share no state.
        return ((CoverLoader) this.create(taskScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int size = this.size;
        Context context = this.context;
        return new CoverLoader(this.remoteId, size, continuation, context, this.primarySource, this.secondarySource);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Resuming with a failed result rethrows that failure before any work starts.
        ResultKt.throwOnFailure(result);
        String primary = this.primarySource;
        String secondary = this.secondarySource;
        int remoteId = this.remoteId;
        int size = this.size;
        // Null sources appear as the text "null", so a null primary, secondary "s.mp3", id 7 and
        // size 256 give the key "null|s.mp3|7|256"; a different size is a separate cache entry.
        String cacheKey = primary + "|" + secondary + "|" + remoteId + "|" + size;
        Bitmap cached = (Bitmap) CoverDecoder.memoryCache.get(cacheKey);
        // A cache hit returns at once with no disk or network access.
        if (cached != null) {
            return cached;
        }

        // Candidates in priority order: primary source, downloaded remote cover, secondary source.
        ArrayList<Bitmap> candidates = new ArrayList<>(3);

        // A null or blank primary adds nothing, while a non-blank one always adds an entry, even a
        // null one, so list order keeps the priority.
        if (primary != null && !StringTools.isBlank(primary)) {
            Bitmap bitmap;
            if (IntParser.startsWith(primary, "http", false)) {
                byte[] bytes;
                try {
                    NetClient client = NetSupport.client();
                    NetRequest request = NetSupport.request(primary, null);
                    NetResponse response = new NetCall(client, request).execute();
                    // If reading the body throws, closeFinally closes the response and the error
                    // is rethrown to the outer catch; on success the response is closed explicitly
                    // after the try.
                    try {
                        bytes = null;
                        if (response.isSuccessful) {
                            NetBody body = response.body;
                            if (body != null) {
                                bytes = body.bytes();
                            }
                        }
                    } catch (Throwable e) {
                        CloseSupport.closeFinally(response, e);
                        throw e;
                    }
                    response.close();
                } catch (Throwable e) {
                    bytes = null;
                }
                bitmap = bytes != null ? CoverDecoder.decode(size, bytes) : null;
            } else if (new File(primary).isFile()) {
                bitmap = CoverDecoder.decodeFile(new File(primary), size);
            } else {
                bitmap = null;
            }
            candidates.add(bitmap);
        }

        Context context = this.context;
        File file = null;
        // Zero or negative ids skip the stored-file lookup entirely.
        if (remoteId > 0) {
            File dir = new File(context.getFilesDir(), "remote_covers");
            // list() gives null when the directory is missing or unreadable, which skips the
            // search.
            String[] names = dir.list();
            if (names != null) {
                // The trailing dot keeps id 42 from matching "420.jpg" while still matching
                // "42.jpg"; names ending in ".tmp" are skipped, and the first match in the
                // directory's listing order wins.
                String prefix = remoteId + ".";
                String match = null;
                for (String name : names) {
                    if (IntParser.startsWith(name, prefix, false) && !IntParser.endsWith(name, ".tmp", false)) {
                        match = name;
                        break;
                    }
                }
                if (match != null) {
                    File candidate = new File(dir, match);
                    // Empty files are ignored, so they never reach the decoder.
                    if (candidate.isFile() && candidate.length() > 0L) {
                        file = candidate;
                    }
                }
            }
        }
        // Unlike the two sources, this step adds no entry when no file was found.
        if (file != null) {
            candidates.add(CoverDecoder.decodeFile(file, size));
        }

        if (secondary != null && !StringTools.isBlank(secondary)) {
            Bitmap bitmap;
            if (IntParser.startsWith(secondary, "http", false)) {
                byte[] picture;
                try {
                    // Fetch only the head of the file first and look for the embedded picture in it.
                    NetClient client = NetSupport.client();
                    NetRequest request = NetSupport.request(secondary, 262144);
                    NetResponse head = new NetCall(client, request).execute();
                    byte[] headBytes;
                    try {
                        headBytes = null;
                        // Failures are logged with the status code and the text after the last
                        // '/', or the whole source when it has no '/'.
                        if (!head.isSuccessful) {
                            AppLogger.warn("CybeNorCover",
                                    "cover: head HTTP " + head.code + " "
                                    + StringTools.substringAfterLast(secondary, '/', secondary), null);
                        } else {
                            NetBody body = head.body;
                            if (body != null) {
                                headBytes = body.bytes();
                            }
                        }
                    } catch (Throwable e) {
                        CloseSupport.closeFinally(head, e);
                        throw e;
                    }
                    head.close();
                    picture = null;
                    if (headBytes != null) {
                        PictureLocation location = EmbeddedArtParser.locatePicture(headBytes);
                        // When no location is found in the head, extraction is still tried on the
                        // head bytes; only if that also fails is the miss logged at debug level.
                        if (location == null) {
                            EmbeddedPicture embedded = EmbeddedArtParser.extractPicture(headBytes);
                            if (embedded == null) {
                                String message = "cover: \u7a97\u53e3\u5185\u6ca1\u627e\u5230\u5185\u5d4c\u56fe "
                                        .concat(StringTools.substringAfterLast(secondary, '/', secondary));
                                Log.d("CybeNorCover", message);
                                AppLogger.log(LogLevel.Debug, "CybeNorCover", message);
                            } else {
                                picture = embedded.data;
                            }
                        } else {
                            long length = location.length;
                            // Example: offset 1000 and length 50000 with a 262144-byte head end at
                            // byte 51000, inside the head, so no second request is made.
                            if (location.offset + length <= headBytes.length) {
                                EmbeddedPicture embedded = EmbeddedArtParser.extractPicture(headBytes);
                                if (embedded != null) {
                                    picture = embedded.data;
                                } else {
                                    AppLogger.warn("CybeNorCover",
                                            "cover: \u5b9a\u4f4d\u5230\u4e86\u89e3\u4e0d\u51fa "
                                            + StringTools.substringAfterLast(secondary, '/', secondary)
                                            + " len=" + length, null);
                                }
                            } else if (length <= 0L || length > 12582912L) {
                                AppLogger.warn("CybeNorCover",
                                        "cover: \u56fe\u957f\u5ea6\u4e0d\u5408\u7406 " + length + " "
                                        + StringTools.substringAfterLast(secondary, '/', secondary), null);
                            } else {
                                // The picture extends past the head: fetch the missing tail with a range request.
                                NetClient restClient = NetSupport.client();
                                NetRequestBuilder builder = NetSupport.request(secondary, null).newBuilder();
                                // Range is inclusive: a 262144-byte head, offset 300000 and length
                                // 100000 give "bytes=262144-399999", so head plus tail reach the
                                // picture's last byte.
                                builder.header("Range",
                                        "bytes=" + headBytes.length + "-" + (location.offset + location.length - 1L));
                                NetRequest restRequest = new NetRequest(builder);
                                NetResponse rest = new NetCall(restClient, restRequest).execute();
                                byte[] restBytes;
                                try {
                                    restBytes = null;
                                    if (rest.isSuccessful) {
                                        NetBody body = rest.body;
                                        if (body != null) {
                                            restBytes = body.bytes();
                                        }
                                    }
                                } catch (Throwable e) {
                                    CloseSupport.closeFinally(rest, e);
                                    throw e;
                                }
                                rest.close();
                                if (restBytes != null) {
                                    EmbeddedPicture embedded =
                                            EmbeddedArtParser.extractPicture(ByteArraySupport.concat(headBytes, restBytes));
                                    picture = embedded != null ? embedded.data : null;
                                } else {
                                    AppLogger.warn("CybeNorCover",
                                            "cover: \u8865\u53d6\u5931\u8d25 "
                                            .concat(StringTools.substringAfterLast(secondary, '/', secondary)), null);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    String fileName = StringTools.substringAfterLast(secondary, '/', secondary);
                    String simpleName = e.getClass().getSimpleName();
                    String message = e.getMessage();
                    AppLogger.warn("CybeNorCover",
                            "cover: \u5f02\u5e38 " + fileName + ": " + simpleName + " " + message, null);
                    picture = null;
                }
                bitmap = picture != null ? CoverDecoder.decode(size, picture) : null;
            } else {
                bitmap = null;
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        boolean opened = true;
                        if (IntParser.startsWith(secondary, "content://", false)) {
                            retriever.setDataSource(context, Uri.parse(secondary));
                        } else {
                            File localFile = new File(secondary);
                            if (localFile.isFile()) {
                                retriever.setDataSource(localFile.getAbsolutePath());
                            } else {
                                opened = false;
                            }
                        }
                        if (opened) {
                            byte[] embeddedPicture = retriever.getEmbeddedPicture();
                            if (embeddedPicture != null) {
                                bitmap = CoverDecoder.decode(size, embeddedPicture);
                            }
                        }
                    } finally {
                        // release runs even when reading failed, and any error it throws is
                        // swallowed so it cannot hide the result.
                        try {
                            retriever.release();
                        } catch (Throwable ignored) {
                        }
                    }
                } catch (Throwable e) {
                    bitmap = null;
                }
            }
            // Added even when null, keeping the secondary last in priority order.
            candidates.add(bitmap);
        }

        Bitmap found = null;
        // The first non-null entry in insertion order wins, so a decoded primary beats a stored
        // file, which beats the embedded picture.
        for (Bitmap candidate : candidates) {
            if (candidate != null) {
                found = candidate;
                break;
            }
        }
        // A miss is not cached, so the next call repeats the whole lookup.
        if (found == null) {
            return null;
        }
        CoverDecoder.memoryCache.put(cacheKey, found);
        return found;
    }
}
