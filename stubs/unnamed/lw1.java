// Stand-in, written for this program, for the Compose animation class that R8 named lw1 in this build: KeyframesSpec's config. a is the duration in ms; a(value, timeMs) adds a keyframe and returns it, so the caller can set its easing (b).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class lw1 {
    public int a = 300;
    public final Map<Integer, Keyframe> keyframes = new LinkedHashMap<>();

    public Keyframe a(Object value, int timeMs) {
        Keyframe keyframe = new Keyframe(value);
        this.keyframes.put(timeMs, keyframe);
        return keyframe;
    }

    /** One keyframe: its value and the easing from it to the next one (null: linear). */
    public static final class Keyframe {
        public final Object a;
        public Object b;

        Keyframe(Object value) {
            this.a = value;
        }
    }
}
