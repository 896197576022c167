/*
 * Empty final class that declares itself a Hilt view component, a view-with-fragment component and
 * a generated component, and adds no members.
 */
package unnamed;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class HiltViewComponent implements ViewComponent, GeneratedComponent, ViewWithFragmentComponent {
}
