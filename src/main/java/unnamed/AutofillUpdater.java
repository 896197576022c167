/*
 * Pushes autofill updates to the platform by diffing two semantic states per registered field
 * entry. applyChanges takes the previous SessionState and reads the current one from the owner. It
 * then compares value-kind markers, text, toggle, date and focus. Presence changes go through the
 * field's notifyField with true or false; new values go to the manager as AutofillValue objects.
 * Focus changes call show or hide on the entry's handle. newSession makes a session over the same
 * tree and owner with a fresh SessionState.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.autofill.AutofillValue;

public final class AutofillUpdater {
    public final ComposerKeys owner;
    public final ViewTree tree;
    public final RegistryBase registry;
    public final EntryList entries;

    public AutofillUpdater(ComposerKeys owner, ViewTree tree, AutofillRegistry registry) {
        this.owner = owner;
        this.tree = tree;
        this.registry = registry;
        this.entries = new EntryList(2);
    }

    public final AutofillSession newSession() {
        return new AutofillSession(tree, false, owner, new SessionState());
    }

    /**
     * The owner parameter, not the field, supplies both the current state and the view id.
     * currentTree may be null, and then every old value is read as null.
     */
    public final void applyChanges(ComposerKeys owner, SessionState currentTree) {
        EntryList list = this.entries;
        Object[] objs = list.items;
        int size = list.size;

        int i = 0;
        while (i < size) {
            // Items and size are read once before the loop, so entries added during the call are
            // not visited.
            FieldEntry entry = (FieldEntry) objs[i];
            entry.getClass();
            // The same state and rootId are read again for every entry, so all entries compare
            // against one snapshot and report one view id.
            SessionState ui = owner.currentState();
            int viewId = owner.rootId;

            AutofillField field = entry.field;
            InputNode node = entry.node;

            FieldValue oldV = null;
            if (currentTree != null) {
                oldV = (FieldValue) currentTree.values.get(AutofillKeys.VALUE);
            }

            FieldValue newV = null;
            if (ui != null) {
                newV = (FieldValue) ui.values.get(AutofillKeys.VALUE);
            }

            // When the new marker is EMPTY, only a change from a non-EMPTY marker is reported,
            // with false. Text, toggle and date comparisons are skipped, but focus is still
            // checked.
            if (Intrinsics.areEqual(newV, EmptyMarker.EMPTY)) {
                if (!Intrinsics.areEqual(oldV, EmptyMarker.EMPTY)) {
                    field.notifyField(node, viewId, false);
                }
            } else {
                if (Intrinsics.areEqual(oldV, EmptyMarker.EMPTY) && !Intrinsics.areEqual(newV, EmptyMarker.EMPTY)) {
                    field.notifyField(node, viewId, true);
                }

                String oldText = null;
                if (currentTree != null) {
                    TextHolder holder = (TextHolder) currentTree.values.get(AutofillKeys.TEXT);
                    oldText = holder != null ? holder.text : null;
                }

                String newText = null;
                if (ui != null) {
                    TextHolder holder = (TextHolder) ui.values.get(AutofillKeys.TEXT);
                    newText = holder != null ? holder.text : null;
                }

                // A text that appears or disappears is reported through notifyField. A changed
                // text is pushed as a value only when the new marker is TEXT.
                if (!Intrinsics.areEqual(oldText, newText)) {
                    if (oldText == null) {
                        field.notifyField(node, viewId, true);
                    } else if (newText == null) {
                        field.notifyField(node, viewId, false);
                    } else if (Intrinsics.areEqual(newV, EmptyMarker.TEXT)) {
                        AutofillValue autofillValue = AutofillValue.forText(TextConversions.asText(newText));
                        field.manager().notifyValueChanged(node, viewId, autofillValue);
                    }
                }

                ToggleValue oldToggle = null;
                if (currentTree != null) {
                    oldToggle = (ToggleValue) currentTree.values.get(AutofillKeys.TOGGLE);
                }

                ToggleValue newToggle = null;
                if (ui != null) {
                    newToggle = (ToggleValue) ui.values.get(AutofillKeys.TOGGLE);
                }

                // ToggleValue is compared by reference. Ordinal 0 maps to checked and 1 to
                // unchecked, and any other constant sends nothing.
                if (oldToggle != newToggle) {
                    if (oldToggle == null) {
                        field.notifyField(node, viewId, true);
                    } else if (newToggle == null) {
                        field.notifyField(node, viewId, false);
                    } else if (Intrinsics.areEqual(newV, EmptyMarker.TOGGLE)) {
                        Boolean checkedState = null;
                        switch (newToggle.ordinal()) {
                            case 0:
                                checkedState = Boolean.TRUE;
                                break;
                            case 1:
                                checkedState = Boolean.FALSE;
                                break;
                        }

                        if (checkedState != null) {
                            AutofillValue autofillValue = AutofillValue.forToggle(checkedState);
                            field.manager().notifyValueChanged(node, viewId, autofillValue);
                        }
                    }
                }

                DateValue oldDate = null;
                if (currentTree != null) {
                    oldDate = (DateValue) currentTree.values.get(AutofillKeys.DATE);
                }

                DateValue newDate = null;
                if (ui != null) {
                    newDate = (DateValue) ui.values.get(AutofillKeys.DATE);
                }

                // Unlike text and toggle, a changed date is pushed whatever the marker is, using
                // the AutofillValue already held by DateValue.
                if (!Intrinsics.areEqual(oldDate, newDate)) {
                    if (oldDate == null) {
                        field.notifyField(node, viewId, true);
                    } else if (newDate == null) {
                        field.notifyField(node, viewId, false);
                    } else {
                        AutofillValue autofillValue = newDate.value;
                        field.manager().notifyValueChanged(node, viewId, autofillValue);
                    }
                }
            }

            // Focus is tested only by the key being present. A change calls show when focus is
            // gained and hide when it is lost.
            boolean oldFocus = currentTree != null && currentTree.values.has(AutofillKeys.FOCUS);
            boolean newFocus = ui != null && ui.values.has(AutofillKeys.FOCUS);

            if (oldFocus != newFocus) {
                Notifier acc = entry.handle;
                if (newFocus) {
                    acc.show(viewId);
                } else {
                    acc.hide(viewId);
                }
            }

            i++;
        }
    }
}
