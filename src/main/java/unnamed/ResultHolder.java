/*
 * Mutable holder that pairs a start time with an owner handle and has no behaviour.
 */
package unnamed;

public final class ResultHolder {

    public long startTime;

    public OwnerHandle owner;
}
