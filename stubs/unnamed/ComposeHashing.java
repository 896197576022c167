// Stand-in for Compose UI's ContentScale.Crop and foundation's Modifier.border, written for this
// program, under the name the lyrics screen uses. Image views keep their own scaling, and Views show
// no border, so the chain is kept.
package unnamed;

public final class ComposeHashing {
    /** ContentScale.Crop: scale the image to fill the bounds, cutting off what is outside. */
    public static final Object crop = new Object() {
        @Override
        public String toString() {
            return "Crop";
        }
    };

    private ComposeHashing() {
    }

    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return Borders.border(modifier, width, color, shape);
    }
}
