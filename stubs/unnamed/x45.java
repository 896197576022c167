// Stand-in, written for this program, for the Compose library class that R8 named x45 in this build: material3 Typography: the styles the callers read (j bodyLarge, k bodyMedium, o bodySmall).
package unnamed;

public final class x45 {
    public final oy4 j = new oy4(TextUnits.sp(16), null);
    public final oy4 k = new oy4(TextUnits.sp(14), null);
    public final oy4 o = new oy4(TextUnits.sp(12), null);
}
