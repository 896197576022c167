// Stand-in, written for this program, for Jetpack Compose foundation's text context menu state:
// whether the menu is open (see ContextMenus).
package unnamed;

public final class ContextMenuState {
    public boolean open;
}
