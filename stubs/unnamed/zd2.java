// Stand-in for androidx.activity's ActivityResultLauncher (the build leaves androidx.activity out),
// written for this program: X(input) is launch(input); the callback receives the result.
package unnamed;

import kotlin.jvm.functions.Function1;

public class zd2 {
    private final Function1 onLaunch;

    public zd2(Function1 onLaunch) {
        this.onLaunch = onLaunch;
    }

    public void X(Object input) {
        onLaunch.invoke(input);
    }
}
