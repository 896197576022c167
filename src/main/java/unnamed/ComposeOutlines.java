package unnamed;

/**
 * String concatenation that R8 outlined from the composables.
 */
public final class ComposeOutlines {
    private ComposeOutlines() {
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }
}
