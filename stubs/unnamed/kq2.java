// Stand-in, written for this program, for the Compose UI text class that R8 named kq2 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: MultiParagraph (h the paragraph infos).
package unnamed;

import java.util.List;

public class kq2 {
    public final List h;

    public kq2(List paragraphInfos) {
        this.h = paragraphInfos;
    }
}
