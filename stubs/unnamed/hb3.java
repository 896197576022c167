// Stand-in, written for this program, for the Compose UI text class that R8 named hb3 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ParagraphInfo (a the paragraph).
package unnamed;

public final class hb3 {
    public final cd a;

    public hb3(cd paragraph) {
        this.a = paragraph;
    }
}
