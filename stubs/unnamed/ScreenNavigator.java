// Stand-in for navigation-compose's ComposeNavigator.
package unnamed;

public final class ScreenNavigator {
}
