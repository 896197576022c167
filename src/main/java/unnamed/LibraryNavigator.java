package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The library screen's navigation callback (section, filter) under the name the shortcut actions
 * call it by: navigate opens the section with the filter.
 */
public final class LibraryNavigator {
    public final Function2 target;

    public LibraryNavigator(Function2 target) {
        this.target = target;
    }

    public final Object navigate(LibrarySection section, LibraryFilterMode mode) {
        return this.target.invoke(section, mode);
    }
}
