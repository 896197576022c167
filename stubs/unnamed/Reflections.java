// Stand-in for lifecycle's reflective view-model creation errors.
package unnamed;

public final class Reflections {
    private Reflections() {
    }

    public static void cannotCreate(String message, Class<?> modelClass, Throwable cause) {
        throw new RuntimeException(message + modelClass, cause);
    }

    public static void stateError(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        throw new IllegalStateException(text.toString());
    }
}
