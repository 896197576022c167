// Stand-in, written for this program, for the Compose UI class that R8 named qx1 in this build; only library code copied into SongMapper, which the program never reaches, uses it: LayoutCoordinates (z localToRoot)
package unnamed;

public interface qx1 {
    long z(long relativeToLocal);
}
