package unnamed;

/** What BranchingTask kind 5's coroutine moves to the tab it is given. */
public interface AnchorInfo {
    /** Moves to the page of the given id; may suspend while it scrolls. */
    Object select(int id, kotlin.coroutines.Continuation continuation);
}
