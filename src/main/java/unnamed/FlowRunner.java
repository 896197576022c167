package unnamed;

/**
 * Helpers of the main scaffold that R8 gathered under one name: its animated background and the
 * Compose modifiers and containers it calls (which go to the Compose stand-in).
 */
public final class FlowRunner {
    private FlowRunner() {
    }

    /** Modifier.clip(shape). */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ModifierUtils.ignored(modifier, shape);
    }

    /** Modifier.clip(shape), under the name the load-more footer (ComposeLambda kind 1) uses. */
    public static Modifier sizeIn(Modifier modifier, Shape shape) {
        return clip(modifier, shape);
    }

    /** Modifier.windowInsetsPadding for the navigation bars. */
    public static Modifier barsPadding(Modifier modifier, InsetsSource insets) {
        return modifier.then(new InsetsModifier(insets));
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) in a box scope. */
    public static void animatedVisibility(boolean visible, Modifier modifier, EnterSpec enter, ExitSpec exit, String label, ComposableLambda content, ComposerImpl composer, int changed, int defaults) {
        AnimatedVisibility.animatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    /**
     * The background behind the pager, following the cover art: the artwork's dominant colour
     * (rgb, without alpha) over the whole modifier, at full strength while playing and dimmed to
     * 60 % while paused; a dark scheme draws it at half that strength. The pixel data of the
     * artwork and the two float parameters shape the animated blobs of the original drawing,
     * which the View-based stand-in cannot draw; they are accepted here.
     */
    public static void dynamicBackground(boolean isPlaying, long dominantColor, Modifier modifier, boolean dark, float speed, float intensity, PixelData pixels, int rgb, ComposerImpl composer, int changed) {
        float alpha = (isPlaying ? 1.0f : 0.6f) * (dark ? 0.5f : 1.0f);
        long color = ColorAlpha.withAlpha((0xFF000000L | (rgb & 0xFFFFFFL)) << 32, alpha);
        composer.startReplaceGroup(-1500);
        LayoutNodes.open(composer, BoxLayouts.boxPolicy(IconResources.TOP_START, false), ModifierUtils.background(modifier, color));
        composer.endGroup(true);
        composer.endGroup(false);
    }

    /**
     * The inspector's path to a match (DispatchingLambda kind 17): the key of the group at index
     * and, when the match was a slot, that slot.
     */
    public static java.util.ArrayList collectGroups(SlotReader reader, int index, Integer dataIndex) {
        java.util.ArrayList groups = new java.util.ArrayList();
        groups.add(reader.get(index));
        if (dataIndex != null) {
            groups.add(reader.slot(index, dataIndex));
        }
        return groups;
    }

    /** The candidates a chain has loaded, from the given offset on. */
    public static java.util.List load(BranchingTaskParts.Chain chain, Object key, int from, Object filter) {
        java.util.ArrayList items = chain.items;
        return new java.util.ArrayList(items.subList(Math.min(Math.max(from, 0), items.size()), items.size()));
    }
}
