// Stand-in for a Jetpack Compose foundation layout node that offsets its child vertically (read by
// LambdaDispatcher case 22), written for this program.
package unnamed;

public class TextLayoutLine {
    public float offsetY;
    public boolean rtlAware;
}
