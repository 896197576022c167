/*
 * A single Function1 whose action is picked by the byte given at construction. invoke switches on
 * that byte and casts its argument to the type the matching branch expects, so an argument of the
 * wrong type for its kind fails with a ClassCastException. Most branches act on the argument and
 * return Unit, such as hiding, disabling or clearing a valid ComposerKeys, or marking a
 * MutableState completed. Others build and return a value: a key=value string, a prefixed id, a
 * small JSON object, a SongEntry or a two-digit hex string. A kind that matches no case falls to
 * the default branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import java.util.Arrays;
import java.util.Map;

public final class ActionDispatcher3
implements Function1 {
    /**
     * Selects the branch of invoke and never changes, so one instance always performs the same
     * action.
     */
    public final byte kind;

    public ActionDispatcher3(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object object) {
        final byte kind;
        kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        switch (kind) {
            default: {
                // Kinds not listed below, including negative values and any above 28, land here.
                // The branch returns the negation of isRoot as a Boolean, since XOR with true
                // flips it.
                return ((MenuHostHelper) object).isRoot() ^ true;
            }
            // Kinds 28 and 27 both hide a valid node, and kinds 26 and 25 both disable one.
            case 28: {
                // Each ComposerKeys branch checks isValid first, so an invalid node is left
                // unchanged and Unit is still returned.
                if (((ComposerKeys) object).isValid()) {
                    ((ComposerKeys) object).setVisible(false);
                    return instance;
                }
                return instance;
            }
            case 27: {
                if (((ComposerKeys) object).isValid()) {
                    ((ComposerKeys) object).setVisible(false);
                    return instance;
                }
                return instance;
            }
            case 26: {
                if (((ComposerKeys) object).isValid()) {
                    ((ComposerKeys) object).setEnabled(false);
                    return instance;
                }
                return instance;
            }
            case 25: {
                if (((ComposerKeys) object).isValid()) {
                    ((ComposerKeys) object).setEnabled(false);
                    return instance;
                }
                return instance;
            }
            case 24: {
                if (((ComposerKeys) object).isValid()) {
                    ((ComposerKeys) object).clear();
                    return instance;
                }
                return instance;
            }
            case 23: {
                if (((ComposerKeys) object).isValid()) {
                    // This branch uses applyFlagsAlt, while kind 22 calls applyFlags with the same
                    // false and 7 arguments.
                    ComposerKeys.applyFlagsAlt((ComposerKeys) object, false, 7);
                    return instance;
                }
                return instance;
            }
            case 22: {
                if (((ComposerKeys) object).isValid()) {
                    ComposerKeys.applyFlags((ComposerKeys) object, false, 7);
                    return instance;
                }
                return instance;
            }
            case 21: {
                // Reads three composition-local values from the map. It returns null when no
                // ConfigInfo is provided, and otherwise a ContextKey built from the context, the
                // density value and the config's primary and secondary fields.
                final CompositionLocalMap compositionLocalMap = (CompositionLocalMap) object;
                final int level = ContextLocals.level;
                final CompositionKey contextKey = LocalError.context;
                final Context context = (Context) HashUtils.currentValueOf(compositionLocalMap, contextKey);
                final AppContext appContext = (AppContext) HashUtils.currentValueOf(compositionLocalMap, LocalDensity.density);
                final ConfigInfo configInfo = (ConfigInfo) HashUtils.currentValueOf(compositionLocalMap, LocalConfigKey.key);
                if (configInfo != null) {
                    return new ContextKey(context, appContext, configInfo.primary, configInfo.secondary);
                }
                return null;
            }
            // Kinds 20 and 10 set only completed, while kinds 14 and 12 also set cancelled.
            case 20: {
                ((MutableState) object).completed = true;
                return instance;
            }
            case 19: {
                // Only a node whose scope is valid notifies its observer; otherwise nothing
                // happens.
                if (((Node) object).isValidScope()) {
                    ((Node) object).observer.onObservedReadsChanged();
                    return instance;
                }
                return instance;
            }
            case 18: {
                // A no-op kind: the argument is ignored and Unit is returned.
                return instance;
            }
            case 17: {
                // A layer without view support is skipped.
                final ViewSupport viewSupport = ((LayerNode) object).viewSupport;
                if (viewSupport != null) {
                    ((ViewSupportImpl) viewSupport).refresh();
                    return instance;
                }
                return instance;
            }
            case 16: {
                final LayerNode layerNode = (LayerNode) object;
                final ComposerKeys errorHandler = layerNode.layoutNode;
                // setActive(true) is called only when isActive already returns true. A Throwable
                // from either call goes to the layout node's onError, and the branch then throws
                // rather than returning.
                try {
                    if (!layerNode.isActive()) {
                        return instance;
                    }
                    layerNode.setActive(true);
                    return instance;
                }
                catch (Throwable t) {
                    errorHandler.onError(t);
                    throw null;
                }
            }
            case 15: {
                // Nothing runs when the holder has no block.
                final DispatchingLambda2 block = ((ProgressHolder) object).block;
                if (block != null) {
                    block.compute();
                    return instance;
                }
                return instance;
            }
            case 14: {
                final MutableState cancellable = (MutableState) object;
                cancellable.completed = true;
                cancellable.cancelled = true;
                return instance;
            }
            case 13: {
                final Map.Entry entry = (Map.Entry) object;
                // Formats the entry by string concatenation, e.g. key "a" with value 1 gives
                // "a=1". A null key or value appears as "null".
                return entry.getKey() + "=" + entry.getValue();
            }
            case 12: {
                final MutableState cancellable2 = (MutableState) object;
                cancellable2.completed = true;
                cancellable2.cancelled = true;
                return instance;
            }
            case 11: {
                final Song2 song2 = (Song2) object;
                // Duration is converted from milliseconds to whole seconds by integer division,
                // e.g. 215999 ms becomes 215. The fifth argument is fixed at 0L and the sixth is
                // the title's hashCode, so a null title throws.
                return new SongEntry(song2.id, song2.artist, song2.album, (int) (song2.durationMs / 1000L), 0L, song2.title.hashCode());
            }
            case 10: {
                ((MutableState) object).completed = true;
                return instance;
            }
            case 9: {
                // Kinds 9 through 3 differ only in the prefix passed to Formatter.prefixed along
                // with the integer argument.
                return Formatter.prefixed((Integer) object, "sq-");
            }
            case 8: {
                return Formatter.prefixed((Integer) object, "sp-");
            }
            case 7: {
                return Formatter.prefixed((Integer) object, "top-");
            }
            case 6: {
                return Formatter.prefixed((Integer) object, "mine-");
            }
            case 5: {
                return Formatter.prefixed((Integer) object, "rec-");
            }
            case 4: {
                return Formatter.prefixed((Integer) object, "ar-");
            }
            case 3: {
                return Formatter.prefixed((Integer) object, "rank-");
            }
            case 2: {
                // Builds a one-field JSON object by concatenation, e.g. 42 gives {"id":42}. A null
                // argument throws when unboxed.
                return "{\"id\":" + ((Long) object).longValue() + "}";
            }
            case 1: {
                final Map.Entry entry3 = (Map.Entry) object;
                return entry3.getKey() + "=" + entry3.getValue();
            }
            case 0: {
                // Formats the value from nextBounded(256) as at least two uppercase hex digits
                // with zero padding, e.g. 10 gives "0A". The one-element array is the varargs for
                // String.format.
                return String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(RandomSource.impl.nextBounded(256))}, 1));
            }
        }
    }
}
