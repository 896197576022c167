// Stand-in, written for this program, for the Compose library class that R8 named y12 in this build: stringResource(id) and stringResource(id, formatArgs).
package unnamed;

public final class y12 {
    private y12() {
    }

    public static String s(int id, ComposerImpl composer) {
        return ResourceStrings.stringResource(id, composer);
    }

    public static String t(int id, Object[] formatArgs, ComposerImpl composer) {
        return ResourceStrings.formattedString(id, formatArgs, composer);
    }
}
