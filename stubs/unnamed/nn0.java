// Stand-in, written for this program, for the Compose class that R8 named nn0 in this build; only library code copied into SongMapper, which the program never reaches, uses it: a marker and a content wrapper (the stand-in runs content as is)
package unnamed;

public final class nn0 {
    public static final am3 a = new am3();

    private nn0() {
    }

    public static void d(Modifier modifier, ComposableLambda content, ComposerImpl composer, int changed) {
        content.invoke(composer, Integer.valueOf((changed >> 3) & 14));
    }
}
