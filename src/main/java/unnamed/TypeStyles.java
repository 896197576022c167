package unnamed;

/** The composition local of the lyric text styles; without a provider it gives 24, 22, 15 and 13 sp. */
public final class TypeStyles {
    public static final StyleLocal LOCAL = new StyleLocal(() -> new TextStyles(new TextSpec(UnitMath.sp(24)), new TextSpec(UnitMath.sp(22)),
            new TextSpec(UnitMath.sp(15)), new TextSpec(UnitMath.sp(13))));

    private TypeStyles() {
    }
}
