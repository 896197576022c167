// Stand-in for material3's Switch, written for this program: a leaf whose View shows the checked
// state in its content description; a tap calls onCheckedChange with the opposite value.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchWidget {
    private SwitchWidget() {
    }

    public static void render(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object colors, ComposerImpl composer, int changed, int defaults) {
        Modifier base = modifier != null ? modifier : EmptyModifierChain.INSTANCE;
        // enabled is a defaulted argument (bit 3 of the mask): a default means enabled.
        boolean on = enabled || (defaults & 8) != 0;
        Function0 toggle = () -> {
            if (onCheckedChange != null) {
                onCheckedChange.invoke(!checked);
            }
            return kotlin.Unit.INSTANCE;
        };
        LayoutNode node = LayoutNodes.startLeaf(composer, LayoutNodes.TEXT, onCheckedChange != null ? Clickables.clickable(base, on, null, toggle, 0) : base);
        node.text = "";
        node.contentDescription = checked ? "on" : "off";
        LayoutNodes.endLeaf(composer);
    }
}
