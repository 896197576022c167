// Stand-in for a slider's onValueChange, Kotlin's (Float) -> Unit.
package unnamed;

public interface ValueCallback {
    void invoke(float value);
}
