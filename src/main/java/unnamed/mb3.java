/*
 * Merges optional overrides into an lb3. Zero, null, or a packed unit with none of the masked bits
 * set means keep the current field; any other value replaces it.
 */
package unnamed;

public abstract class mb3 {
    public static final int b;
    public static final long a;

    static {
        b = 0;
        sy4[] units = ry4.b;
        a = ry4.c;
    }

    // Returns current unchanged when no argument overrides one of its values.
    public static final lb3 a(lb3 current, int first, int second, long packedUnit, ox4 pair, ef3 extra, j72 spec, int third, int fourth, ey4 mode) {
        sy4[] units = ry4.b;
        // Fast path: if every argument is unset or already equals current's field, current is
        // returned and no lb3 is allocated. For example, first 5 against current.a 5 with
        // everything else unset returns current.
        if (first == 0 || first == current.a) {
            if ((packedUnit & 1095216660480L) == 0 || ry4.a(packedUnit, current.c)) {
                if ((pair == null || pair.equals(current.d)) && (second == 0 || second == current.b)) {
                    if ((extra == null || extra.equals(current.e)) && (spec == null || spec.equals(current.f))) {
                        if ((third == 0 || third == current.g) && ((fourth == 0 || fourth == current.h) && (mode == null || mode.equals(current.i)))) {
                            return current;
                        }
                    }
                }
            }
        }
        sy4[] units2 = ry4.b;
        if ((packedUnit & 1095216660480L) == 0) {
            packedUnit = current.c;
        }
        long mergedUnit = packedUnit;
        ox4 mergedPair = pair == null ? current.d : pair;
        int mergedFirst = first == 0 ? current.a : first;
        int mergedSecond = second == 0 ? current.b : second;
        ef3 currentExtra = current.e;
        // extra is left as given unless it is null and current has one, so a null on both sides
        // stays null.
        if (currentExtra != null && extra == null) {
            extra = currentExtra;
        }
        j72 mergedSpec = spec == null ? current.f : spec;
        int mergedThird = third == 0 ? current.g : third;
        int mergedFourth = fourth == 0 ? current.h : fourth;
        ey4 mergedMode = mode == null ? current.i : mode;
        return new lb3(mergedFirst, mergedSecond, mergedUnit, mergedPair, extra, mergedSpec, mergedThird, mergedFourth, mergedMode);
    }
}
