// Stand-in for Compose UI's TextMeasurer, written for this program; TextMeasureHost measures with it.
package unnamed;

public class LabelMeasurer {
}
