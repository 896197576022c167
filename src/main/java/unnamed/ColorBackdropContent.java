/*
 * Composable lambda body that shows backdrop content. When the long held in color is a specified
 * size, it emits a row node sized to that width and height, arranged at the start or end according
 * to alignEnd. Otherwise it passes the base modifier straight through. Both branches remember a
 * BackdropAction that wraps the handler and hand it to EffectModifiers.backdropContent. When the
 * changed flags allow a skip, the whole group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ColorBackdropContent implements Function2 {
    public final long color;
    public final boolean alignEnd;
    public final Modifier modifier;
    public final ActionHandler actionHandler;

    public ColorBackdropContent(long color, boolean alignEnd, Modifier modifier, ActionHandler actionHandler) {
        this.color = color;
        this.alignEnd = alignEnd;
        this.modifier = modifier;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The low changed bit and the (changed & 3) != 2 test decide whether the body runs or
        // jumps to skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            long size = this.color;
            boolean end = this.alignEnd;
            Modifier baseModifier = this.modifier;
            ActionHandler handler = this.actionHandler;
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // 9205357640488583168L marks an unspecified size
            if (size != 9205357640488583168L) {
                // The two branches open replace groups with different keys, so their remembered
                // actions sit in separate groups and one branch never reads the other's slot.
                composer.startReplaceGroup(3458246);
                HorizontalArrangement arrangement = end ? LayoutHelpers.endArrangement : LayoutHelpers.startArrangement;
                // Width and height are both unpacked from the single long stored in color.
                Modifier sizedModifier = SizeModifiers.sizeIn(baseModifier, DpSizes.width(size), DpSizes.height(size), 0.0f, 0.0f, 12);
                MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(arrangement, Alignments.rowAlignment, composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals = composer.currentCompositionLocalMap();
                Modifier nodeModifier = ModifierUtils.materializeModifier(composer, sizedModifier);
                LayoutNodes.CONSTRUCTOR.getClass();
                // Node emission follows a fixed order: start a reusable node, create it while
                // inserting or reuse it otherwise, then set the measure policy, locals, key hash
                // and modifier, and close it with endGroup(true).
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNodes.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                Updater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
                Updater.set(NodeSetters.setLocals, composer, locals);
                Integer keyHashValue = Integer.valueOf(keyHash);
                Updater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
                Updater.set(NodeSetters.setModifier, composer, nodeModifier);
                boolean handlerChanged = composer.changedInstance(handler);
                Object actionSlot = composer.rememberedValue();
                // The action is rebuilt on first composition, when the slot still holds the EMPTY
                // sentinel, or when the handler instance changes; otherwise the stored instance is
                // reused.
                if (handlerChanged || actionSlot == empty) {
                    // The two branches build BackdropAction with different byte tags: 0 here and 1
                    // in the unsized branch.
                    actionSlot = new BackdropAction(handler, (byte) 0);
                    composer.updateRememberedValue(actionSlot);
                }
                Function0 action = (Function0) actionSlot;
                EffectModifiers.backdropContent(EmptyModifierChain.INSTANCE, action, end, composer, 6);
                composer.endGroup(true);
                // The first endGroup closes the emitted row node; this one closes the replace
                // group opened for the sized branch.
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(4389176);
                boolean handlerChanged = composer.changedInstance(handler);
                Object actionSlot = composer.rememberedValue();
                if (handlerChanged || actionSlot == empty) {
                    actionSlot = new BackdropAction(handler, (byte) 1);
                    composer.updateRememberedValue(actionSlot);
                }
                EffectModifiers.backdropContent(baseModifier, (Function0) actionSlot, end, composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
