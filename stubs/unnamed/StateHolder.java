// Stand-in for a Compose library holder that R8 merged into DispatchingLambda2 (kind 0): a state
// whose value is a SettingsState. The program never constructs it. ActionHandler kinds 2 and 3 write
// a SelectionState into the same field.
package unnamed;

public final class StateHolder {
    public kotlinx.coroutines.flow.MutableStateFlow state;
}
