// Stand-in for a Jetpack Compose inline value class over one int (SongQueries default case), written
// for this program.
package unnamed;

public final class IntBox {
    public final int value;

    public IntBox(int value) {
        this.value = value;
    }
}
