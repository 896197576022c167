// Stand-in for Compose UI's AnnotatedString, written for this program: the plain text.
package unnamed;

public class BiMarker {
    public final String value;

    public BiMarker(String value) {
        this.value = value;
    }
}
