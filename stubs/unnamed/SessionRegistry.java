// Stand-in for a Jetpack Compose class whose lambda (LambdaDispatcher case 18) is all that survives,
// written for this program: what a DisposableEffect enters a SessionConfig in. The decompiled case
// named it SubsonicClient, the name of the program's unrelated Subsonic client. Nothing constructs it.
package unnamed;

import java.util.ArrayList;

public final class SessionRegistry {
    public final ArrayList sessions = new ArrayList();

    public static void register(SessionRegistry registry, SessionConfig config) {
        registry.sessions.add(config);
    }
}
