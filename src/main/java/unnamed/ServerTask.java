/*
 * Runs one of several small deferred actions, chosen by kind, on two untyped operands. Kinds 1 and
 * 2 form a minimal HTTP-style server: kind 1 accepts sockets until accept fails, and for each
 * client starts a kind 2 task on its own thread. Each kind 2 task reads one request and hands GET
 * paths to SmbServer.handleRequest. The other kinds start an activity, pass a held value to a
 * callback, run a dismiss action, send a text classification intent, launch a coroutine, or
 * compute where a selection magnifier is centred. Any throwable leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.app.PendingIntent;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class ServerTask implements Function0 {
    /**
     * kind picks the branch in invoke and fixes how first and second are cast; a mismatched
     * pairing fails with ClassCastException.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public ServerTask(Object first, Object second, byte kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (this.kind) {
                // The intent is created at call time and then started from the given context.
                case 0: {
                    ((Context) first).startActivity(((IntentFactory) second).createIntent());
                    return unit;
                }
                case 1: {
                    SmbServer server = (SmbServer) first;
                    ServerSocket serverSocket = (ServerSocket) second;
                    // Accepting continues while the socket is open. Any accept error, including
                    // the SocketException thrown when the socket is closed from another thread,
                    // becomes a null client and ends the loop.
                    while (!serverSocket.isClosed()) {
                        Object accepted;
                        try {
                            accepted = serverSocket.accept();
                        } catch (Throwable error) {
                            accepted = new Failure(error);
                        }
                        if (accepted instanceof Failure) {
                            accepted = null;
                        }
                        Socket client = (Socket) accepted;
                        if (client == null) {
                            break;
                        }
                        // Each client is served on its own thread by a kind 2 task, so handling
                        // one request does not block accept.
                        SmbServer.startThread("cybenor-smb-conn", new ServerTask(server, client, (byte) 2));
                    }
                    return unit;
                }
                case 2: {
                    SmbServer server = (SmbServer) first;
                    Socket socket = (Socket) second;
                    done: {
                        Throwable closeError;
                        failed: {
                            Object outcome;
                            try {
                                InputStream input = socket.getInputStream();
                                Charset charset = kotlin.text.Charsets.UTF_8;
                                InputStreamReader streamReader = new InputStreamReader(input, charset);
                                BufferedReader reader = new BufferedReader(streamReader, 8192);
                                // A connection that closes before sending a request line is closed
                                // with no reply.
                                String requestLine = reader.readLine();
                                if (requestLine == null) {
                                    break done;
                                }
                                // Header names are stored trimmed and lowercased, and a repeated
                                // name keeps its last value.
                                HashMap headers = new HashMap<>();
                                // Headers are read until a blank line or the end of the stream;
                                // either way, the request line is examined next.
                                while (true) {
                                    String headerLine = reader.readLine();
                                    // an empty line ends the request headers
                                    if (headerLine == null || headerLine.length() == 0) {
                                        // The request line must split into at least a method and a
                                        // path. Only GET, matched regardless of case, reaches
                                        // handleRequest; anything else gets a 405 reply.
                                        List parts = StringUtils.splitByChars(requestLine, new char[]{' '}, 6);
                                        if (parts.size() >= 2 && IntParser.textEquals((String) parts.get(0), "GET", true)) {
                                            String path = (String) parts.get(1);
                                            OutputStream output = socket.getOutputStream();
                                            server.handleRequest(path, headers, output);
                                            outcome = unit;
                                            break;
                                        }
                                        OutputStream output = socket.getOutputStream();
                                        SmbServer.writeStatus(output, 405, "Method Not Allowed");
                                        break done;
                                    }
                                    // Lines with no colon, or with a colon at position 0, are
                                    // ignored; the value is everything after the first colon,
                                    // trimmed.
                                    int colon = StringUtils.indexOf(headerLine, ':', 0, 6);
                                    if (colon > 0) {
                                        String name = StringUtils.trim(headerLine.substring(0, colon)).toString().toLowerCase(Locale.ROOT);
                                        colon++;
                                        headers.put(name, StringUtils.trim(headerLine.substring(colon)).toString());
                                    }
                                }
                            } catch (Throwable error) {
                                try {
                                    // Any throwable while reading or handling, including one from
                                    // handleRequest, becomes a Failure, so the 500 reply below can
                                    // be tried.
                                    outcome = new Failure(error);
                                } catch (Throwable fatal) {
                                    closeError = fatal;
                                    break failed;
                                }
                            }
                            Throwable failure;
                            try {
                                failure = ResultUtils.exceptionOrNull(outcome);
                            } catch (Throwable fatal) {
                                closeError = fatal;
                                break failed;
                            }
                            // The 500 reply is attempted only when there was a failure, and any
                            // error while writing it is ignored.
                            if (failure != null) {
                                try {
                                    OutputStream output = socket.getOutputStream();
                                    SmbServer.writeStatus(output, 500, "Proxy Error");
                                } catch (Throwable ignored) {
                                }
                            }
                            break done;
                        }
                        // Reached only if building or inspecting the Failure threw; closeFinally
                        // closes the socket and the error is rethrown.
                        try {
                            throw closeError;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(socket, closeError);
                        }
                    }
                    // Every normal path ends here with the socket closed: success, an empty
                    // request, the 405 reply or the 500 reply.
                    socket.close();
                    return unit;
                }
                case 3: {
                    ((Function1) first).invoke(((ValueHolder) second).value);
                    return unit;
                }
                case 4: {
                    // onDismiss runs before the visible state is set to false.
                    DismissHandler handler = (DismissHandler) first;
                    MutableStateHolder visible = (MutableStateHolder) second;
                    handler.onDismiss.run();
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
                case 5: {
                    Context context = (Context) first;
                    TextClassification classification = (TextClassification) second;
                    String text = classification.getText();
                    // The request code comes from the text's hash, or 0 when the text is null, and
                    // the PendingIntent is sent right away.
                    PendingIntent.getActivity(context, (text == null ? 0 : text.hashCode()), classification.getIntent(), 0xC000000).send();
                    return unit;
                }
                case 6: {
                    // Launches in the given scope with no extra context and the default start,
                    // running second through a SwitchingSuspendLambda.
                    kotlinx.coroutines.BuildersKt.launch((CoroutineScope) first, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SwitchingSuspendLambda((Function1) second, null, (byte) 20));
                    return unit;
                }
                default: {
                    // Works out the magnifier centre for the current drag. The result stays the
                    // no-position value unless every condition below holds: a drag position,
                    // non-empty visible text, a dragged handle, a field state with layout and
                    // text, and a drag close enough to its line.
                    SelectionManager manager = (SelectionManager) first;
                    long magnifierSize = ((PackedSize) ((MutableStateHolder) second).getValue()).packed;
                    PackedOffset dragPosition = manager.dragPosition();
                    // two packed NaN floats: no position
                    long center = 9205357640488583168L;
                    if (dragPosition != null) {
                        long position = dragPosition.packed;
                        StyledText visibleText = manager.visibleText();
                        if (visibleText != null && visibleText.text.length() != 0) {
                            DragHandle handle = (DragHandle) manager.draggingHandle.getValue();
                            int branch;
                            if (handle == null) {
                                branch = -1;
                            } else {
                                // Handle ordinals map to branches 1 to 3; no handle gives -1,
                                // which keeps the no-position result.
                                branch = SelectionManagerMappings.$SwitchMap$unnamed$DragHandle[handle.ordinal()];
                            }
                            if (branch != -1) {
                                long rawOffset;
                                // Branches 1 and 2 take the offset from the high 32 bits of the
                                // selection, and branch 3 takes it from the low 32 bits. Any other
                                // branch value ends in noBranchMatched.
                                if (branch != 1 && branch != 2) {
                                    if (branch != 3) {
                                        WhenErrors.noBranchMatched();
                                        return null;
                                    }
                                    long selection = manager.value().selection;
                                    int stable = PackedRange.stable;
                                    rawOffset = selection & 0xFFFFFFFFL;
                                } else {
                                    long selection = manager.value().selection;
                                    int stable = PackedRange.stable;
                                    rawOffset = selection >> 32;
                                }
                                int offset = (int) rawOffset;
                                FieldState state = manager.state;
                                if (state != null) {
                                    LayoutProxy layoutProxy = state.layoutResult();
                                    if (layoutProxy != null) {
                                        FieldState currentState = manager.state;
                                        if (currentState != null) {
                                            StyledText text = currentState.delegate.text;
                                            if (text != null) {
                                                // The offset is mapped into the transformed text and
                                                // clamped to 0..length, so lineForOffset always
                                                // receives an offset inside the text.
                                                int transformed = FloatMath.clampInt(manager.offsetMapping.toTransformed(offset), 0, text.text.length());
                                                float dragX = Float.intBitsToFloat((int) (layoutProxy.toInnerPosition(position) >> 32));
                                                TextLayout layout = layoutProxy.layout;
                                                ParagraphStack paragraphs = layout.paragraphs;
                                                int line = paragraphs.lineForOffset(transformed);
                                                float lineLeft = layout.lineLeft(line);
                                                float lineRight = layout.lineRight(line);
                                                // Taking min and max lets lines whose left edge lies
                                                // right of their right edge clamp correctly. The
                                                // half width uses integer division, so a width of 41
                                                // allows 20. Example: line left 10, right 100, drag
                                                // x 130 and width 40 clamp to 100, and the gap 30
                                                // exceeds 20, so no position is kept.
                                                float clampedX = FloatMath.clampFloat(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                // keep a position only while the drag stays within half the width of the clamped point
                                                if (PackedSize.areEqual(magnifierSize, 0L)
                                                        || !(Math.abs(dragX - clampedX) > (int) (magnifierSize >> 32) / 2)) {
                                                    // The centre's y is halfway down the line: top 20
                                                    // and bottom 40 give 30.
                                                    float top = paragraphs.lineTop(line);
                                                    float centerY = (paragraphs.lineBottom(line) - top) / 2.0F + top;
                                                    center = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The packed float bits are wrapped in a PackedOffset whether or not a
                    // position was found.
                    return new PackedOffset(center);
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it. The cast to T is erased at
     * runtime, so the original exception reaches invoke's caller unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
