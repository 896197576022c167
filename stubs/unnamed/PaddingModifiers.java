// Stand-in for Compose's Modifier.padding(all), written for this program, under the name CommonUtils uses.
package unnamed;

public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    public static Modifier paddingAll(Modifier modifier, float all) {
        return Paddings.padding(modifier, all, all, all, all);
    }
}
