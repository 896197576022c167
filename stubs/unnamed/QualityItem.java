// Stand-in for the option that ActionHandler kinds 2 and 3 select (an index and its label); their
// holder (StateHolder) and the screen that offers the options are not in the code.
package unnamed;

public final class QualityItem {
    public final int index;
    public final String label;

    public QualityItem(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
