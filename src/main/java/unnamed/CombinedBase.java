/*
 * Abstract type joining Marker and Marker2 without adding members.
 */
package unnamed;

public abstract class CombinedBase implements Marker, Marker2 {
}
