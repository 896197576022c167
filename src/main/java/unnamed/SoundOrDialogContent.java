/*
 * A two-purpose Function2, chosen by kind. Kind 0 handles a focus move: it maps the move to a view
 * direction and plays the matching sound on the host view held in target. Any other kind renders
 * dialog content from a DialogSlots target: a sized box node whose semantics lambda is built from
 * a dialog string resource, with the slots' content drawn inside.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.cybenor.music.kt.R;

public final class SoundOrDialogContent implements Function2 {
    public final byte kind;
    public final Object target;

    public SoundOrDialogContent(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                {
                    // Here p1 must be a FocusMove, p2 a Boolean and target a ComposeHostView, or
                    // the casts throw ClassCastException.
                    int direction = ((FocusMove) p1).value;
                    boolean booleanValue = (Boolean) p2;
                    Integer viewDirection = FocusDirections.toViewDirection(direction);
                    // When toViewDirection returns null the move has no direction to map, so no
                    // sound is played.
                    if (viewDirection != null) {
                        int intValue = viewDirection;
                        // The effect id depends on both the direction and the boolean flag.
                        int effect = SoundEffects.INSTANCE.soundEffectFor(intValue, booleanValue);
                        ((ComposeHostView) obj2).playSoundEffect(effect);
                    }
                    return unit;
                }
            default:
                {
                    ComposerImpl composer = (ComposerImpl) p1;
                    int intValue = ((Number) p2).intValue();
                    DialogSlots value = (DialogSlots) obj2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        composer.consume(AndroidLocals.LOCAL_CONFIGURATION);
                        String string = ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getResources().getString(R.string.m3c_dialog);
                        Modifier modifier = (Modifier) value.modifier;
                        DialogMetrics metrics = Defaults4.DEFAULTS;
                        Modifier size = ModifierDefaults.paddingExact(modifier, 280.0f, Float.NaN, 560.0f, Float.NaN);
                        // The semantics lambda is rebuilt when the string changed or nothing is
                        // stored yet; an unchanged string reuses the stored lambda.
                        boolean g = composer.changed(string);

                        Object obj = composer.rememberedValue();
                        if (g || obj == ComposerSentinels.EMPTY) {
                            obj = new ActionDispatcher2(string, (byte) 4);
                            composer.updateRememberedValue(obj);
                        }

                        Function1 daoQuery = (Function1) obj;

                        // The semantics modifier is chained after the sized DialogSlots modifier,
                        // and the result becomes the box node's modifier.
                        Modifier modifier2 = size.then(SemanticsModifiers.semantics(EmptyModifierChain.INSTANCE, false, daoQuery));
                        MeasurePolicy policy = BoxLayouts.boxPolicy(IconResources.dialogContentAlignment, true);
                        int keyHash = KeyHashes.current(composer);
                        LocalsMap compositionLocals = composer.currentCompositionLocalMap();
                        Modifier l = ModifierUtils.materializeModifier(composer, modifier2);
                        LayoutNodes.CONSTRUCTOR.getClass();
                        // The node is created when inserting and reused otherwise; then come the
                        // measure policy, the locals, the key hash only when needed, and the
                        // modifier.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(NodeSetters.setMeasurePolicy, composer, policy);
                        Updater.set(NodeSetters.setLocals, composer, compositionLocals);
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        // 仅在插入节点或键哈希变化时写入
                        if (composer.inserting || !ValueChecks.matches(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(keyHash); Updater.set(setKeyHash, composer, keyHash);
                        }
                        Updater.set(NodeSetters.setModifier, composer, l);
                        ((ContentLambda) value.content).render(composer, 0);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
