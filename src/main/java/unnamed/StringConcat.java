package unnamed;

/** String concatenations that R8 outlined into one class. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
