/*
 * Value object holding a text field's semantics inputs, which the node framework turns into a
 * long-lived ConfigSerializer node. create copies every field into a fresh node and registers a
 * ManagerListener on the TextLayoutManager. update later overwrites the fields of that same node
 * and compares a few captured previous values to decide whether semantics must be invalidated. It
 * rebinds the listener only when the manager instance changes, and equals and hashCode let the
 * framework tell whether a new instance differs from the one already applied.
 */
package unnamed;

public final class CoreTextFieldSemanticsModifier extends NodeTypeBase {
    public final TransformedTextHolder transformedText;
    public final TextFieldValueHolder value;
    public final TextFieldStateHolder state;
    public final boolean enabled;
    public final boolean isPassword;
    public final OffsetMappingHolder offsetMapping;
    public final TextLayoutManager manager;
    public final ImeOptionsHolder imeOptions;
    public final FocusRequesterHolder focusRequester;

    public CoreTextFieldSemanticsModifier(TransformedTextHolder transformedText, TextFieldValueHolder value, TextFieldStateHolder state, boolean enabled, boolean isPassword, OffsetMappingHolder offsetMapping, TextLayoutManager manager, ImeOptionsHolder imeOptions, FocusRequesterHolder focusRequester) {
        this.transformedText = transformedText;
        this.value = value;
        this.state = state;
        this.enabled = enabled;
        this.isPassword = isPassword;
        this.offsetMapping = offsetMapping;
        this.manager = manager;
        this.imeOptions = imeOptions;
        this.focusRequester = focusRequester;
    }

    /**
     * Folds each field in with multiplier 31 in declaration order. The hard-coded false is mixed
     * in before enabled and isPassword, matching the readOnly=false that toString always prints,
     * so readOnly never varies the hash.
     */
    @Override
    public final int hashCode() {
        return this.focusRequester.hashCode() + ((this.imeOptions.hashCode() + ((this.manager.hashCode() + ((this.offsetMapping.hashCode() + BoolHashMixer.mixBoolean(BoolHashMixer.mixBoolean(BoolHashMixer.mixBoolean((this.state.hashCode() + ((this.value.hashCode() + (this.transformedText.hashCode() * 31)) * 31)) * 31, 31, false), 31, this.enabled), 31, this.isPassword)) * 31)) * 31)) * 31);
    }

    /**
     * The readOnly entry is a literal, not a field; this class has no way to hold a read-only
     * flag.
     */
    @Override
    public final String toString() {
        return "CoreTextFieldSemanticsModifier(transformedText=" + this.transformedText + ", value=" + this.value + ", state=" + this.state + ", readOnly=false, enabled=" + this.enabled + ", isPassword=" + this.isPassword + ", offsetMapping=" + this.offsetMapping + ", manager=" + this.manager + ", imeOptions=" + this.imeOptions + ", focusRequester=" + this.focusRequester + ")";
    }

    /**
     * state and manager are compared by reference, so two modifiers holding equal but distinct
     * state or manager objects are unequal. imeOptions and focusRequester go through
     * UiHelpers.areEqual instead of equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoreTextFieldSemanticsModifier)) {
            return false;
        }
        CoreTextFieldSemanticsModifier other = (CoreTextFieldSemanticsModifier) obj;
        return this.transformedText.equals(other.transformedText) && this.value.equals(other.value) && this.state == other.state && this.enabled == other.enabled && this.isPassword == other.isPassword && this.offsetMapping.equals(other.offsetMapping) && this.manager == other.manager && UiHelpers.areEqual(this.imeOptions, other.imeOptions) && UiHelpers.areEqual(this.focusRequester, other.focusRequester);
    }

    /**
     * Builds a new node and overwrites whatever listener the manager held with one bound to that
     * node (kind 4), so the manager reports to the newest node.
     */
    @Override
    public final ModifierNode create() {
        ConfigSerializer configSerializer = new ConfigSerializer();
        configSerializer.transformedText = this.transformedText;
        configSerializer.value = this.value;
        configSerializer.state = this.state;
        configSerializer.enabled = this.enabled;
        configSerializer.isPassword = this.isPassword;
        configSerializer.offsetMapping = this.offsetMapping;
        TextLayoutManager textLayoutManager = this.manager;
        configSerializer.manager = textLayoutManager;
        configSerializer.imeOptions = this.imeOptions;
        configSerializer.focusRequester = this.focusRequester;
        textLayoutManager.listener = new ManagerListener(configSerializer, (byte) 4);
        return configSerializer;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ConfigSerializer configSerializer = (ConfigSerializer) modifierNode;
        // The previous enabled, password, IME options and manager are read before any field is
        // overwritten; reading them afterwards would compare the new values with themselves and
        // never invalidate or rebind.
        boolean previousEnabled = configSerializer.enabled;
        boolean previousPassword = configSerializer.isPassword;
        ImeOptionsHolder previousImeOptions = configSerializer.imeOptions;
        TextLayoutManager previousManager = configSerializer.manager;
        configSerializer.transformedText = this.transformedText;
        TextFieldValueHolder newValue = this.value;
        configSerializer.value = newValue;
        configSerializer.state = this.state;
        boolean newEnabled = this.enabled;
        configSerializer.enabled = newEnabled;
        configSerializer.offsetMapping = this.offsetMapping;
        TextLayoutManager newManager = this.manager;
        configSerializer.manager = newManager;
        ImeOptionsHolder newImeOptions = this.imeOptions;
        configSerializer.imeOptions = newImeOptions;
        configSerializer.focusRequester = this.focusRequester;
        boolean newPassword = this.isPassword;
        configSerializer.isPassword = newPassword;
        // Semantics are invalidated when enabled, IME options or the password flag changed. They
        // are also invalidated on every update whose new selection is not collapsed, even if
        // nothing else changed; a text or transformedText change with a collapsed selection does
        // not invalidate on its own.
        if (newEnabled != previousEnabled || newEnabled != previousEnabled || !UiHelpers.areEqual(newImeOptions, previousImeOptions) || newPassword != previousPassword || !SelectionUtils.isCollapsed(newValue.selection)) {
            Unsupported.invalidateSemantics(configSerializer);
        }
        // Identity check: the listener is rebound only when a different manager object arrives,
        // and here it uses kind 0 rather than the kind 4 used in create.
        if (newManager != previousManager) {
            newManager.listener = new ManagerListener(configSerializer, (byte) 0);
        }
    }
}
