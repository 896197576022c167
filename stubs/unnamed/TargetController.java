// Stand-in for androidx.activity's OnBackPressedCallback as navigation's NavController holds it,
// written for this program: only its enabled flag, which ActionRunner sets.
package unnamed;

public class TargetController {
    public boolean enabled;

    public void setFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
