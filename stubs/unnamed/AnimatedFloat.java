// Stand-in for Compose runtime's MutableFloatState (mutableFloatStateOf).
package unnamed;

public final class AnimatedFloat {
    private float value;

    public AnimatedFloat(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }

    /**
     * Unlike Compose's MutableFloatState, writes here trigger no recomposition.
     */
    public void set(float value) {
        this.value = value;
    }

    public void setFloat(float value) {
        this.value = value;
    }
}
