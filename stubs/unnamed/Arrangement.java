// Stand-in for Compose foundation's Arrangement (Horizontal and Vertical in one), written for this
// program under the name TagValue implements: fills outPositions with each size's offset.
package unnamed;

public interface Arrangement {
    void arrange(AppContext density, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions);

    void arrangeAll(AppContext density, int totalSize, int[] sizes, int[] outPositions);
}
