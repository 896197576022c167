// Stand-in, written for this program, for the Compose animation class that R8 named tg in this build: AnimatedContent's transition scope, the segment from the content shown to the content coming in.
package unnamed;

import java.util.Objects;

public class tg implements l25 {
    public final Object initialState;
    public final Object targetState;

    public tg(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    @Override
    public Object a() {
        return this.initialState;
    }

    @Override
    public boolean b(Object from, Object to) {
        return Objects.equals(from, this.initialState) && Objects.equals(to, this.targetState);
    }

    @Override
    public Object c() {
        return this.targetState;
    }
}
