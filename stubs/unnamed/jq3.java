// Stand-in, written for this program, for the Compose/kotlinx class that R8 named jq3 in this build; only library code copied into SongMapper, which the program never reaches, uses it: a holder of a StateFlow (q)
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class jq3 {
    public final StateFlow q;

    public jq3(StateFlow flow) {
        this.q = flow;
    }
}
