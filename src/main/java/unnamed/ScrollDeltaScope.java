/*
 * Passes a scroll delta through mapper.a, returning 0 for NaN without calling it, and sets
 * mapper.e or mapper.f true when the result is positive or negative.
 */
package unnamed;

public final class ScrollDeltaScope implements s44 {
    public final en0 mapper;

    public ScrollDeltaScope(en0 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final float a(float f) {
        if (Float.isNaN(f)) {
            return 0.0f;
        }
        en0 mapper = this.mapper;
        float consumed = ((Number) mapper.a.invoke(f)).floatValue();
        mapper.e.setValue(consumed > 0.0f);
        mapper.f.setValue(consumed < 0.0f);
        return consumed;
    }
}
