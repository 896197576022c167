// Stand-in for the Compose library value read by DispatchingLambda2 kind 0. The program never constructs it.
package unnamed;

public final class SettingsState {
    public Object value;
}
