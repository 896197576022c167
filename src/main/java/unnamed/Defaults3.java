/*
 * Holds a single shared TrackCallback constructed with the argument 0.
 */
package unnamed;

public abstract class Defaults3 {
    public static final TrackCallback ZERO = new TrackCallback(0);
}
