// Stand-in for Jetpack Compose runtime's MutableState, written for this program, for the files that
// import it by its real name (CoverFetcher, ResultLoader). The stand-in runtime's MutableStateHolder
// (what mutableStateOf returns) implements it.
package androidx.compose.runtime;

public interface MutableState<T> {
    T getValue();

    void setValue(T value);
}
