/*
 * Element holding nine settings for a SettingsNode: create builds a new node from them, update
 * copies every one onto an existing node, and equals and hashCode compare the same values, so two
 * elements with matching settings count as equal.
 */
package unnamed;

final class SettingsElement extends NodeTypeBase {
    public final TransitionTracker key;
    public final AnimationSlot enterSpec;
    public final AnimationSlot exitSpec;
    public final AnimationSlot sizeSpec;
    public final EnterSpec padding;
    public final ExitSpec shape;
    public final ColorSource color;
    public final Action onClick;
    public final LayerBlock modifier;

    public SettingsElement(TransitionTracker key, AnimationSlot enterSpec, AnimationSlot exitSpec, AnimationSlot sizeSpec, EnterSpec padding, ExitSpec shape, ColorSource color, Action onClick, LayerBlock modifier) {
        this.key = key;
        this.enterSpec = enterSpec;
        this.exitSpec = exitSpec;
        this.sizeSpec = sizeSpec;
        this.padding = padding;
        this.shape = shape;
        this.color = color;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final UiNode create() {
        return new SettingsNode(this.key, this.enterSpec, this.exitSpec, this.sizeSpec, this.padding, this.shape, this.color, this.onClick, this.modifier);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SettingsElement)) {
            return false;
        }
        SettingsElement settingsElement = (SettingsElement) obj;
        // key, color and onClick are compared by identity and padding with equals, so padding must
        // be non-null; the other five fields use null-tolerant equality.
        return settingsElement.key == this.key && KtUtils.equalsNullable(settingsElement.enterSpec, this.enterSpec) && KtUtils.equalsNullable(settingsElement.exitSpec, this.exitSpec) && KtUtils.equalsNullable(settingsElement.sizeSpec, this.sizeSpec) && settingsElement.padding.equals(this.padding) && KtUtils.equalsNullable(settingsElement.shape, this.shape) && settingsElement.color == this.color && settingsElement.onClick == this.onClick && KtUtils.equalsNullable(settingsElement.modifier, this.modifier);
    }

    @Override
    public final void update(UiNode node) {
        // The cast assumes the node came from create, and a node of any other type throws
        // ClassCastException; fields are overwritten in place, so the node keeps its identity.
        SettingsNode settingsNode = (SettingsNode) node;
        settingsNode.key = this.key;
        settingsNode.enterSpec = this.enterSpec;
        settingsNode.exitSpec = this.exitSpec;
        settingsNode.sizeSpec = this.sizeSpec;
        settingsNode.padding = this.padding;
        settingsNode.shape = this.shape;
        settingsNode.color = this.color;
        settingsNode.onClick = this.onClick;
        settingsNode.modifier = this.modifier;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, with a null animation slot adding
        // 0; padding and shape add the hash of their data field, and color is added last without a
        // further multiply.
        int hash = this.key.hashCode() * 31;
        AnimationSlot enterSpec = this.enterSpec;
        int hash1 = (hash + (enterSpec != null ? enterSpec.hashCode() : 0)) * 31;
        AnimationSlot exitSpec = this.exitSpec;
        int hash2 = (hash1 + (exitSpec != null ? exitSpec.hashCode() : 0)) * 31;
        AnimationSlot sizeSpec = this.sizeSpec;
        int hash3 = (hash2 + (sizeSpec != null ? sizeSpec.hashCode() : 0)) * 31;
        int hash4 = (this.padding.data.hashCode() + hash3) * 31;
        int hash5 = (this.shape.data.hashCode() + hash4) * 31;
        int hash6 = (this.onClick.hashCode() + hash5) * 31;
        int hash7 = this.modifier.hashCode() * 31 + hash6;
        return this.color.hashCode() + hash7;
    }
}
