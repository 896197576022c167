// Stand-in for the library receiver of the copied lambda in SongQueries case 8: a task run a
// number of times (count, -1 meaning the default), written for this program.
package unnamed;

public abstract class RepeatTask {
    public int count = -1;

    public abstract void run(int index);
}
