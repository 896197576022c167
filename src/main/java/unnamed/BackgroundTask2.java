/*
 * Runs one of several small coroutine jobs chosen by the kind byte, each acting on the subject
 * captured at construction. A caller builds an instance with a subject and a kind. invoke makes a
 * fresh copy through create, which casts the subject to the type that kind expects, and then runs
 * invokeSuspend on that copy, which switches on the same kind. The jobs include shrinking a bitmap
 * to at most 256 pixels per side, fetching bytes over HTTP, taking a permission snapshot and
 * opening a text classification session. The largest job reads plugin manifests, validates them
 * and publishes sorted rows to a state flow.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import com.cybenor.music.kt.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Coroutine body shared by several callers; {@link #kind} selects the work done on {@link #subject}.
 */
public final class BackgroundTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the job. Values 0 to 14 have their own branch and any other value takes the default
    * branch, which create rewrites to 15.
    */
   public final byte kind;
   /**
    * Object the job acts on. Its required type depends on kind, and a mismatched subject fails
    * with a ClassCastException when create casts it.
    */
   public final Object subject;

   public BackgroundTask2(Object subject, Continuation completion, byte kind) {
      // Arity 2 matches the receiver-plus-continuation shape of invoke.
      super(2, completion);
      this.kind = kind;
      this.subject = subject;
   }

   /**
    * Every branch casts the receiver, builds a new instance through create and runs it at once;
    * create ignores the receiver. Branches 0, 2, 9, 11 and 12 pass back whatever invokeSuspend
    * returned. The other branches discard it and return Unit.
    */
   @Override
   public final Object invoke(Object receiver, Object completion) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            CoroutineScope scope = (CoroutineScope) receiver;
            return ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         case 1: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 2: {
            CoroutineScope scope = (CoroutineScope) receiver;
            return ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         case 3: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 4: {
            // Kind 4 runs as a flow-collector lambda, so its receiver must be a FlowCollector
            // rather than a CoroutineScope, or the cast fails.
            FlowCollector filter = (FlowCollector) receiver;
            ((BackgroundTask2) create((Continuation) completion, filter)).invokeSuspend(unit);
            return unit;
         }
         case 5: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 6: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 7: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 8: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 9: {
            CoroutineScope scope = (CoroutineScope) receiver;
            return ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         case 10: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 11: {
            CoroutineScope scope = (CoroutineScope) receiver;
            return ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         case 12: {
            CoroutineScope scope = (CoroutineScope) receiver;
            return ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         case 13: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 14: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         default: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((BackgroundTask2) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   /**
    * Builds a fresh instance with the same kind and subject, bound to the given completion; the
    * value argument is not used. The cast in each branch checks the subject's type here. Any
    * unknown kind becomes 15, which invokeSuspend also routes to the default branch.
    */
   public final Continuation create(Continuation completion, Object value) {
      byte kind = this.kind;
      Object subject = this.subject;
      switch (kind) {
         case 0:
            return new BackgroundTask2((Bitmap) subject, completion, (byte) 0);
         case 1:
            return new BackgroundTask2((BitmapSource) subject, completion, (byte) 1);
         case 2:
            return new BackgroundTask2((LyricsSync) subject, completion, (byte) 2);
         case 3:
            return new BackgroundTask2((VideoSource) subject, completion, (byte) 3);
         case 4:
            return new BackgroundTask2((FlowVersion) subject, completion, (byte) 4);
         case 5:
            return new BackgroundTask2((LibrarySearchState) subject, completion, (byte) 5);
         case 6:
            return new BackgroundTask2((DailyRecommendViewModel) subject, completion, (byte) 6);
         case 7:
            return new BackgroundTask2((FavoriteRepository) subject, completion, (byte) 7);
         case 8:
            return new BackgroundTask2((PlaylistState) subject, completion, (byte) 8);
         case 9:
            return new BackgroundTask2((String) subject, completion, (byte) 9);
         case 10:
            return new BackgroundTask2((LyricsViewModel) subject, completion, (byte) 10);
         case 11:
            return new BackgroundTask2((ShareRepository) subject, completion, (byte) 11);
         case 12:
            return new BackgroundTask2((TextClassifierRequest) subject, completion, (byte) 12);
         case 13:
            return new BackgroundTask2((ScanState) subject, completion, (byte) 13);
         case 14:
            return new BackgroundTask2((PluginLoader) subject, completion, (byte) 14);
         default:
            return new BackgroundTask2((Callback) subject, completion, (byte) 15);
      }
   }

   /**
    * Two-argument entry used by coroutine builders. It swaps the arguments for the overload above.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return create(completion, value);
   }

   /**
    * Runs the job for kind. Each branch calls throwOnFailure first, so a failure carried in result
    * is rethrown before any work starts.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      byte kind = this.kind;
      // Fallback host version for kind 14 when the installed version name cannot be read.
      String emptyVersion = "";
      Unit unit = Unit.INSTANCE;
      Object subject = this.subject;
      switch (kind) {
         // Produces pixel data whose longest side is at most 256 pixels, or null when the bitmap
         // is null.
         case 0: {
            ResultKt.throwOnFailure(result);
            Bitmap bitmap = (Bitmap) subject;
            PixelData buffer;
            if (bitmap != null) {
               // The first pass lets the platform scale an oversized bitmap while keeping its
               // aspect ratio. For example, 1024x512 gives a scale of 0.25 and a 256x128 bitmap.
               // Each side is held at least 1, so a thin 2000x3 image becomes 256x1 instead of 0
               // rows high.
               int longestSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
               if (longestSide > 256) {
                  float scale = 256.0F / longestSide;
                  int scaledWidth = (int) (bitmap.getWidth() * scale);
                  int targetWidth = scaledWidth < 1 ? 1 : scaledWidth;
                  int scaledHeight = (int) (bitmap.getHeight() * scale);
                  bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, scaledHeight < 1 ? 1 : scaledHeight, true);
               }
               int width = bitmap.getWidth();
               // getPixels fills the array with packed ARGB ints in row-major order, using a
               // stride equal to the width.
               int pixelCount = bitmap.getHeight() * width;
               int[] pixels = new int[pixelCount];
               bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
               int sourceWidth = bitmap.getWidth();
               int sourceHeight = bitmap.getHeight();
               // An empty image maps to the shared EMPTY PixelData rather than a zero-length
               // buffer.
               if (pixelCount == 0 || sourceWidth <= 0 || sourceHeight <= 0) {
                  buffer = ColorUtils.EMPTY;
               } else {
                  int maxSide = Math.max(sourceWidth, sourceHeight);
                  // The first pass truncates toward zero, so its output usually fits already. The
                  // resampler below only handles an image that is still larger than 256.
                  if (maxSide <= 256) {
                     buffer = new PixelData(sourceWidth, sourceHeight, pixels);
                  } else {
                     // Bilinear downsampling so the longest side becomes 256 pixels.
                     float factor = 256.0F / maxSide;
                     float widthF = sourceWidth;
                     // Uses roundToInt with a floor of 1. For example, 300x100 gives a factor of
                     // 0.8533 and an output of 256x85.
                     int outWidth = Math.max(1, Rounding.roundToInt(widthF * factor));
                     float heightF = sourceHeight;
                     int outHeight = Math.max(1, Rounding.roundToInt(factor * heightF));
                     int[] out = new int[outWidth * outHeight];
                     for (int y = 0; y < outHeight; y++) {
                        // Maps the centre of output row y back to a source coordinate using
                        // pixel-centre alignment. With 100 source rows and 85 output rows, y = 0
                        // gives 0.5*100/85 - 0.5 = 0.088.
                        float sourceY = (y + 0.5F) * heightF / outHeight - 0.5F;
                        int floorY = (int) (float) Math.floor(sourceY);
                        int lastRow = sourceHeight - 1;
                        // Clamping keeps row0 at 0 when sourceY is slightly negative. Row1 stays
                        // on the last row at the bottom edge, so no index leaves the buffer.
                        int row0 = MathRanges.coerceIn(floorY, 0, lastRow);
                        int row1 = Math.min(row0 + 1, lastRow);
                        // The fraction is limited to 0..1 because clamping row0 can leave sourceY
                        // outside the interval. Without the limit the blend would extrapolate past
                        // the two rows.
                        float fractionY = sourceY - row0;
                        if (fractionY < 0.0F) {
                           fractionY = 0.0F;
                        } else if (fractionY > 1.0F) {
                           fractionY = 1.0F;
                        }
                        for (int x = 0; x < outWidth; x++) {
                           // Same centre mapping and clamping as for rows, applied to columns.
                           float sourceX = (x + 0.5F) * widthF / outWidth - 0.5F;
                           int floorX = (int) (float) Math.floor(sourceX);
                           int lastColumn = sourceWidth - 1;
                           int column0 = MathRanges.coerceIn(floorX, 0, lastColumn);
                           int column1 = Math.min(column0 + 1, lastColumn);
                           float fractionX = sourceX - column0;
                           if (fractionX < 0.0F) {
                              fractionX = 0.0F;
                           } else if (fractionX > 1.0F) {
                              fractionX = 1.0F;
                           }
                           // Reads the four neighbours through row-major offsets. In a 300-wide
                           // source, row 2 column 5 is index 605.
                           int rowOffset0 = row0 * sourceWidth;
                           int topLeft = pixels[rowOffset0 + column0];
                           int topRight = pixels[rowOffset0 + column1];
                           int rowOffset1 = row1 * sourceWidth;
                           int bottomLeft = pixels[rowOffset1 + column0];
                           int bottomRight = pixels[rowOffset1 + column1];
                           // Blends along the top row and along the bottom row using fractionX,
                           // then blends those two results using fractionY.
                           out[y * outWidth + x] = ColorUtils.interpolateColor(fractionY,
                                   ColorUtils.interpolateColor(fractionX, topLeft, topRight),
                                   ColorUtils.interpolateColor(fractionX, bottomLeft, bottomRight));
                        }
                     }
                     buffer = new PixelData(outWidth, outHeight, out);
                  }
               }
            } else {
               // A null bitmap yields null rather than EMPTY, so callers can tell missing input
               // from an empty image.
               buffer = null;
            }
            return buffer;
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            BitmapSource source = (BitmapSource) subject;
            // Launches a BitmapCoroutine of kind 2 in the source's default scope and returns
            // without waiting for it.
            BuildersKt.launch(CoroutineScopeKt.getDefaultScope(source), null, new BitmapCoroutine(source, null, (byte) 2), 3);
            return unit;
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            LyricsSync sync = (LyricsSync) subject;
            // Reports the cache directory's absolute path and its size in bytes.
            String absolutePath = sync.cache.directory().getAbsolutePath();
            long size = sync.cache.sizeBytes();
            return new CacheStats(size, absolutePath);
         }
         case 3: {
            ResultKt.throwOnFailure(result);
            VideoSource source = (VideoSource) subject;
            // Like kind 1, hands the work to a ViewModelTask launched in the source's default
            // scope and does not wait for it.
            BuildersKt.launch(CoroutineScopeKt.getDefaultScope(source), null, new ViewModelTask(source, null, (byte) 22), 3);
            return unit;
         }
         case 4: {
            ResultKt.throwOnFailure(result);
            ((FlowVersion) subject).version.incrementAndGet();
            return unit;
         }
         case 5: {
            ResultKt.throwOnFailure(result);
            MutableStateFlow query = ((LibrarySearchState) subject).searchQuery;
            query.setValue("");
            return unit;
         }
         // Kinds 6, 7 and 8 each forward to a single method on the subject; kind 7 passes false to
         // sync.
         case 6:
            ResultKt.throwOnFailure(result);
            ((DailyRecommendViewModel) subject).refresh();
            return unit;
         case 7:
            ResultKt.throwOnFailure(result);
            ((FavoriteRepository) subject).sync(false);
            return unit;
         case 8:
            ResultKt.throwOnFailure(result);
            ((PlaylistState) subject).reload();
            return unit;
         // Downloads the whole body at url with a blocking call. It returns the bytes, or null
         // when the response is unsuccessful, has no body, or the request throws. Failures other
         // than cancellation are logged before returning null.
         case 9: {
            String url = (String) subject;
            ResultKt.throwOnFailure(result);
            Exception error;
            try {
               OkHttpClient client = OkHttpDefaults.getConnectionSpec();
               Request request = OkHttpDefaults.buildRangeRequest(url, null);
               Response response = client.newCall(request).execute();
               byte[] bytes;
               try {
                  if (response.isSuccessful()) {
                     ResponseBody body = response.body();
                     if (body != null) {
                        bytes = body.bytes();
                     } else {
                        bytes = null;
                     }
                  } else {
                     bytes = null;
                  }
               } catch (Throwable failure) {
                  // If reading the body throws, the response is closed with that failure attached,
                  // and the failure is rethrown to the handlers below.
                  CoroutineScopeKt.closeFinally(response, failure);
                  throw failure;
               }
               // On the normal path the response is closed before the bytes are returned.
               response.close();
               return bytes;
            } catch (CancellationException e) {
               throw e;
            } catch (Exception e) {
               error = e;
            }
            // Logs only the last path segment. For example, a/b/c.txt logs c.txt, and a url
            // without a slash is logged whole.
            String fileName = StringUtils.substringAfterLast(url, '/', url);
            String simpleName = error.getClass().getSimpleName();
            String message = error.getMessage();
            AppLogger.warn("MeloLyrics",
                    StringBuilders.of("sidecar fetch failed ", fileName, ": ", simpleName, " ").append(message).toString(), null);
            return null;
         }
         case 10: {
            ResultKt.throwOnFailure(result);
            LyricsViewModel source = (LyricsViewModel) subject;
            BuildersKt.launch(CoroutineScopeKt.getDefaultScope(source), null, new SourceTask(source, null, (byte) 5), 3);
            return unit;
         }
         case 11: {
            ResultKt.throwOnFailure(result);
            AppContextHolder holder = ((ShareRepository) subject).contextHolder;
            Context context = holder.context;
            // Checks READ_MEDIA_AUDIO on API 33 and later and READ_EXTERNAL_STORAGE before that. A
            // result of 0 is PackageManager.PERMISSION_GRANTED.
            boolean audioGranted = CompatUtils.checkSelfPermission(context,
                    Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO"
                    : "android.permission.READ_EXTERNAL_STORAGE") == 0;
            boolean externalStorageManager = Environment.isExternalStorageManager();
            boolean canDrawOverlays = Settings.canDrawOverlays(context);
            boolean notificationsGranted = CompatUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
            // The four flags are read once; the snapshot does not update if a permission changes
            // later.
            return new PermissionSnapshot(audioGranted, externalStorageManager, canDrawOverlays, notificationsGranted);
         }
         // Opens a text classification session for the request's widget type, stores it on the
         // request and returns it.
         case 12: {
            ResultKt.throwOnFailure(result);
            TextClassifierRequest request = (TextClassifierRequest) subject;
            Context context = request.context;
            WidgetKind widgetType = request.widgetType;
            TextClassificationManager systemService = context.getSystemService(TextClassificationManager.class);
            int ordinal = widgetType.ordinal();
            String widget;
            // Ordinal 0 selects edittext and ordinal 1 selects textview. Any other ordinal calls
            // noWhenBranchMatched and returns null.
            if (ordinal != 0) {
               if (ordinal != 1) {
                  Errors.noWhenBranchMatched();
                  return null;
               }
               widget = "textview";
            } else {
               widget = "edittext";
            }
            String packageName = context.getPackageName();
            TextClassifier classifier = systemService.createTextClassificationSession(new TextClassificationContext.Builder(packageName,
                    widget).build());
            request.classifier = classifier;
            return classifier;
         }
         case 13:
            ResultKt.throwOnFailure(result);
            ((ScanState) subject).controller.setEnabled(true);
            return unit;
         // Rescans plugin manifests and publishes one row per manifest text, sorted, to
         // loader.plugins. Each text is parsed, validated and turned into a status message with
         // its arguments.
         case 14: {
            ResultKt.throwOnFailure(result);
            PluginLoader loader = (PluginLoader) subject;
            Context context = loader.context;
            // Prefers the external app files directory and falls back to a plugins folder under
            // internal storage when that directory is null.
            File pluginsDir = context.getExternalFilesDir("plugins");
            if (pluginsDir == null) {
               File filesDir = context.getFilesDir();
               pluginsDir = new File(filesDir, "plugins");
            }
            Object versionName;
            // Any failure reading the version name, or a null name, leaves the host version as the
            // empty string.
            try {
               versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Throwable e) {
               versionName = new Result.Failure(e);
            }
            String installedVersion = (String) (versionName instanceof Result.Failure ? null : versionName);
            String hostVersion = installedVersion != null ? installedVersion : emptyVersion;
            PluginDirectory directory = new PluginDirectory(pluginsDir);
            FunctionRef manifestTexts;
            // The manifestTexts reference is handed to the host and also invoked below to get the
            // raw manifest strings.
            PluginHost host = new PluginHost(hostVersion,
                    manifestTexts = new FunctionRef(0, directory, PluginDirectory.class, "manifestTexts", "manifestTexts()Ljava/util/List;", 0,
                    (byte) 25));
            MutableStateFlow plugins = loader.plugins;
            Iterable texts = (Iterable) manifestTexts.invoke();
            // Presizes the list from the collection size, or uses 10 when the size is unknown.
            int capacity = Iterables.collectionSizeOrDefault(texts, 10);
            ArrayList entries = new ArrayList<>(capacity);
            Iterator iterator = texts.iterator();
            // The singleton problems are captured once so the status mapping below can compare
            // them by equality.
            PluginProblem malformedId = MalformedIdProblem.INSTANCE;
            PluginProblem missingId = MissingIdProblem.INSTANCE;
            PluginProblem malformed = MalformedProblem.INSTANCE;
            while (iterator.hasNext()) {
               String text = (String) iterator.next();
               Object parsed;
               // Text that fails to parse, or whose root is not a JSON object, gives a null
               // manifest and becomes a MALFORMED entry.
               try {
                  JsonElement element = PluginManifest.JSON.parse(text);
                  if (element instanceof JsonObject) {
                     parsed = (JsonObject) element;
                  } else {
                     parsed = null;
                  }
               } catch (Throwable e) {
                  parsed = new Result.Failure(e);
               }
               if (parsed instanceof Result.Failure) {
                  parsed = null;
               }
               JsonObject json = (JsonObject) parsed;
               PluginManifest manifest;
               if (json == null) {
                  manifest = null;
               } else {
                  Object protocolValue = json.get("protocolVersion");
                  JsonPrimitive protocolPrimitive;
                  if (protocolValue instanceof JsonPrimitive) {
                     protocolPrimitive = (JsonPrimitive) protocolValue;
                  } else {
                     protocolPrimitive = null;
                  }
                  Integer protocol;
                  int protocolVersion;
                  // protocolVersion defaults to 0 when it is missing or not an integer, so such a
                  // manifest then fails the protocol check.
                  if (protocolPrimitive != null && (protocol = JsonUtils.intOrNull(protocolPrimitive)) != null) {
                     protocolVersion = protocol;
                  } else {
                     protocolVersion = 0;
                  }
                  String id = JsonFields.string(json, "id");
                  String name = JsonFields.string(json, "name");
                  String version = JsonFields.string(json, "version");
                  String author = JsonFields.string(json, "author");
                  String description = JsonFields.string(json, "description");
                  List platforms = JsonFields.stringList(json, "platforms");
                  List capabilities = JsonFields.stringList(json, "capabilities");
                  String entrypoint = JsonFields.string(json, "entrypoint");
                  String minHostVersion = JsonFields.string(json, "minHostVersion");
                  Object timeoutValue = json.get("timeoutMs");
                  JsonPrimitive timeoutPrimitive;
                  if (timeoutValue instanceof JsonPrimitive) {
                     timeoutPrimitive = (JsonPrimitive) timeoutValue;
                  } else {
                     timeoutPrimitive = null;
                  }
                  Integer timeout;
                  int timeoutMs;
                  if (timeoutPrimitive != null && (timeout = JsonUtils.intOrNull(timeoutPrimitive)) != null) {
                     timeoutMs = timeout;
                  } else {
                     // timeoutMs defaults to 8000 and is then clamped to 1000..120000. For
                     // example, 500 becomes 1000 and 300000 becomes 120000.
                     timeoutMs = 8000;
                  }
                  int clampedTimeout = MathRanges.coerceIn(timeoutMs, 1000, 120000);
                  String sha256 = JsonFields.string(json, "sha256");
                  String updateUrl = JsonFields.string(json, "updateUrl");
                  manifest = new PluginManifest(protocolVersion, id, name, version, author, description, platforms, capabilities,
                          entrypoint, minHostVersion, clampedTimeout, sha256, updateUrl);
               }
               PluginEntry entry;
               if (manifest == null) {
                  entry = new PluginEntry(PluginHost.MALFORMED, malformed);
               } else {
                  List platforms = manifest.platforms;
                  String id = manifest.id;
                  // Checks run in order and only the first failure is kept: a blank id, an id not
                  // matching ID_PATTERN (malformedId is the starting value), a protocol other than
                  // 2, and finally platforms. An empty platform list passes; otherwise android
                  // must be listed.
                  PluginProblem problem = malformedId;
                  if (StringUtils.isBlank(id)) {
                     problem = missingId;
                  } else if (PluginValidation.ID_PATTERN.matches(id)) {
                     int protocolVersion = manifest.protocolVersion;
                     if (protocolVersion != 2) {
                        problem = new ProtocolProblem(protocolVersion);
                     } else if (!platforms.isEmpty()) {
                        boolean supportsAndroid = false;
                        Iterator platformIterator = platforms.iterator();
                        while (platformIterator.hasNext()) {
                           if (StringEquality.areEqual((String) platformIterator.next(), "android", true)) {
                              supportsAndroid = true;
                              break;
                           }
                        }
                        problem = supportsAndroid ? null : new PlatformProblem();
                     } else {
                        problem = null;
                     }
                  }
                  // The host-version check runs only for manifests that passed every earlier check
                  // and that declare a non-blank minHostVersion.
                  if (problem == null) {
                     String minHostVersion = manifest.minHostVersion;
                     if (!StringUtils.isBlank(minHostVersion)) {
                        ArrayList hostParts = PluginValidation.parseVersion(host.hostVersion);
                        ArrayList requiredParts = PluginValidation.parseVersion(minHostVersion);
                        Integer zero = 0;
                        // Compares the parsed parts left to right, padding the shorter list with
                        // zeros, and the first differing part decides. For example, host [1,2]
                        // against required [1,2,1] compares 1=1, 2=2, then 0<1, so the host is too
                        // old. Host [1,10] against [1,9] passes.
                        int max = Math.max(hostParts.size(), requiredParts.size());
                        for (int i = 0; i < max; i++) {
                           int hostPart = ((Number) (i >= 0 && i < hostParts.size() ? hostParts.get(i)
                                   : zero)).intValue();
                           int requiredPart = ((Number) (i >= 0 && i < requiredParts.size() ? requiredParts.get(i)
                                   : zero)).intValue();
                           if (hostPart != requiredPart) {
                              if (hostPart < requiredPart) {
                                 problem = new HostTooOldProblem(minHostVersion);
                              }
                              break;
                           }
                        }
                     }
                  }
                  entry = new PluginEntry(manifest, problem);
               }
               entries.add(entry);
            }
            // Sorts by two PluginSortKey keys, and the second key breaks ties in the first.
            Iterable sorted = ListUtils.sortedWith(entries, Comparisons.compareBy(new PluginSortKey((byte) 10), new PluginSortKey((byte) 11)));
            int rowCapacity = Iterables.collectionSizeOrDefault(sorted, 10);
            ArrayList rows = new ArrayList<>(rowCapacity);
            for (PluginEntry entry : (Iterable<PluginEntry>) sorted) {
               PluginManifest manifest = entry.manifest;
               PluginProblem problem = entry.problem;
               EmptyList noArgs = EmptyList.INSTANCE;
               ValuePair status;
               // Each problem maps to a string resource plus format arguments. The protocol
               // message gets the version found and the required version 2, the platform message
               // gets android, and the host message gets the required version.
               if (problem == null) {
                  Integer message = R.string.plugin_status_ok;
                  status = new ValuePair(message, noArgs);
               } else if (problem.equals(malformed)) {
                  Integer message = R.string.plugin_problem_malformed;
                  status = new ValuePair(message, noArgs);
               } else if (problem.equals(missingId)) {
                  Integer message = R.string.plugin_problem_missing_id;
                  status = new ValuePair(message, noArgs);
               } else if (problem.equals(malformedId)) {
                  Integer message = R.string.plugin_problem_malformed_id;
                  status = new ValuePair(message, noArgs);
               } else if (problem instanceof ProtocolProblem) {
                  Integer message = R.string.plugin_problem_protocol;
                  List args = CompatUtils.listOf(new Integer[]{((ProtocolProblem) problem).version, 2});
                  status = new ValuePair(message, args);
               } else if (problem instanceof PlatformProblem) {
                  Integer message = R.string.plugin_problem_platform;
                  List args = CompatUtils.singletonList("android");
                  status = new ValuePair(message, args);
               } else {
                  if (!(problem instanceof HostTooOldProblem)) {
                     Errors.noWhenBranchMatched();
                     return null;
                  }
                  Integer message = R.string.plugin_problem_host_old;
                  List args = CompatUtils.singletonList(((HostTooOldProblem) problem).requiredVersion);
                  status = new ValuePair(message, args);
               }
               int messageRes = ((Number) status.first).intValue();
               List messageArgs = (List) status.second;
               String id = manifest.id;
               String displayName = manifest.name;
               // The display name falls back to the id, then to a dash when both are blank.
               if (StringUtils.isBlank(displayName)) {
                  displayName = manifest.id;
                  if (StringUtils.isBlank(displayName)) {
                     displayName = "\u2014";
                  }
               }
               String version = manifest.version;
               Iterable capabilities = manifest.capabilities;
               // Keeps only capabilities in SUPPORTED_CAPABILITIES, then dedupes, sorts and
               // comma-joins them. For example, [b, a, b, x] with a and b supported becomes "a,
               // b".
               ArrayList supported = new ArrayList<>();
               for (Object capability : capabilities) {
                  if (PluginManifest.SUPPORTED_CAPABILITIES.contains((String) capability)) {
                     supported.add(capability);
                  }
               }
               String capabilityText = ListUtils.joinToString(ListUtils.sorted((Iterable) ListUtils.toSet(supported)), ", ", null, null, null, 62);
               // The final flag is true only when validation found no problem.
               rows.add(new PluginRow(id, displayName, version, capabilityText, messageRes, messageArgs, problem == null));
            }
            // The whole list is replaced in one write, so collectors never see a partial scan.
            plugins.setValue(rows);
            return unit;
         }
         // Kind 15, and any kind without its own branch, runs the Callback subject and ignores its
         // return value.
         default: {
            ResultKt.throwOnFailure(result);
            ((Callback) subject).run();
            return unit;
         }
      }
   }
}
