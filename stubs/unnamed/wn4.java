// Stand-in, written for this program, for the Compose runtime interface that R8 named wn4 in this build: State (its value).
package unnamed;

public interface wn4 {
    Object getValue();
}
