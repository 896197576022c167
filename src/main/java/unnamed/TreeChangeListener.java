/*
 * Callback interface with one method, onChanged, taking two q91 values.
 */
package unnamed;

public interface TreeChangeListener
{
    void onChanged(final q91 p0, final q91 p1);
}
