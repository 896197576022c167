// Stand-in, written for this program, for the Compose library class that R8 named e51 in this build: string concatenation and a replace group around stringResource.
package unnamed;

public final class e51 {
    private e51() {
    }

    public static String h(String first, String second, String third) {
        return first + second + third;
    }

    /** startReplaceGroup(key); stringResource(id); endReplaceGroup() */
    public static String g(ComposerImpl composer, int key, int id, ComposerImpl sameComposer, boolean unused) {
        composer.startReplaceGroup(key);
        String text = ResourceStrings.stringResource(id, composer);
        composer.endReplaceGroup();
        return text;
    }
}
