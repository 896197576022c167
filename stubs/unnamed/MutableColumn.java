// Stand-in for Jetpack Compose's UI, written for this program: a ring buffer of samples of the velocity tracker.
package unnamed;

public final class MutableColumn {
    public final Object[] values = new Object[20];
    public int size;

    public void add(Object value) {
        values[size % values.length] = value;
        size++;
    }
}
