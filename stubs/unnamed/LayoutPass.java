// Stand-in for the Compose UI layout pass that DispatchingLambda2 kind 15 runs. The program never constructs it.
package unnamed;

import kotlin.Unit;

public final class LayoutPass {
    public Runnable pass;

    public static Object runPass(LayoutPass layoutPass) {
        if (layoutPass.pass != null) {
            layoutPass.pass.run();
        }
        return Unit.INSTANCE;
    }
}
