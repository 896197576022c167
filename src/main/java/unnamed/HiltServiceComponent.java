/*
 * Service-level Hilt component that only holds the parent AppComponentImpl it was created from.
 */
package unnamed;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class HiltServiceComponent implements PlaybackServiceInjector, ServiceComponent, GeneratedComponent {
  public final AppComponentImpl parent;

  public HiltServiceComponent(AppComponentImpl parent) {
    this.parent = parent;
  }
}
