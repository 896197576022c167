// Stand-in for Jetpack Compose's UI, written for this program: PointerInputChange under its R8 name.
// Fields: c position and g previous position (packed offsets), d pressed and h previous pressed,
// timestamp (uptime ms), duration (the position again, as the velocity tracker reads it) and the
// historical samples; c() tells whether the change was consumed.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class vk3 {
    public long c;
    public long g;
    public boolean d;
    public boolean h;
    public long timestamp;
    public long duration;
    public boolean consumed;
    private final List samples = new ArrayList();

    public boolean c() {
        return consumed;
    }

    public List getSamples() {
        return samples;
    }

    /** type (1 touch, 2 mouse, 3 stylus, 4 eraser) */
    public int i;
}
