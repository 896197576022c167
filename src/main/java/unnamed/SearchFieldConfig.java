package unnamed;

import kotlin.jvm.functions.Function1;

/** The search field of a list screen: its query, its hint and what a new query is passed to. */
public final class SearchFieldConfig {
    public final String query;
    public final String hint;
    public final Function1 onQueryChange;

    public SearchFieldConfig(String query, String hint, Function1 onQueryChange) {
        this.query = query;
        this.hint = hint;
        this.onQueryChange = onQueryChange;
    }
}
