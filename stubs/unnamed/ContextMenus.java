// Stand-in, written for this program, for Jetpack Compose foundation's default text context menu
// popup (LambdaBlock kinds 16 and 17) and its state. Text fields of the stand-in runtime are
// EditTexts, which open the platform's own menu, so the popup shows nothing here.
package unnamed;

public final class ContextMenus {
    private ContextMenus() {
    }

    /** The popup for the menu's components while the state is open. */
    public static void render(ContextMenuState state, ContextMenuData data, ComposerImpl composer, int changed) {
    }
}
