// Stand-in, written for this program, for the Compose animation class that R8 named o25 in this build: TransitionData, the parts of an enter or exit transition (a fade, b slide, c size change, d scale; null where the transition has none). The mask marks the parts left at their defaults.
package unnamed;

public final class o25 {
    public final Object a;
    public final xd4 b;
    public final Object c;
    public final Object d;
    public final Object e;

    public o25(Object fade, xd4 slide, Object changeSize, Object scale, Object effects, int mask) {
        this.a = fade;
        this.b = slide;
        this.c = changeSize;
        this.d = scale;
        this.e = effects;
    }

    /** This transition's parts, with those it lacks taken from other. */
    o25 plus(o25 other) {
        return new o25(this.a != null ? this.a : other.a, this.b != null ? this.b : other.b, this.c != null ? this.c : other.c, this.d != null ? this.d : other.d, this.e != null ? this.e : other.e, 0);
    }
}
