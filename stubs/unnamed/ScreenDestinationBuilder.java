// Stand-in for navigation-compose's ComposeNavigatorDestinationBuilder: a route and its content.
package unnamed;

public final class ScreenDestinationBuilder {
    public final ScreenNavigator navigator;
    public final String route;
    public final ComposableLambda content;

    public ScreenDestinationBuilder(ScreenNavigator navigator, String route, ComposableLambda content) {
        this.navigator = navigator;
        this.route = route;
        this.content = content;
    }

    /** The destination, here the builder itself. */
    public Object build() {
        return this;
    }
}
