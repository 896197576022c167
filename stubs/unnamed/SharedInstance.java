// Stand-in for the library class whose instances the first-commit fragment SharedInstances makes (an int state, 0 when not given); the library is not identified.
package unnamed;

public class SharedInstance {
    public int state;

    public SharedInstance() {
    }

    public SharedInstance(int state) {
        this.state = state;
    }
}
