/*
 * Resumption object for PlayHistoryRepository.load: it stores the result, sets the sign bit of
 * label and calls load again with null and itself.
 */
package unnamed;

public final class SuspendContinuation extends ee0 {
    public int label;
    public Object result;
    public final PlayHistoryRepository repository;

    public SuspendContinuation(PlayHistoryRepository playHistoryRepository, ee0 continuation) {
        super(continuation);
        this.repository = playHistoryRepository;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}
