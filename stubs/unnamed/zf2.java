// Stand-in, written for this program, for the Compose library class that R8 named zf2 in this build: a Box measure policy.
package unnamed;

public final class zf2 extends MeasurePolicy {
    public zf2(Object alignment, boolean propagateMinConstraints) {
        super("box", null, alignment);
    }
}
