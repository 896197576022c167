package unnamed;

/** Version-string helpers of the update check. */
public final class StringResources2 {
    private StringResources2() {
    }

    /**
     * The numbers of a dotted version: a leading "v" is dropped and each part is read up to its
     * first non-digit, so "v1.10.2-beta" gives {1, 10, 2}; a part without digits reads 0.
     */
    public static int[] parseVersion(String version) {
        String text = version.trim();
        if (text.startsWith("v") || text.startsWith("V")) {
            text = text.substring(1);
        }
        String[] parts = text.split("\\.");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            int end = 0;
            while (end < parts[i].length() && Character.isDigit(parts[i].charAt(end))) {
                end++;
            }
            numbers[i] = end == 0 ? 0 : Integer.parseInt(parts[i].substring(0, end));
        }
        return numbers;
    }
}
