package unnamed;

public final class IndexedLabel
{
    public static final String KEY_INDEX_0;
    public static final String KEY_INDEX_1;
    public final String value;
    public final int index;
    
    static {
        // Reading this constant makes sure Constants is initialised first.
        final String constant = Constants.value;
        KEY_INDEX_0 = Integer.toString(0, 36);
        KEY_INDEX_1 = Integer.toString(1, 36);
    }
    
    public IndexedLabel(final int index, final String value) {
        this.value = value;
        this.index = index;
    }
}
