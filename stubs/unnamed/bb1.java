// Stand-in, written for this program, for the media3 class that R8 named bb1 in this build; only MediaUtils2's DTS code, which the program never reaches, uses it: Format, the sample MIME type only.
package unnamed;

public final class bb1 {
    public final String p;

    public bb1(ab1 builder) {
        this.p = builder.o;
    }

    /** buildUpon */
    public ab1 a() {
        ab1 builder = new ab1();
        builder.o = p;
        return builder;
    }
}
