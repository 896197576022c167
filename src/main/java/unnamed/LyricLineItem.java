/*
 * Lazy-list item body for one lyric line. It compares the item index with lineIndex to choose
 * padding, blur, an animated scale and line progress, then emits a box node that hosts
 * LyricLineViews.lyricLine. The line's measured height is kept in a remembered MutableIntHolder:
 * the HeightRecorder callback writes it and the padding calculation reads it on later
 * compositions. The click and select actions are remembered and rebuilt only when their inputs
 * change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LyricLineItem implements Function4 {
    public final int lineIndex;
    public final Function2 lineClickHandler;
    public final List<LyricLine> lines;
    public final ReadableState playbackTime;
    public final boolean isPlaying;
    public final Function1 lineModifier;
    public final float fontSize;
    public final int alignment;
    public final boolean showTranslation;
    public final boolean showRomanization;

    public LyricLineItem(float fontSize, int lineIndex, int alignment, Function1 lineModifier, Function2 lineClickHandler, ReadableState playbackTime, List<LyricLine> lines, boolean isPlaying, boolean showTranslation, boolean showRomanization) {
        this.lineIndex = lineIndex;
        this.lineClickHandler = lineClickHandler;
        this.lines = lines;
        this.playbackTime = playbackTime;
        this.isPlaying = isPlaying;
        this.lineModifier = lineModifier;
        this.fontSize = fontSize;
        this.alignment = alignment;
        this.showTranslation = showTranslation;
        this.showRomanization = showRomanization;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        int index = ((Integer) indexArg).intValue();
        ComposerImpl composer = (ComposerImpl) composerArg;
        int changed = ((Integer) changedArg).intValue();
        int flags;
        // If the caller gave no change bits for the scope (mask 6) or the index (mask 48), they
        // are computed here: 4 or 32 when changed, 2 or 16 when unchanged.
        if ((changed & 6) == 0) {
            flags = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changedInt(index) ? 32 : 16;
        }
        // The body is skipped only when flags & 147 equals 146, meaning the scope is unchanged
        // (2), the index is unchanged (16), bit 128 comes from the caller and the low bit does not
        // force execution.
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            boolean isCurrent = index == this.lineIndex;
            // The distance sets the blur: one line away gives 0.9, three lines give 2.7, and from
            // seven lines on the radius is capped at 6.
            int distance = Math.abs(index - this.lineIndex);
            Object heightSlot = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // The holder is created once for the item and starts at 0, so the first pass adds no
            // extra padding.
            if (heightSlot == empty) {
                heightSlot = new MutableIntHolder(0);
                composer.updateRememberedValue(heightSlot);
            }
            MutableIntHolder lineHeight = (MutableIntHolder) heightSlot;
            // The extra padding is one eighth of the last recorded line height, converted to dp: a
            // 160 px line gives 160 * 0.25 / 2 = 20 px.
            float extraPadding = ((AppContext) composer.consume(CompositionLocals.localDensity)).toDp((lineHeight.getInt() * 0.25f) / 2.0f);
            // A line next to the current one gets 6 dp on the side facing it, and the current line
            // gets 6 dp plus the extra padding on both sides. For example, with lineIndex 4, item
            // 5 gets 6 dp on top and item 3 gets 6 dp at the bottom.
            float topPadding = (index == this.lineIndex + 1 ? 6.0f : 0.0f) + (isCurrent ? extraPadding + 6.0f : 0.0f);
            float bottomPadding = (index == this.lineIndex - 1 ? 6.0f : 0.0f) + (isCurrent ? extraPadding + 6.0f : 0.0f);
            float blurRadius = distance > 0 ? Math.min(6.0f, distance * 0.9f) : 0.0f;
            float targetScale = isCurrent ? 1.25f : 1.0f;
            // A 380 ms tween animates the scale between 1.0 and 1.25. The remembered spring
            // replaces it only when the tween equals FloatAnimations.defaultSpec.
            AnimSpec scaleSpec = AnimationSpecs.tween(380, 0, null, 6);
            if (scaleSpec == FloatAnimations.defaultSpec) {
                // Each outcome of the spec check opens its own replace group, so the remembered
                // spring occupies a slot only in the branch that uses it.
                composer.startReplaceGroup(1144115775);
                boolean specChanged = composer.changedFloat(0.01f);
                Object springSlot = composer.rememberedValue();
                if (specChanged || springSlot == empty) {
                    springSlot = AnimationSpecs.spring(0.0f, 0.0f, 0.01f, 3);
                    composer.updateRememberedValue(springSlot);
                }
                scaleSpec = (SpringAnimSpec) springSlot;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1144225701);
                composer.endGroup(false);
            }
            Modifier baseModifier = EmptyModifierChain.INSTANCE;
            ReadableState animatedScale = FloatAnimations.animateFloat(targetScale, AnimationSupport.floatConverter, scaleSpec, null, "lyricScale", composer, 24576, 0);
            ParentSizeModifier sizeModifier = new ParentSizeModifier(scope.sizeState, null, 4);
            Function2 clickHandler = this.lineClickHandler;
            // bits 0x70 equal to 32 mean the item index changed
            boolean clickChanged = (flags & 112) == 32 | composer.changed(clickHandler);
            Object clickSlot = composer.rememberedValue();
            if (clickChanged || clickSlot == empty) {
                clickSlot = new LineClickAction(clickHandler, index, (byte) 1);
                composer.updateRememberedValue(clickSlot);
            }
            Modifier paddedModifier = Paddings.padding(AnimationSupport.withHandler(sizeModifier, (Function1) clickSlot), 0.0f, topPadding, 0.0f, bottomPadding);
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            Modifier nodeModifier = ModifierUtils.materializeModifier(composer, paddedModifier);
            LayoutNodes.CONSTRUCTOR.getClass();
            // Same node emission order as other layout nodes: start reusable, create or reuse,
            // then set the policy, locals, key hash and modifier before endGroup(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
            Updater.set(NodeSetters.setLocals, composer, locals);
            Integer keyHashValue = Integer.valueOf(keyHash);
            Updater.set(NodeSetters.setKeyHash, composer, keyHashValue);
            Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
            Updater.set(NodeSetters.setModifier, composer, nodeModifier);
            LyricLine line = this.lines.get(index);
            // Only the current line computes progress from the playback position; every other line
            // passes 0.
            double progress = isCurrent ? LyricTiming.lineProgress(this.lines.get(index), index, this.lines, ((Number) this.playbackTime.getValue()).longValue(), this.isPlaying) : 0.0d;
            float scale = ((Number) animatedScale.getValue()).floatValue();
            float textScale = isCurrent ? 1.25f : 1.0f;
            Modifier widthModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0f);
            // ModifierUtils.ignored is applied only when the radius is positive, so the current
            // line keeps the plain full-width chain.
            if (Dp.compare(blurRadius, 0.0f) > 0) {
                baseModifier = ModifierUtils.ignored(baseModifier, blurRadius, blurRadius, null);
            }
            Modifier lineModifierChain = widthModifier.then(baseModifier);
            // The select action is rebuilt when the index, lineModifier or the lines instance
            // changes, and also on first composition.
            boolean selectChanged = (flags & 112) == 32 | (composer.changed(this.lineModifier) | composer.changedInstance(this.lines));
            Object selectSlot = composer.rememberedValue();
            if (selectChanged || selectSlot == empty) {
                selectSlot = new LineSelectAction(index, this.lineModifier, this.lines);
                composer.updateRememberedValue(selectSlot);
            }
            Function0 selectAction = (Function0) selectSlot;
            Object heightCallback = composer.rememberedValue();
            // The height recorder is remembered once and always writes into the same holder that
            // the padding calculation reads.
            if (heightCallback == empty) {
                heightCallback = new HeightRecorder(lineHeight, (byte) 0);
                composer.updateRememberedValue(heightCallback);
            }
            LyricLineViews.lyricLine(line, isCurrent, progress, selectAction, lineModifierChain, this.fontSize, this.alignment, this.showTranslation, this.showRomanization, scale, textScale, (Function1) heightCallback, composer, 3072);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
