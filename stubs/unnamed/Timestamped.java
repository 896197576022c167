// Stand-in for Compose foundation's press interaction (PressInteraction.Press) that the merged
// focus-change lambda (ActionHandler kind 0) cancels.
package unnamed;

public class Timestamped {
}
