// Stand-in for Compose foundation's BoxWithConstraintsScope, written for this program: the largest
// width and height, in dp, that the box may take.
package unnamed;

public interface BoxScope {
    float getMaxWidth();

    float getMaxHeight();
}
