package unnamed;

/** IntParser's string matching of the Kotlin standard library, under the name some of the program's code calls. */
public final class StringMatching extends IntParser {
    private StringMatching() {
    }
}
