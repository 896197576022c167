// Stand-in for Compose text selection's boundary function, written for this program under the name
// TagValue implements: the packed range (start, end) of the text unit around an offset.
package unnamed;

public interface TextMeasurer {
    long measureWidth(MeasureContext context, int offset);
}
