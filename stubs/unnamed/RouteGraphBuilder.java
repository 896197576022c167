// Stand-in for navigation's NavGraphBuilder: the navigators it can use and the destinations added.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RouteGraphBuilder {
    public final NavigatorRegistry navigatorProvider = new NavigatorRegistry();
    public final List destinations = new ArrayList();
}
