// Stand-in for material3 SliderState's drag scope: the object through which drags reach the state.
package unnamed;

public final class SliderSemantics {
    public final Object slider;

    public SliderSemantics(Object slider) {
        this.slider = slider;
    }
}
