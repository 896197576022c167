// Stand-ins, written for this program, for the library internals that ActionDispatcher's cases
// reach into: Compose's focus invalidation (cases 13 and 14: z81 the invalidation manager, ft2 a
// scatter set, e91 the focus owner, q91 a focus target node, s81 a focus event node, m91 the focus
// state, go2/ot4 modifier nodes, jy1/k33 layout nodes and their node chains, uk2/dq1 helpers,
// v91 a focus requester holder), the platform content-capture wrapper (case 4: lq1) and Room's
// database close (case 26: rx3 the database, ce0 its scope, wf2 its connection manager, fc0/rr4
// its connection pools), and the library holders of cases 1 and 7 (q30 whose f() gives a value,
// n40 holding the job l, xt1 the job). Only the members
// those cases use; nothing in the program builds them.
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineScope;

enum m91 {
    Active,
    ActiveParent,
    Captured,
    Inactive
}

class go2 {
    int s;
    int t;
    go2 u;
    boolean D;
}

class ot4 extends go2 {
}

class s81 extends go2 {
    m91 state = m91.Inactive;

    void A(m91 focusState) {
        this.state = focusState;
    }
}

class q91 extends go2 {
    go2 q = this;
    m91 state = m91.Inactive;

    void Z0() {
    }

    m91 Y0() {
        return state;
    }

    static Object c1(Object focusTarget) {
        return focusTarget instanceof q91 ? ((q91) focusTarget).state : m91.Inactive;
    }
}

class ft2 {
    Object[] b = new Object[0];
    long[] a = new long[0];
    private final java.util.LinkedHashSet<Object> items = new java.util.LinkedHashSet<>();

    boolean c(Object element) {
        return items.contains(element);
    }

    void l(Object element) {
        items.remove(element);
    }

    void b() {
        items.clear();
    }
}

class e91 {
    q91 c_2 = new q91();
    q91 focused;

    q91 f() {
        return focused;
    }

    void c() {
    }
}

class z81 {
    e91 a = new e91();
    ft2 c = new ft2();
    ft2 d = new ft2();
    boolean e;
}

class k33 {
    Object f;
    Object g;
}

class jy1 {
    k33 V = new k33();

    jy1 v() {
        return null;
    }
}

final class uk2 {
    static jy1 v0(q91 node) {
        return null;
    }

    /** Compose's clickable(modifier, enabled, onClickLabel, onClick) with its default mask. */
    static Modifier T(Modifier modifier, boolean enabled, String onClickLabel, kotlin.jvm.functions.Function0 onClick, int mask) {
        return Clickables.clickable(modifier, enabled, onClickLabel, onClick, mask);
    }
}

final class dq1 {
    static void b(String message) {
        throw new IllegalStateException(message);
    }
}

class v91 {
    Object L;
}

class lq1 {
    final ContentCaptureSession session;
    final View view;

    lq1(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }
}

interface ce0 extends CoroutineScope {
}

class fc0 implements Closeable {
    @Override
    public void close() {
    }
}

class rr4 implements Closeable {
    @Override
    public void close() {
    }
}

class wf2 {
    Object f = new fc0();
    Object g;
}

class rx3 {
    ce0 a;
    wf2 e;
    /** The transaction thread-local BackgroundTask's withTransaction copy (kind 16) reads. */
    ThreadLocal i;

    void e() {
    }
}

abstract class q30 {
    abstract Object f();
}

interface xt1 {
    void e(java.util.concurrent.CancellationException cause);
}

class n40 {
    xt1 l;
}
