/*
 * Publishes a text field's state and actions into a FieldSemantics map and commits text into an
 * edit state. bind reads the current value, selection and input options from the fields and
 * registers action objects, most of them gated on two flags: playWhenReady acts as the enabled and
 * editable switch, and wasPlaying as the password switch. completeRequest is the static path that
 * pushes new text either through an active input session or straight to the value callback.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class ConfigSerializer extends BasePlayerController implements FieldSemanticsSource {
    public InputOptions adStatus;
    public DisplayText trackInfo;
    public EditValue playbackState;
    public EditState editState;
    public boolean playWhenReady;
    public TimelineRef timeline;
    public PlayerBinding adPlayer;
    public boolean wasPlaying;
    public FieldListener listener;

    @Override
    public final boolean isPaused() {
        return true;
    }

    /**
     * Does nothing when enabled is false. With a session, a clear-composing command and an insert
     * of text are applied together, and the result goes to the session and then to onValueChange.
     * Without one, onValueChange gets a fresh value whose range starts and ends at text.length().
     */
    public static void completeRequest(EditState state, String text, boolean enabled) {
        if (!enabled) return;
        InputSession session = state.inputSession;
        ValueCallback callback = state.onValueChange;
        if (session != null) {
            List commands = CommonUtils.asListOrEmpty(new ImeCommand[]{new ClearComposingCommand(), new InsertTextCommand(1, text)});
            EditValue value = state.editProcessor.apply(commands);
            session.updateState(null, value);
            callback.invoke(value);
        } else {
            callback.invoke(new EditValue(4, MediaUtils3.packRange(text.length(), text.length()), text));
        }
    }

    @Override
    public final void bind(FieldSemantics semantics) {
        boolean wasPlaying = this.wasPlaying;
        TextHolder text = this.playbackState.text;
        semantics.set(FieldKeys.TEXT, text);
        TextHolder transformedText = this.trackInfo.text;
        semantics.set(FieldKeys.TRANSFORMED_TEXT, transformedText);
        long selection = this.playbackState.selection;
        semantics.set(FieldKeys.SELECTION, new SelectionRange(selection));
        FieldSemanticsSetters.setInputType(semantics, InputTypes.TEXT);
        TextHolder currentText = this.playbackState.text;
        FieldSemanticsSetters.setAutofill(semantics, new AutofillData(AutofillValue.forText(ReflectionUtils.asText(currentText))));
        FieldSemanticsSetters.setPrimaryAction(semantics, new FieldAction(this, (byte) 0));
        int keyboardType = this.adStatus.keyboardType;
        // Only keyboard types 4, 6, 7 and 8 set a content kind; any other type leaves it unset.
        if (keyboardType == 6) {
            FieldSemanticsSetters.setContentKind(semantics, ContentKind.EMAIL);
        } else if (keyboardType == 7 || keyboardType == 8) {
            FieldSemanticsSetters.setContentKind(semantics, ContentKind.PASSWORD);
        } else if (keyboardType == 4) {
            FieldSemanticsSetters.setContentKind(semantics, ContentKind.PHONE);
        }

        boolean enabled = this.playWhenReady;
        NoValue none = NoValue.INSTANCE;
        if (!enabled) {
            semantics.set(FieldKeys.DISABLED, none);
        }

        // A password field gets the PASSWORD flag, and further down it also loses copy and cut.
        if (wasPlaying) {
            semantics.set(FieldKeys.PASSWORD, none);
        }

        boolean editable = this.playWhenReady;
        Boolean editableValue = editable;
        semantics.set(FieldKeys.EDITABLE, editableValue);
        FieldSemanticsSetters.setSecondaryAction(semantics, new FieldAction(this, (byte) 1));
        // Set-text and insert-text are offered only while editable, and the insert action also
        // receives semantics.
        if (editable) {
            FieldAction setTextAction = new FieldAction(this, (byte) 2);
            semantics.set(FieldActions.SET_TEXT, new LabeledAction(null, setTextAction));
            FieldAction insertTextAction = new FieldAction(this, semantics);
            semantics.set(FieldActions.INSERT_TEXT, new LabeledAction(null, insertTextAction));
        }

        NodeAction layoutAction = new NodeAction(this, (byte) 2);
        semantics.set(FieldActions.GET_LAYOUT, new LabeledAction(null, layoutAction));
        int imeAction = this.adStatus.imeAction;
        FieldCommand imeCommand = new FieldCommand(this, (byte) 6);
        // The IME action code from the options is published together with the command that
        // performs it.
        semantics.set(FieldKeys.IME_ACTION, new ImeActionValue(imeAction));
        semantics.set(FieldActions.PERFORM_IME, new LabeledAction(null, imeCommand));
        FieldCommand clickCommand = new FieldCommand(this, (byte) 7);
        semantics.set(FieldActions.CLICK, new LabeledAction(null, clickCommand));
        FieldCommand longClickCommand = new FieldCommand(this, (byte) 1);
        semantics.set(FieldActions.LONG_CLICK, new LabeledAction(null, longClickCommand));
        // Copy needs a non-collapsed selection on a field that is not a password; cut also needs
        // the field to be editable.
        if (!SelectionRange.isCollapsed(this.playbackState.selection) && !wasPlaying) {
            FieldCommand copyCommand = new FieldCommand(this, (byte) 2);
            semantics.set(FieldActions.COPY, new LabeledAction(null, copyCommand));
            if (this.playWhenReady) {
                FieldCommand cutCommand = new FieldCommand(this, (byte) 3);
                semantics.set(FieldActions.CUT, new LabeledAction(null, cutCommand));
            }
        }

        // Paste depends only on editability, not on the selection.
        if (this.playWhenReady) {
            FieldCommand pasteCommand = new FieldCommand(this, (byte) 5);
            semantics.set(FieldActions.PASTE, new LabeledAction(null, pasteCommand));
        }

    }
}
