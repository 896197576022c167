/*
 * Runs one of ten small coroutine bodies inside a single SuspendLambda class, with caseId choosing
 * the body. The bodies save a memory snapshot to a file, queue songs, pick a library section or
 * playlist, start two progress coroutines, refresh a login token over HTTP, fetch a URL as text,
 * show a pending toast, publish a directory listing, or test a sync server connection. The
 * coroutine machinery calls invoke, which uses create to make a fresh copy that carries the
 * captured arguments, then runs invokeSuspend on that copy. No branch suspends: each body runs to
 * the end in one call. Most branches that catch errors turn them into a fallback value rather than
 * throwing.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.io.FilesKt;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Every instance is a two-argument lambda (receiver scope and continuation), so each constructor
 * passes arity 2 to SuspendLambda.
 */
public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in invoke, create and invokeSuspend; create copies it unchanged, so a
     * coroutine keeps its branch for its whole life.
     */
    public final byte caseId;
    /**
     * Values captured when the lambda is built; their types depend on caseId and are cast inside
     * each branch.
     */
    public final Object arg1, arg2;
    /**
     * Used for branches 0, 3, 4 and 9, where result is left empty here and create fills it with
     * the coroutine scope afterwards.
     */
    public ActionCoroutine(Object arg1, Object arg2, Continuation completion, byte i) {
        super(2, completion);
        caseId = i;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Holds either the receiver scope (branches 0, 3, 4, 9, set in create) or a third captured
     * value such as a state holder, a section, a playlist or a user agent; it must be set before
     * invokeSuspend reads it.
     */
    public Object result;

    /**
     * Used for branches 1, 2, 5, 7 and 8, which need a third captured value stored in result from
     * the start.
     */
    public ActionCoroutine(Object result, Object arg1, Object arg2, Continuation e, byte i) {
        super(2, e);
        caseId = i;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.result = result;
    }

    /**
     * Builds the fetch branch (caseId 6): the client goes in arg1, the URL in arg2 and the
     * optional user agent in result, which is the layout branch 6 of invokeSuspend expects.
     */
    public ActionCoroutine(String url, String userAgent, AppHttpClient client, Continuation completion) {
        super(2, completion);
        caseId = 6;
        this.arg2 = url;
        this.result = userAgent;
        this.arg1 = client;
    }

    /**
     * Branches 1, 2, 5, 7 and 8 drop the body's return value and hand back Unit; the rest return
     * what invokeSuspend produced, such as a LoginResponse, an HttpResponse or a TestResult.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Object obj = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        return switch (caseId) {
            case 0 -> ((ActionCoroutine) create(scope, completion)).invokeSuspend(obj);
            case 1 -> {
                ((ActionCoroutine) create(scope, completion)).invokeSuspend(obj);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                ((ActionCoroutine) create(scope, completion)).invokeSuspend(obj);
                yield Unit.INSTANCE;
            }
            case 3 -> ((ActionCoroutine) create(scope, completion)).invokeSuspend(obj);
            case 4 -> ((ActionCoroutine) create(scope, completion)).invokeSuspend(obj);
            case 5 -> {
                ((ActionCoroutine) create(scope, completion)).invokeSuspend(obj);
                yield Unit.INSTANCE;
            }
            case 6 -> ((ActionCoroutine) create(scope, completion)).invokeSuspend(obj);
            case 7 -> {
                ((ActionCoroutine) create(scope, completion)).invokeSuspend(obj);
                yield Unit.INSTANCE;
            }
            case 8 -> {
                ((ActionCoroutine) create(scope, completion)).invokeSuspend(obj);
                yield Unit.INSTANCE;
            }
            default -> ((ActionCoroutine) create(scope, completion)).invokeSuspend(obj);
        };
    }
    /**
     * Makes a new instance for each start so that state on this instance is never shared between
     * runs; p2 is the receiver passed in by the coroutine builder.
     */
    @Override
    public final Continuation create(Object p2, Continuation completion) {
        return switch (caseId) {
            // The scope goes into result on the copy, so the branch body can read it as
            // (CoroutineScope) result.
            case 0 -> {
                ActionCoroutine obj = new ActionCoroutine(arg1, arg2, completion, (byte) 0);
                obj.result = p2;
                yield obj;
            }
            case 1 -> new ActionCoroutine(result, arg1, arg2, completion, (byte) 1);
            case 2 -> new ActionCoroutine(result, arg1, arg2, completion, (byte) 2);
            case 3 -> {
                ActionCoroutine obj = new ActionCoroutine(arg1, arg2, completion, (byte) 3);
                obj.result = p2;
                yield obj;
            }
            case 4 -> {
                ActionCoroutine obj = new ActionCoroutine(arg1, arg2, completion, (byte) 4);
                obj.result = p2;
                yield obj;
            }
            case 5 -> new ActionCoroutine(result, arg1, arg2, completion, (byte) 5);
            // Passes the fields back through the dedicated constructor, which puts them into the
            // same slots again.
            case 6 -> new ActionCoroutine((String) arg2, (String) result, (AppHttpClient) arg1, completion);
            case 7 -> new ActionCoroutine(result, arg1, arg2, completion, (byte) 7);
            case 8 -> new ActionCoroutine(result, arg1, arg2, completion, (byte) 8);
            default -> {
                ActionCoroutine obj = new ActionCoroutine(arg1, arg2, completion, (byte) 9);
                obj.result = p2;
                yield obj;
            }
        };
    }
    /**
     * Each branch first calls ResultKt.throwOnFailure on the resume value, which rethrows if the
     * coroutine was resumed with a failure, and only then does its own work.
     */
    @Override
    public final Object invokeSuspend(Object o1) {
        Object obj1 = Unit.INSTANCE;
        return switch (caseId) {
            // Writes the snapshot text to the memory file in UTF-8. obj1 starts as Unit, so
            // success yields a boxed Unit, while any exception replaces it with a Result.Failure
            // that is logged and then boxed in its place.
            case 0 -> {
                CoroutineScope scope = (CoroutineScope) result;
                ResultKt.throwOnFailure(o1);
                File file = ((MemoryManager) arg1).getMemoryFile();
                String snapshot = (String) arg2;
                try {
                    File parentFile = file.getParentFile();
                    // Creates missing parent directories first so that writeText does not fail on
                    // a new install; a file with no parent skips this step.
                    if (parentFile != null) parentFile.mkdirs();
                    FilesKt.writeText(file, snapshot, kotlin.text.Charsets.UTF_8);
                } catch (Throwable t) {
                    obj1 = new Result.Failure(t);
                }
                Throwable e = ResultUtils.exceptionOrNull(obj1);
                if (e != null) AppLogger.error("CybeNorMemory", "save memory failed", e);
                yield ResultBox.box(obj1);
            }
            // Adds each song from the set state to the player, except songs already in the
            // playlist or in the excluded set; the playlist is read again on each pass, so a song
            // added earlier in the loop counts as present.
            case 1 -> {
                ResultKt.throwOnFailure(o1);
                Iterable value = (Iterable) (Set) ((ValueState) result).getValue();
                PlaybackHost host = (PlaybackHost) arg1;
                ExcludeSet excluded = (ExcludeSet) arg2;
                for (PlaybackItem song : (Iterable<PlaybackItem>) value) {
                    if (!((List) host.getPlayer().playlist.getValue()).contains(song) && !excluded.contains(song)) host.getPlayer().addSong(song, false);
                }
                yield obj1;
            }
            case 2 -> {
                ResultKt.throwOnFailure(o1);
                LibrarySection section = (LibrarySection) result;
                // A null section does nothing; otherwise the selection is stored before the arg1
                // callback runs, so the callback sees the new section.
                if (section != null) {
                    MutableStateHolder selectedSection = (MutableStateHolder) arg2;
                    List colors = LibraryComponentsKt.gradientColors;
                    selectedSection.setValue(section);
                    ((Function0) arg1).invoke();
                }
                yield obj1;
            }
            // Starts two ProgressCoroutine bodies (variants 1 and 2) in the same scope, sharing
            // one source and one target; only the result of the second launch is returned.
            case 3 -> {
                ResultKt.throwOnFailure(o1);
                CoroutineScope scope = (CoroutineScope) result;
                ProgressSource progressSource = (ProgressSource) arg1;
                ProgressTarget progressTarget = (ProgressTarget) arg2;
                KotlinSupport.launch(scope, null, new ProgressCoroutine(progressSource, progressTarget, null, (byte) 1), 1);
                yield KotlinSupport.launch(scope, null, new ProgressCoroutine(progressSource, progressTarget, null, (byte) 2), 1);
            }
            // Sends the token refresh POST and returns a LoginResponse holding the decrypted JSON
            // and every Set-Cookie header. Any failure along the way, including a network or
            // decryption error, is caught and turned into LoginResponse(null, empty list), so this
            // branch does not throw after the resume check.
            case 4 -> {
                CoroutineScope scope = (CoroutineScope) result;
                ResultKt.throwOnFailure(o1);
                EapiClient eapiClient = (EapiClient) arg1;
                Map flacTags = DefaultFlacTags.EMPTY_MAP;
                String myMusicU = (String) arg2;
                Object o2;
                try {
                    List<String> names = EapiClient.Companion.getBoardNames();
                    // The parameters are encrypted from the endpoint path,
                    // DefaultFlacTags.EMPTY_MAP and the client's common parameters; the resulting
                    // string becomes the single form value.
                    String encrypted = EapiClient.Companion.encryptEapiParams("/eapi/login/token/refresh", flacTags, eapiClient.buildCommonParams());
                    Request.Builder request = new Request.Builder();
                    request.url("https://interface.music.163.com/eapi/login/token/refresh");
                    List reqBuilder = new ArrayList();
                    List boardNames = new ArrayList();
                    boolean z1 = false;
                    boolean z2 = false;
                    boolean z3 = false;
                    // FormBody takes a list of names and a list of values; here the one name goes
                    // into the first list and the encrypted value into the second, each passed
                    // through canonicalize with the same character set.
                    reqBuilder.add(ImmediateFutures.canonicalize("params", 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", z1, z2, z3, z1, 91));
                    boardNames.add(ImmediateFutures.canonicalize(encrypted, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", z1, z2, z3, z1, 91));
                    request.method("POST", new FormBody(reqBuilder, boardNames));
                    request.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Safari/537.36 Chrome/91.0.4472.164 NeteaseMusicDesktop/3.1.3.203419");
                    request.header("Referer", "https://music.163.com/");
                    request.header("Accept", "*/*");
                    // The cookie header merges the client's cookies with the value passed in arg2.
                    request.header("Cookie", eapiClient.mergeCookies(myMusicU));
                    Request wrapped = request.build();
                    OkHttpClient engine = eapiClient.timeoutConfig;
                    // execute blocks the current thread, so the caller must run this coroutine on
                    // a dispatcher that allows blocking I/O.
                    Response response = engine.newCall(wrapped).execute();
                    try {
                        List<String> all = response.headers("Set-Cookie");
                        ResponseBody responseBody = response.body();
                        // A response with no body is decrypted as an empty byte array rather than
                        // skipped.
                        String json = EapiClient.Companion.decryptResponse(responseBody != null ? responseBody.bytes() : new byte[0], true);
                        o2 = new LoginResponse(json, all);
                    } catch (Throwable inner) {
                        // On an error while reading, the response is closed with the error
                        // attached, and the error is rethrown to the outer catch; on success it is
                        // closed just after.
                        ImmediateFutures.closeFinally(response, inner);
                        throw inner;
                    }
                    response.close();
                } catch (Throwable failure) {
                    o2 = new Result.Failure(failure);
                }
                if (ResultUtils.exceptionOrNull(o2) != null) {
                    o2 = new LoginResponse(null, EmptyList.INSTANCE);
                }
                yield o2;
            }
            // Selects the playlist and then runs the callback only when a playlist is present; a
            // null playlist yields Unit with no effect.
            case 5 -> {
                ResultKt.throwOnFailure(o1);
                Playlist playlist = (Playlist) result;
                if (playlist != null) {
                    PlaylistState settingsViewModel = (PlaylistState) arg1;
                    Function0 supplier = (Function0) arg2;
                    settingsViewModel.selectPlaylist(playlist);
                    supplier.invoke();
                }
                yield obj1;
            }
            // Sends a GET request (the Request.Builder default) and returns an HttpResponse.
            // Unlike branch 4, network and read errors are not caught here and reach the caller.
            case 6 -> {
                ResultKt.throwOnFailure(o1);
                Request.Builder request = new Request.Builder();
                request.url((String) arg2);
                // The Accept header ranks plain text first, then markdown, then HTML, then any
                // type.
                request.header("Accept", "text/plain;q=1.0, text/markdown;q=0.9, text/html;q=0.8, */*;q=0.1");
                String userAgent = (String) result;
                if (userAgent != null) {
                    request.header("User-Agent", userAgent);
                }
                OkHttpClient engine = ((AppHttpClient) arg1).engine;
                Request wrapped = request.build();
                // HttpResponse records the URL from arg2, not any URL reached after a redirect.
                Response response = HttpCalls.execute(engine.newCall(wrapped));
                Headers headers = response.headers();
                HttpResponse fetched;
                try {
                    int statusCode = response.code();
                    String contentTypeHeader = headers.get("content-type");
                    // A missing content type or body becomes an empty string, so HttpResponse
                    // never receives null for these two fields.
                    String contentType = contentTypeHeader == null ? "" : contentTypeHeader;
                    ResponseBody responseBody = response.body();
                    String bodyText = responseBody != null ? HttpCalls.string(responseBody) : null;
                    String body = bodyText == null ? "" : bodyText;
                    // The last HttpResponse field is true when the cf-mitigated header contains
                    // the word challenge; for example a 403 response with that header marks the
                    // result as a challenge, while a missing header counts as empty and gives
                    // false.
                    String challenge = headers.get("cf-mitigated");
                    if (challenge == null) challenge = "";
                    fetched = new HttpResponse(statusCode, (String) arg2, contentType, body, StringMatching.contains(challenge, "challenge", true));
                } catch (Throwable t) {
                    ImmediateFutures.closeFinally(response, t);
                    throw t;
                }
                response.close();
                yield fetched;
            }
            // Shows the pending message as a short toast (duration 0) and then sets the message
            // state to null, so the same text is not shown again when this runs a second time; a
            // null message does nothing.
            case 7 -> {
                ResultKt.throwOnFailure(o1);
                String value = (String) ((ValueState) result).getValue();
                if (value != null) {
                    Context context = (Context) arg1;
                    ToastState toastState = (ToastState) arg2;
                    Toast.makeText(context, value, 0).show();
                    toastState.events.message.setValue(null);
                }
                yield obj1;
            }
            // arg1 holds either the listing value or a Result.Failure, and exceptionOrNull tells
            // the two apart. On success the Pair supplies the resolved path and its entries; on
            // failure the requested path is kept with no entries and the error text as the reason.
            case 8 -> {
                ResultKt.throwOnFailure(o1);
                MutableStateFlow directoryFlow = ((SmbBrowserViewModel) result).pathState;
                Serializable outcome = (Serializable) arg1;
                String path = (String) arg2;
                Throwable error = ResultUtils.exceptionOrNull(outcome);
                DirectoryListing directoryState;
                if (error == null) {
                    Pair listing = (Pair) outcome;
                    directoryState = new DirectoryListing((String) listing.getFirst(), (List) listing.getSecond(), false, null);
                } else {
                    String message = error.getMessage();
                    // An exception with no message uses the literal PROPFIND as the reason, so the
                    // reason field is never null on failure.
                    String reason = message == null ? "PROPFIND" : message;
                    directoryState = new DirectoryListing(path, EmptyList.INSTANCE, false, reason);
                }
                // getClass acts only as a null check on the state flow before the write.
                directoryFlow.getClass();
                directoryFlow.setValue(directoryState);
                yield obj1;
            }
            // Tests a connection according to the ordinal of the config type. Any exception,
            // including UnsupportedModeException for an unknown type, becomes TestResult(reason,
            // false), where the reason is the exception's message or else its simple class name.
            default -> {
                CoroutineScope scope = (CoroutineScope) result;
                ResultKt.throwOnFailure(o1);
                SyncConfig config = (SyncConfig) arg1;
                Object outcome;
                try {
                    outcome = switch (config.type.ordinal()) {
                        case 0 -> {
                            ProbeResult probe = new WebDavClient(config).probeServer();
                            // A successful probe reports the kind name and detail joined by a
                            // space, for example KIND plus detail; a failed probe reports its
                            // message.
                            yield new TestResult(probe.ok ? probe.kind.name() + " " + probe.detail : probe.message, probe.ok);
                        }
                        case 1 -> {
                            PingResult pingResult = new SubsonicClient(config).ping();
                            String message = pingResult.ok ? pingResult.detail : pingResult.summary;
                            yield new TestResult(message, pingResult.ok);
                        }
                        // For the third type, the value from SmbBrowserViewModel.testConnection is
                        // returned exactly as it comes back.
                        case 2 -> SmbBrowserViewModel.testConnection(config);
                        default -> throw new UnsupportedModeException();
                    };
                } catch (Throwable t) {
                    outcome = new Result.Failure(t);
                }
                Throwable error = ResultUtils.exceptionOrNull(outcome);
                if (error != null) {
                    String message = error.getMessage();
                    String reason = message == null ? error.getClass().getSimpleName() : message;
                    outcome = new TestResult(reason, false);
                }
                yield outcome;
            }
        };
    }
}
