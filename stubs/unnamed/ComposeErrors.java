// Stand-in for Compose runtime's error(message) helper.
package unnamed;

public final class ComposeErrors {
    private ComposeErrors() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
