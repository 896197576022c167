// Stand-in for a Compose library holder that R8 merged into DispatchingLambda2 (kind 0): a state
// whose value is a SettingsState. The program never constructs it.
package unnamed;

public final class StateHolder {
    public ValueState state;
}
