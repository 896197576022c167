// Stand-in for Compose text's OffsetMapping, written for this program under the name TagValue
// implements (TagValue is its identity mapping).
package unnamed;

public interface OffsetMapper {
    int mapOffset(int offset);
}
