// Stand-in, written for this program, for the Compose library class that R8 named qd4 in this build: the size modifiers (fillMaxSize, fillMaxHeight, fillMaxWidth, size, height).
package unnamed;

public final class qd4 {
    /** fillMaxSize() */
    public static final u51 c = new u51(SizeModifiers.fillMaxSize(EmptyModifierChain.INSTANCE, 1.0F));
    /** fillMaxHeight() */
    public static final u51 b = new u51(SizeModifiers.fillMaxHeight(EmptyModifierChain.INSTANCE, 1.0F));

    private qd4() {
    }

    /** fillMaxWidth(fraction) */
    public static Modifier c(Modifier modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    /** size(dp) */
    public static Modifier i(Modifier modifier, float size) {
        return SizeModifiers.size(modifier, size);
    }

    /** height(dp) */
    public static Modifier e(Modifier modifier, float height) {
        return SizeModifiers.height(modifier, height);
    }
}
