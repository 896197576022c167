package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A section title: an icon in the accent colour beside a bold title, with optional trailing content
 * at the row's end; and the text colour that reads on a given fill.
 */
public final class SectionHeaderKt {
    private SectionHeaderKt() {
    }

    /** modifier (value 4 of $default) and trailing (value 8) default to none. */
    public static final void SectionHeader(String text, int icon, Modifier modifier, Function2 trailing, ComposerImpl $composer, int $changed, int $default) {
        $composer.startRestartGroup(-1836542271);
        int $dirty = $changed | ($composer.changed(text) ? 4 : 2) | ($composer.changedInt(icon) ? 32 : 16) | ($composer.changed(modifier) ? 256 : 128)
                | ($composer.changedInstance(trailing) ? 2048 : 1024);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            if (($default & 4) != 0) {
                modifier = EmptyModifierChain.INSTANCE;
            }
            if (($default & 8) != 0) {
                trailing = null;
            }
            ThemeColors colors = (ThemeColors) $composer.consume(ThemeLocals.colors);
            Modifier seed = EmptyModifierChain.INSTANCE;
            StatsLayout.row($composer, Paddings.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 12.0F, 0.0F, 8.0F));
            Painter painter = PainterResources.painterResource(icon, $composer, $dirty >> 3 & 0xe);
            IconComposable.Icon(painter, null, SizeModifiers.size(seed, 22.0F), MediaUtils2.toShiftedLong(colors.accent), $composer, 440);
            TextComposable.Text(text, new LayoutWeight(1.0F, true), MediaUtils2.toShiftedLong(colors.textPrimary), PlayerUiUtils.sp(18), FontWeight.BOLD, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                    $composer, $dirty & 0xe | 0x186000, 24960, 241576);
            if (trailing != null) {
                trailing.invoke($composer, 0);
            }
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SectionHeaderBlock(text, icon, modifier, trailing, $changed, $default);
        }
    }

    /**
     * Black on light fills and white on dark ones, both opaque ARGB: the fill's relative luminance
     * (sRGB weights on the plain channel values) is compared with one half.
     */
    public static final long contentColorFor(long background) {
        double red = (background >> 16 & 0xff) / 255.0;
        double green = (background >> 8 & 0xff) / 255.0;
        double blue = (background & 0xff) / 255.0;
        double luminance = 0.2126 * red + 0.7152 * green + 0.0722 * blue;
        return luminance > 0.5 ? 0xFF000000L : 0xFFFFFFFFL;
    }

    /** SectionHeader's restart callback. */
    static final class SectionHeaderBlock implements Function2 {
        final String text;
        final int icon;
        final Modifier modifier;
        final Function2 trailing;
        final int changed;
        final int defaults;

        SectionHeaderBlock(String text, int icon, Modifier modifier, Function2 trailing, int changed, int defaults) {
            this.text = text;
            this.icon = icon;
            this.modifier = modifier;
            this.trailing = trailing;
            this.changed = changed;
            this.defaults = defaults;
        }

        @Override
        public Object invoke(Object composerArg, Object changedArg) {
            SectionHeader(this.text, this.icon, this.modifier, this.trailing, (ComposerImpl) composerArg, GeometryHelpers.interleaveBits(this.changed | 1), this.defaults);
            return kotlin.Unit.INSTANCE;
        }
    }
}
