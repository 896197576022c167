/*
 * Check that passes the item held in the ErrorHolder and a fixed position to
 * SessionRepository.canSelect; holder.value is read on every isEnabled call, not captured at
 * construction.
 */
package unnamed;

public final class SessionPredicate implements BooleanCheck {
    public final SessionRepository repository;
    public final ErrorHolder holder;
    public final int position;

    public SessionPredicate(SessionRepository repository, ErrorHolder holder, int position) {
        this.repository = repository;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean isEnabled() {
        SessionItem value = (SessionItem) this.holder.value;
        int position = this.position;
        return this.repository.canSelect(value, position);
    }
}
