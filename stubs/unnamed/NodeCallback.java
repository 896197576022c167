// Stand-in for Jetpack Compose UI, written for this program: a modifier node's callback.
package unnamed;

public interface NodeCallback {
}
