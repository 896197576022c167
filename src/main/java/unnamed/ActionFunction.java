/*
 * Stores the arguments of one LibraryComponentsKt.sectionList call and replays that call each time
 * invoke runs with a ComposerImpl and an Integer, returning Unit. Every value of kind follows the
 * same path, so kind does not change the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ActionFunction implements Function2 {
    public final byte kind;
    public final ArrayList items;
    public final String name;
    public final Function1 target;
    public final boolean flag;
    public final byte mode;

    /**
     * The changed argument is not stored. mode is narrowed to a byte, so values outside -128..127
     * wrap: 300 becomes 44.
     */
    public ActionFunction(ArrayList items, String name, Function1 target, boolean flag, int changed, int mode, byte kind) {
        this.kind = kind;
        this.items = items;
        this.name = name;
        this.target = target;
        this.flag = flag;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // The casts check the argument types: a composer that is not a ComposerImpl, or a
                // changed value that is not an Integer, throws ClassCastException, and a null
                // changed value throws NullPointerException from getClass. The Integer's value is
                // not passed on; the changed flags come from interleaveBits(1) instead.
                ComposerImpl composer = (ComposerImpl) composerArg;
                ((Integer) changedArg).getClass();
                int changed = GeometryHelpers.interleaveBits(1);
                LibraryComponentsKt.sectionList(this.items, this.name, this.target, this.flag, composer, changed, this.mode);
                return unit;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                ((Integer) changedArg).getClass();
                int changed = GeometryHelpers.interleaveBits(1);
                LibraryComponentsKt.sectionList(this.items, this.name, this.target, this.flag, composer, changed, this.mode);
                return unit;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                ((Integer) changedArg).getClass();
                int changed = GeometryHelpers.interleaveBits(1);
                LibraryComponentsKt.sectionList(this.items, this.name, this.target, this.flag, composer, changed, this.mode);
                return unit;
            }
        }
    }
}
