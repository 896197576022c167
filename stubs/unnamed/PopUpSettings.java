// Stand-in for androidx.navigation's AnimBuilder, written for this program: enter and exit
// animation resources (0 means none).
package unnamed;

public final class PopUpSettings {
    public int enter = -1;
    public int exit = -1;
}
