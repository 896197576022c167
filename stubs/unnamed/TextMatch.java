// Stand-in for the Kotlin standard library, written for this program: kotlin.text's startsWith,
// endsWith and replace as IntParser has them, under the name some callers use.
package unnamed;

public final class TextMatch extends IntParser {
    private TextMatch() {
    }
}
