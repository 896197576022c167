// Stand-ins, written for this program, for the Compose foundation bring-into-view internals that
// BranchingTask kinds 4 and 8 (library lambdas R8 merged into it) reach into: BringIntoView the
// responder node, AnchoredDragState the content-in-view node of a scrolling container, ZeroAnimator
// its scroll animation state, Velocity the spec that sets where a request should land, Asn1Writer
// its queue of requests (a ListHolder of AnchorRequests), LayoutRect a rectangle, and
// OffsetValues/Diagnostics/ViewCallback the helpers those lambdas call. The Views of the stand-in
// runtime scroll themselves, so a request is in view as soon as it is made and needs no offset.
// Only the members those cases use; nothing in the program builds them.
package unnamed;

class BringIntoView {
    AnchoredDragState node;

    /** The requester's rectangle in the container; none, as no Compose layout is placed. */
    static LayoutRect findRequester(BringIntoView receiver, Object coordinates, Object rectProvider) {
        return null;
    }
}

class AnchoredDragState {
    /** The container's size, -1 until it is measured. */
    long measuredSize = -1L;
    final Asn1Writer pendingRequests = new Asn1Writer((byte) 4);
    boolean trackFocus;
    AnchorRequest.Bounds focusedBounds;

    long viewportSize() {
        return measuredSize;
    }

    /** The scroll that brings rect into view: none, the View scrolls itself. */
    long offsetOf(Object rect, long containerSize, long extra) {
        return 0L;
    }

    static boolean isInView(AnchoredDragState state, Object rect, long offset, long size, int mask) {
        return true;
    }

    /** The distance still to scroll: none, the View scrolls itself. */
    float computeTarget(Object spec, long size) {
        return 0f;
    }
}

class Velocity {
}

class ZeroAnimator {
    float currentValue;
}

class Asn1Writer {
    final byte kind;
    final ListHolder requests = new ListHolder();

    Asn1Writer(byte kind) {
        this.kind = kind;
    }
}

class ListHolder {
    Object[] content = new Object[16];
    int size;

    Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }
}

class AnchorRequest {
    interface Bounds {
        Object execute();
    }

    interface Waiter {
        void resume(Object value);
    }

    Bounds bounds;
    Waiter continuation;
}

class LayoutRect {
    static final LayoutRect ZERO = new LayoutRect(0f, 0f, 0f, 0f);

    final float left;
    final float top;
    final float right;
    final float bottom;

    LayoutRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Moved by a packed offset (x in the high 32 bits, y in the low ones). */
    LayoutRect translate(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new LayoutRect(left + x, top + y, right + x, bottom + y);
    }
}

final class OffsetValues {
    static boolean sameValue(long a, long b) {
        return a == b;
    }
}

final class Diagnostics {
    static void warn(String message) {
        android.util.Log.w("Compose", message);
    }
}

class ViewCallback {
    static void fail(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}
