// Stand-in for Jetpack Compose's runtime/UI, written for this program: State: a value that composables read.
package unnamed;

public interface ReadableState {
    Object getValue();
}
