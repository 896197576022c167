// Stand-in, written for this program, for the Compose library class that R8 named z45 in this build: material3 LocalTypography.
package unnamed;

public final class z45 {
    public static final hy0 a = new hy0(x45::new);

    private z45() {
    }
}
