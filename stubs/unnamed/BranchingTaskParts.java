// Stand-ins, written for this program, for the library code that R8 merged into BranchingTask's
// kinds that nothing in the program starts: Compose's clipboard text reading (kind 0: the clipboard,
// the text style classes, joined to the stand-ins jm4, as, lv4, tb4 and bi), an atomic release
// (kind 2), Compose's node coordinates and graphics layer outline (kinds 4 and 18), a sanitizer
// (kind 7), derived content and paging snapshots (kinds 13, 14 and 19), a keyed cache (kind 17)
// and a view's attach listener (the default kind). They are nested so
// that their short names reach BranchingTask alone (it imports them) and shadow nothing else in
// the package; each keeps only what those kinds read and write.
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class BranchingTaskParts {
    private BranchingTaskParts() {
    }

    /** Compose's Clipboard: the platform clipboard behind it. */
    public interface ClipboardProvider {
    }

    public static class ClipboardHost implements ClipboardProvider {
        final ClipboardManager manager;

        public ClipboardHost(Context context) {
            this.manager = (ClipboardManager) context.getSystemService("clipboard");
        }

        public ClipboardManager getClipboardManager() {
            return this.manager;
        }
    }

    /** Color(ULong): the parcel holds the packed colour as it is. */
    public static final class SpannedHelper {
        public static long toColor(long value) {
            return value;
        }
    }

    /** TextUnitType's equals on the packed type bits. */
    public static final class UnitTypes {
        public static boolean sameType(long a, long b) {
            return a == b;
        }
    }

    public static final class FontStyle {
        public final int value;

        public FontStyle(int value) {
            this.value = value;
        }
    }

    public static final class FontSynthesis {
        public final int value;

        public FontSynthesis(int value) {
            this.value = value;
        }
    }

    /** BaselineShift as the clipboard reader names it (see as). */
    public static final class BaselineShift extends as {
        public BaselineShift(float multiplier) {
            super(multiplier);
        }
    }

    /** TextDecoration as the clipboard reader names it (see lv4), with its shared instances. */
    public static final class TextDecoration extends lv4 {
        public static final TextDecoration None = new TextDecoration(0);
        public static final TextDecoration Underline = new TextDecoration(1);
        public static final TextDecoration LineThrough = new TextDecoration(2);

        public TextDecoration(int mask) {
            super(mask);
        }
    }

    /** Shadow as the clipboard reader names it (see tb4). */
    public static final class TextShadow extends tb4 {
        public TextShadow(long color, float blurRadius, long offset) {
            super(color, blurRadius, offset);
        }
    }

    /**
     * SpanStyle with the clipboard reader's full argument list; the parts the stand-in jm4 keeps
     * are handed on, the rest (style, synthesis, family, shift, transform, locale, shadow) dropped.
     */
    public static final class SpanStyle extends jm4 {
        public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, Object fontFamily, String fontFeatureSettings,
                long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, Object localeList, long background,
                TextDecoration textDecoration, TextShadow shadow, int mask) {
            super(color, fontSize, fontWeight == null ? null : new sa1(fontWeight.weight), letterSpacing, background, textDecoration);
        }
    }

    /** AnnotatedString.Range of a SpanStyle (see bi.Range). */
    public static final class AnnotatedSpan extends bi.Range {
        public AnnotatedSpan(int start, int end, SpanStyle style) {
            super(style, start, end, "");
        }
    }

    /** AnnotatedString as the clipboard reader names it (see bi). */
    public static final class TextHolder extends bi {
        public TextHolder(String text) {
            super(text);
        }

        public TextHolder(String text, List spanStyles) {
            super(spanStyles, text);
        }
    }

    /** A handle that kind 2 releases before counting down. */
    public static class ResourceHandle {
        public void release() {
        }
    }

    public static final class AtomicCounter extends AtomicInteger {
    }

    /** The owner of the state word that kind 2 counts down (state in bits 27..30). */
    public static class AccountSession {
        public final AtomicCounter counter = new AtomicCounter();
    }

    /** A node's coordinates (kind 4) and its graphics layer outline (kind 18). */
    public static class Node {
        /** The reusable graphics layer scope the layer block fills. */
        public static final Measurement graphicsScope = new Measurement();

        public Object lastShape;
        public boolean lastClip;
        public LayoutRect outlineBounds;
        public LayoutRect roundedOutlineBounds;
        public boolean placedOnce;
        public final LayerOwner layoutNode = new LayerOwner();
    }

    public static class LayerOwner {
        public boolean layerInvalid;

        public void invalidateLayer() {
            this.layerInvalid = true;
        }
    }

    /** GraphicsLayerScope: shape, clip, size, direction, density and the outline built from them. */
    public static class Measurement {
        public OutlineShape shape = new OutlineShape();
        public boolean clip;
        public ShapeOutline outline;
        public long size;
        public Object layoutDirection;
        public Object density;
    }

    /** A shape whose outline is its whole size (the rectangle shape). */
    public static class OutlineShape {
        public ShapeOutline createOutline(long size, Object layoutDirection, Object density) {
            return new ShapeOutline(new LayoutRect(0f, 0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
        }
    }

    public static class ShapeOutline {
        final LayoutRect rect;

        public ShapeOutline(LayoutRect rect) {
            this.rect = rect;
        }

        public LayoutRect bounds() {
            return this.rect;
        }
    }

    public static final class IntBounds {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public IntBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public static final class RectUtils {
        public static IntBounds roundToIntBounds(LayoutRect rect) {
            return new IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
        }
    }

    public static final class BooleanHolder {
        public boolean value;
    }

    /** Kind 7: a sanitizer applied with the request's options. */
    public interface Sanitizer {
        Object clean(Object value, Object options);
    }

    public static class SanitizerHolder {
        public Sanitizer sanitizer;
    }

    public interface SourceRef {
        Object value();
    }

    public static class RequestSettings {
        public Object sanitizerOptions;
    }

    public static class Request {
        public final RequestSettings settings = new RequestSettings();
    }

    /** The receiver kinds 9 and 10 hand to their coroutines. */
    public static class Receiver {
    }

    /** Kind 13: content, query and count, read together. */
    public static class Content {
    }

    public static final class ComputedValue {
        public final Content content;
        public final Function1 query;
        public final int count;

        public ComputedValue(Content content, Function1 query, int count) {
            this.content = content;
            this.query = query;
            this.count = count;
        }
    }

    /** Kind 14: a snapshot and the page range it is read for. */
    public interface Holder {
        Object getValue();
    }

    public static class CoroutineScopeBuilder {
    }

    public static class PageRange {
    }

    public static final class RangeHolder {
        public final PageRange pageRange;
        public final CoroutineScopeBuilder snapshot;

        public RangeHolder(PageRange pageRange, CoroutineScopeBuilder snapshot) {
            this.pageRange = pageRange;
            this.snapshot = snapshot;
        }
    }

    public static final class RangeResult {
        public final Object owner;
        public final CoroutineScopeBuilder snapshot;
        public final Object scope;
        public final RangeHolder query;

        public RangeResult(Object owner, CoroutineScopeBuilder snapshot, Object scope, RangeHolder query) {
            this.owner = owner;
            this.snapshot = snapshot;
            this.scope = scope;
            this.query = query;
        }
    }

    /** Kind 17: a cache of entries per key on its owner. */
    public static class Key {
    }

    public static final class Cache {
        final HashMap map = new HashMap();

        public Object get(Object key) {
            return this.map.get(key);
        }

        public void set(Object key, Object value) {
            this.map.put(key, value);
        }
    }

    public static class CacheOwner {
        public Cache cache;
    }

    public static final class CacheEntry {
        public final CacheOwner owner;
        public boolean stale = true;

        public CacheEntry(CacheOwner owner) {
            this.owner = owner;
        }
    }

    public static final class EmptyArrays {
        public static final long[] EMPTY_LONGS = new long[0];
    }

    /** Kind 19: a cursor over loaded candidates and the selection that follows them. */
    public static class Reference {
    }

    public static class Chain {
        public int offset;
        public final ArrayList items = new ArrayList();

        public int indexOf(Reference reference) {
            return this.items.indexOf(reference);
        }

        public void moveTo(int delta) {
            this.offset += delta;
        }
    }

    public interface Selector {
        List after(Integer key);

        boolean hasMore();
    }

    public static final class Candidate {
        public final int id;
        public final Object value;
        public final Integer key;

        public Candidate(int id, Object value, Integer key) {
            this.id = id;
            this.value = value;
            this.key = key;
        }
    }

    public static final class PageResult {
        public final List items;
        public final boolean hasMore;

        public PageResult(List items, boolean hasMore) {
            this.items = items;
            this.hasMore = hasMore;
        }
    }

    /** The default kind: a view's attach listener and the owner whose callbacks it leaves. */
    public static class PlayerDetachListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }

    public static final class ViewTreeOwner {
        public final ArrayList callbacks = new ArrayList();

        public static ViewTreeOwner from(View view) {
            Object tag = view.getTag(R_ID_OWNER);
            if (!(tag instanceof ViewTreeOwner)) {
                tag = new ViewTreeOwner();
                view.setTag(R_ID_OWNER, tag);
            }
            return (ViewTreeOwner) tag;
        }

        static final int R_ID_OWNER = 0x7f0f0001;
    }

    /** Kind 6: a message whose payload goes to the item callback with the item. */
    public static class ItemMessage {
        public Object payload;
    }

    /** Kind 14: the paged source whose state holds the page range in view. */
    public static class PagingState {
        public final MutableStateHolder pageRange = new MutableStateHolder(null);
    }

    public static class PagedRepository {
        public final PagingState state = new PagingState();
    }
}
