/*
 * Produces sequential string ids. The first generateNewId2 call sets lastId to start, each later
 * call adds step, and id becomes prefix followed by lastId. Integer.MIN_VALUE in lastId means no
 * id exists yet, which is what checkGenerated tests.
 */
package unnamed;

public final class IdGenerator
{
    public final String prefix;
    public final int start;
    public final short step;
    public int lastId;
    public String id;

    /**
     * With n = 3, start 10 and step 5, the prefix is "3/" and ids run "3/10", "3/15", "3/20". An n
     * of Integer.MIN_VALUE leaves the prefix empty.
     */
    public IdGenerator(final int n, final int i, final int j) {
        String prefix = "";
        if (n != Integer.MIN_VALUE) {
            prefix = prefix + n + "/";
        }
        this.prefix = prefix;
        this.start = i;
        // Only the low 16 bits of j are kept.
        this.step = (short)j;
        this.lastId = Integer.MIN_VALUE;
        this.id = "";
    }

    public IdGenerator(final int n, final int n2) {
        this(Integer.MIN_VALUE, n, n2);
    }

    public final void generateNewId2() {
        final int lastId = this.lastId;
        final short step = this.step;
        int lastId2;
        if (lastId == Integer.MIN_VALUE) {
            lastId2 = this.start;
        }
        else {
            lastId2 = lastId + step;
        }
        this.lastId = lastId2;
        this.id = prefix + this.lastId;
    }

    public final void checkGenerated() {
        if (this.lastId != Integer.MIN_VALUE) {
            return;
        }
        PlaceComparison.fail("generateNewId() must be called before retrieving ids.");
    }
}
