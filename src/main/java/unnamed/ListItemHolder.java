package unnamed;

/** An item of a list with the title its row shows (Dispatcher.dispatchC). */
public class ListItemHolder {
    public final String title;

    public ListItemHolder(String title) {
        this.title = title;
    }
}
