/*
 * One composable lambda class serves two text-field calls, chosen by the kind byte each
 * constructor sets: kind 0 calls BasicTextFields.textField, and any other kind calls
 * LabeledTextFields.labeledField. Both constructors store their arguments in shared Object-typed
 * fields, and invoke casts them back to the types that constructor took, so what a field holds
 * depends on kind. startIndex is used as the changed-flags word and endIndex as the second flags
 * word passed to the target.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TypedComposableLambda implements Function2 {
    /**
     * kind is 0 from the TextValue constructor and 1 from the String constructor; because it is
     * final, each instance always calls the same target.
     */
    public final byte kind;
    public final Object value;
    public final Function1 style;
    public final Modifier modifier;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final FunctionBase content;
    public final Object secondaryContent;
    public final ColorSpec contentColor;
    public final Object options;
    public final TextStyleSpec textStyle;
    public final boolean clickable;
    public final int maxLines;
    public final boolean singleLine;
    public final Object controller;
    public final Object decorator;
    public final int startIndex;
    public final int endIndex;

    /**
     * The int clickable argument is stored as a boolean, true when non-zero, and turned back into
     * 1 or 0 when textField is called.
     */
    public TypedComposableLambda(TextValue value, Function1 style, Modifier modifier, ShapeSpec shape, ColorSpec contentColor, Function1 content, InteractionState secondaryContent, CursorBrush options, boolean enabled, int maxLines, int clickable, KeyboardOptionsSpec controller, TextStyleSpec textStyle, boolean singleLine, TernaryFunction decorator, int startIndex, int endIndex) {
        this.kind = (byte) 0;
        this.value = value;
        this.style = style;
        this.modifier = modifier;
        this.shape = shape;
        this.contentColor = contentColor;
        this.content = content;
        this.secondaryContent = secondaryContent;
        this.options = options;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.clickable = clickable != 0;
        this.controller = controller;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.decorator = decorator;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int flags = this.startIndex;
        FunctionBase contentSlot = this.content;
        Object controllerSlot = this.controller;
        Object optionsSlot = this.options;
        Object secondarySlot = this.secondaryContent;
        Object valueSlot = this.value;
        Object decoratorSlot = this.decorator;
        Function1 styleHandler = this.style;
        switch (this.kind) {
            case 0:
                TextValue textValue = (TextValue) valueSlot;
                InteractionState interactionState = (InteractionState) secondarySlot;
                CursorBrush cursorBrush = (CursorBrush) optionsSlot;
                KeyboardOptionsSpec keyboardOptions = (KeyboardOptionsSpec) controllerSlot;
                TernaryFunction decoration = (TernaryFunction) decoratorSlot;
                ((Number) changedArg).intValue();
                // Bit 0 is set on the stored flags before they go through
                // Checks.updateChangedFlags.
                int fieldFlags = Checks.updateChangedFlags(flags | 1);
                // In this branch endIndex also goes through updateChangedFlags; the labeled branch
                // passes it as it is.
                int fieldDefaults = Checks.updateChangedFlags(this.endIndex);
                BasicTextFields.textField(textValue, styleHandler, this.modifier, this.shape, this.contentColor, (Function1) contentSlot, interactionState, cursorBrush, this.enabled, this.maxLines, this.clickable ? 1 : 0, keyboardOptions, this.textStyle, this.singleLine, decoration, (ComposerImpl) composerArg, fieldFlags, fieldDefaults);
                return unit;
            default:
                // Here options, controller, content, secondaryContent and decorator are read as
                // keyboard actions, an interaction tracker, two Function2 slots and field colors,
                // matching the second constructor.
                KeyboardActionSet keyboardActions = (KeyboardActionSet) optionsSlot;
                InteractionTracker interactionTracker = (InteractionTracker) controllerSlot;
                ((Number) changedArg).intValue();
                int labeledFlags = Checks.updateChangedFlags(flags | 1);
                LabeledTextFields.labeledField((String) valueSlot, styleHandler, this.modifier, this.enabled, this.shape, (Function2) contentSlot, (Function2) secondarySlot, this.contentColor, keyboardActions, this.textStyle, this.clickable, this.maxLines, this.singleLine ? 1 : 0, interactionTracker, (FieldColors) decoratorSlot, (ComposerImpl) composerArg, labeledFlags, this.endIndex);
                return unit;
        }
    }

    /**
     * Mirrors the first constructor but sets kind 1. Here singleLine arrives as an int and is
     * stored as a boolean (non-zero is true), while clickable is already a boolean.
     */
    public TypedComposableLambda(String value, Function1 style, Modifier modifier, boolean enabled, ShapeSpec shape, Function2 content, Function2 secondaryContent, ColorSpec contentColor, KeyboardActionSet options, TextStyleSpec textStyle, boolean clickable, int maxLines, int singleLine, InteractionTracker controller, FieldColors decorator, int startIndex, int endIndex) {
        this.kind = (byte) 1;
        this.value = value;
        this.style = style;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.content = content;
        this.secondaryContent = secondaryContent;
        this.contentColor = contentColor;
        this.options = options;
        this.textStyle = textStyle;
        this.clickable = clickable;
        this.maxLines = maxLines;
        this.singleLine = singleLine != 0;
        this.controller = controller;
        this.decorator = decorator;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
