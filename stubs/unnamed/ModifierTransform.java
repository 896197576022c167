// Stand-in for Compose's composed-modifier factories, written for this program: the kinds CommonUtils
// keeps (26–28) pass the modifier on unchanged, since the View-based stand-in has no such layers.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ModifierTransform implements Function2 {
    public final byte kind;

    public ModifierTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object modifier, Object composer) {
        return modifier;
    }
}
