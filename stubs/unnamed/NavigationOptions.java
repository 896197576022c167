// Stand-in for androidx.navigation's NavOptionsBuilder, written for this program: the pop-up target
// and the animations.
package unnamed;

public final class NavigationOptions {
    public final PopUpSettings popUp = new PopUpSettings();
    public int popUpToId = -1;
    public boolean inclusive;
}
