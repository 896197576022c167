// Stand-in for Jetpack Compose's runtime, written for this program: State, under the name some callers use.
package unnamed;

public interface ValueState extends ReadableState {
}
