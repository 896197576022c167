/*
 * Holds one shared SharedInstance built with 0, plus a factory that makes a new instance on every
 * call.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SharedInstance emptyInstance = new SharedInstance(0);

    public static final SharedInstance createInstance() {
        return new SharedInstance();
    }
}
