// Stand-in for a Compose index mapping, written for this program under the name TagValue implements.
package unnamed;

public interface IndexMapper {
    int mapIndex(int index);
}
