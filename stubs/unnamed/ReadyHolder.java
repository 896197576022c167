// Stand-in for the Compose library holder whose latch DispatchingLambda2 kind 14 opens. The program never constructs it.
package unnamed;

public final class ReadyHolder {
    public final Gate latch = new Gate();

    public static final class Gate {
        public boolean open;

        public void release(boolean open) {
            this.open = open;
        }
    }
}
