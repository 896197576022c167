/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * composer and an Integer. The byte type, set by whichever constructor ran, picks the branch: type
 * 0 calls PanelLayouts.panel, type 1 calls Flows.coverPanel. The four Object fields are typed
 * loosely, so each branch casts them back to the types its constructor stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {
    public final byte type;

    public final Object third;

    public final Object second;

    public final long key;

    public final Object modifier;

    public final Object fourth;

    public DispatchAction(BoxAlignment alignment, long key, Function0 onClick, PanelStyle style, ComposableLambda content, int flags) {
        this.type = (byte) 0;
        this.modifier = alignment;
        this.key = key;
        this.second = onClick;
        this.third = style;
        this.fourth = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each field means something different per type. For example, modifier holds a
        // BoxAlignment when type is 0 and the first String when type is 1, so a new branch must
        // match the cast to the constructor that set that type.
        switch (this.type) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeFlags.update(28039);
                PanelLayouts.panel((BoxAlignment) this.modifier, this.key, (Function0) this.second, (PanelStyle) this.third, (ComposableLambda) this.fourth, composer, changed);
                break;
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeFlags.update(24577);
                // The long key goes in the fourth slot of coverPanel, after the three strings
                // taken from modifier, second and third.
                Flows.coverPanel((String) this.modifier, (String) this.second, (String) this.third, this.key, (Modifier) this.fourth, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }

    public DispatchAction(String first, String second, String third, long key, Modifier modifier, int flags) {
        this.type = (byte) 1;
        this.modifier = first;
        this.second = second;
        this.third = third;
        this.key = key;
        this.fourth = modifier;
    }
}
