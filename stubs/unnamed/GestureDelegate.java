// Stand-in for the dispatcher that activity-compose's back handler hands its predictive-back callback
// (GestureTracker), written for this program.
package unnamed;

public interface GestureDelegate {
}
