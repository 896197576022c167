package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A settings action button: a rounded, tinted box with a label. While busy the click does
 * nothing; an outlined button has no tinted fill.
 */
public final class ActionButtons {
    private ActionButtons() {
    }

    public static final void actionButton(String label, long color, boolean busy, boolean outlined, Function0 onClick, ComposerImpl composer, int changed, int defaults) {
        composer.startReplaceGroup(-1140471823);
        Modifier seed = EmptyModifierChain.INSTANCE;
        Modifier base = SizeModifiers.fillMaxWidth(seed, 1.0F);
        if (!outlined) {
            base = Backgrounds.background(ModifierUtils.ignored(base, CornerShapes.rounded(12.0F)), ColorMath.withAlpha(color, 0.12F), CornerShapes.rounded(12.0F));
        }
        Modifier modifier = Paddings.symmetric(Clickables.clickable(base, !busy, label, onClick, 13), 14.0F, 10.0F);
        LayoutNodes.open(composer, BoxLayouts.boxPolicy(Alignments.BOX_ALIGNMENT, false), modifier);
        TextComposable.Text(label, null, color, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
