// Stand-in, written for this program, for the media3 class that R8 named kb0 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: a named thread factory.
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class kb0 implements ThreadFactory {
    final String name;
    final byte kind;

    public kb0(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
