// Stand-in for Room's ForeignKeyWithSequence, written for this program: one row of
// PRAGMA foreign_key_list, ordered by id and then seq.
package unnamed;

public class ForeignKeyRow implements Comparable<ForeignKeyRow> {
    public final int id;
    public final int seq;
    public final String from;
    public final String to;

    public ForeignKeyRow(int id, int seq, String from, String to) {
        this.id = id;
        this.seq = seq;
        this.from = from;
        this.to = to;
    }

    @Override
    public int compareTo(ForeignKeyRow other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(seq, other.seq);
    }
}
