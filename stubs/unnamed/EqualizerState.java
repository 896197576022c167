// Stand-in for Jetpack Compose foundation's offset layout node (x, y in dp and rtlAware, read by
// LambdaDispatcher case 25), written for this program.
package unnamed;

public class EqualizerState {
    public float x;
    public float y;
    public boolean rtlAware;
}
