package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Small composables of the assistant settings: the section label, the provider row (the
 * provider's initial, its name and host; a tap runs onClick) and the section that holds the
 * provider's details; the text buttons, switch rows and choice rows of the other settings pages;
 * and the closing item of the home list. Kotlin's lazy(mode, init) comes from LazyHelpers.
 */
public final class ComposeHelpers extends LazyHelpers {
    /** The closing item of a lazy list: a spacer below the last row. */
    public static final ComposableLambda contentLambdaA = new ComposableLambda(-1162450913, false, new Block((byte) 0, null, false));

    private ComposeHelpers() {
    }

    /** A text button: the label, clickable while enabled. */
    public static final void renderActionButton(String text, boolean enabled, Function0 onClick, ComposerImpl composer, int changed) {
        UiKit.ActionButton(text, onClick, null, false, enabled, composer, 0, 4);
    }

    /**
     * A switch row: the title with the subtitle under it, then the on/off mark (filled with the
     * accent when on, outlined when off); a tap hands !checked to onCheckedChange.
     */
    public static final void renderStatusRow(int changed, Object onCheckedChange, ComposerImpl composer, String title, String subtitle, boolean checked) {
        boolean invalid = composer.changedInstance(onCheckedChange) | composer.changed(checked);
        Object onClick = composer.rememberedValue();
        if (invalid || onClick == ComposerSentinels.EMPTY) {
            onClick = new Block((byte) 1, onCheckedChange, checked);
            composer.updateRememberedValue(onClick);
        }
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        long textColor = colors == null ? 0L : Graphics.toColor(colors.textColor);
        long accentColor = colors == null ? 0L : Graphics.toColor(colors.accentColor);
        Modifier rowModifier = Paddings.symmetric(Clickables.clickable(SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0F), true, title, (Function0) onClick, 13), 16.0F, 10.0F);
        LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0), rowModifier);
        LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), RowWeights.weight(EmptyModifierChain.INSTANCE, 1.0F));
        TextComposable.Text(title, null, textColor, TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        if (subtitle != null && subtitle.length() > 0) {
            TextComposable.Text(subtitle, null, colors == null ? 0L : Graphics.toColor(colors.secondaryTextColor), TextUnits.sp(12),
                    null, null, 0L, null, 0L, 0, false, 2, 0, null, null, composer, 0, 0, 0);
        }
        composer.endGroup(true);
        Shape track = CornerShapes.rounded(11.0F);
        Modifier mark = SizeModifiers.size(Paddings.padding(EmptyModifierChain.INSTANCE, 12.0F, 0.0F, 0.0F, 0.0F), 40.0F, 22.0F);
        mark = checked ? Graphics.background(mark, accentColor, track) : Borders.border(mark, 1.5F, ColorOps.withAlpha(textColor, 0.35F), track);
        Components.Spacer(composer, mark);
        composer.endGroup(true);
    }

    /** A text action in the given colour; a tap runs onClick. */
    public static final void renderBadge(String text, long color, Function0 onClick, ComposerImpl composer, int changed) {
        TextComposable.Text(text, Paddings.symmetric(Clickables.clickable(EmptyModifierChain.INSTANCE, true, text, onClick, 13), 16.0F, 10.0F), color,
                TextUnits.sp(14), TextWeight.medium, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
    }

    /**
     * A choice row: the title above the subtitle; a tap runs onClick. The title is drawn in
     * selectedColor when selected, else in titleColor; the subtitle in subtitleColor.
     */
    public static final void renderChoice(String title, String subtitle, boolean selected, long selectedColor, long titleColor, long subtitleColor, Function0 onClick, ComposerImpl composer, int changed) {
        Modifier rowModifier = Paddings.symmetric(Clickables.clickable(SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0F), true, title, onClick, 13), 16.0F, 10.0F);
        LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), rowModifier);
        TextComposable.Text(title, null, selected ? selectedColor : titleColor, TextUnits.sp(15), selected ? TextWeight.bold : null,
                null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        if (subtitle != null && subtitle.length() > 0) {
            TextComposable.Text(subtitle, null, subtitleColor, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 2, 0, null, null,
                    composer, 0, 0, 0);
        }
        composer.endGroup(true);
    }

    /**
     * The settings page frame: the system back and the header's back control run onBack. What
     * the page showed of state is not in the tree, so state is taken and not drawn.
     */
    public static final void renderSettingsScreen(Function0 onBack, Object state, ComposerImpl composer, int changed) {
        BackHandling.BackHandler(true, onBack, composer, 0);
        LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), SizeModifiers.fillMaxSize(EmptyModifierChain.INSTANCE, 1.0F));
        UiKit.BackButton(0, onBack, composer, null);
        composer.endGroup(true);
    }

    /** A section label in the given colour. */
    public static final void renderLabel(String text, long color, ComposerImpl composer, int changed) {
        TextComposable.Text(text, Paddings.symmetric(EmptyModifierChain.INSTANCE, 16.0F, 6.0F), color, TextUnits.sp(13),
                TextWeight.medium, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
    }

    /**
     * The provider row: the initial in initialColor, then the name (in the theme's text colour)
     * above the host in hostColor. The whole row is clickable. How the row showed the expanded
     * flag is not in the tree, so the flag is taken and not drawn.
     */
    public static final void renderItemRow(String initial, String name, String host, boolean expanded, long initialColor, long hostColor, ThemeColors colors, Modifier modifier, Function0 onClick, ComposerImpl composer, int changed, int defaults) {
        Modifier base = (defaults & 128) != 0 || modifier == null ? EmptyModifierChain.INSTANCE : modifier;
        Modifier rowModifier = Paddings.symmetric(Clickables.clickable(SizeModifiers.fillMaxWidth(base, 1.0F), true, name, onClick, 13), 16.0F, 10.0F);
        LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0), rowModifier);
        TextComposable.Text(initial, null, initialColor, TextUnits.sp(18),
                TextWeight.bold, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), Paddings.symmetric(EmptyModifierChain.INSTANCE, 12.0F, 0.0F));
        long textColor = colors == null ? 0L : Graphics.toColor(colors.textColor);
        TextComposable.Text(name, null, textColor, TextUnits.sp(15), TextWeight.medium, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                composer, 0, 0, 0);
        TextComposable.Text(host, null, hostColor, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                composer, 0, 0, 0);
        composer.endGroup(true);
        composer.endGroup(true);
    }

    /** The section under an expanded row: its content in a padded column. */
    public static final void renderSection(ComposableLambda content, ComposerImpl composer, int changed) {
        LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), Paddings.symmetric(SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0F), 16.0F, 8.0F));
        content.invoke(composer, 6);
        composer.endGroup(true);
    }

    /**
     * The small lambdas of this file, by kind: 0 is contentLambdaA's block (item scope, composer,
     * changed): a spacer below the last row; 1 hands !checked to the switch row's callback.
     */
    static final class Block implements Function0, Function3 {
        final byte kind;
        final Object callback;
        final boolean checked;

        Block(byte kind, Object callback, boolean checked) {
            this.kind = kind;
            this.callback = callback;
            this.checked = checked;
        }

        @Override
        public Object invoke() {
            ((Function1) callback).invoke(Boolean.valueOf(!checked));
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            Components.Spacer((ComposerImpl) composer, SizeModifiers.height(EmptyModifierChain.INSTANCE, 24.0F));
            return Unit.INSTANCE;
        }
    }
}
