// Stand-in, written for this program, for the Compose animation code that R8 named dp2 in this build: the easing curves. b is the one SwitchInvoker's keyframes name; the stand-in keeps it as FastOutSlowIn's cubic control points, as Easings does.
package unnamed;

public final class dp2 {
    public static final Object b = Easings.standard;

    private dp2() {
    }
}
