// Stand-in for Compose's MutableInteractionSource; Views keep their own press state.
package unnamed;

public final class InteractionSource {
}
