// Stand-in, written for this program, for the Compose library class that R8 named f70 in this build: the ColorSpaces registry: the spaces the callers read (e sRGB, x Oklab).
package unnamed;

public final class f70 {
    public static final d70 e = new d70("sRGB IEC61966-2.1", 0);
    public static final p63 x = new p63();

    private f70() {
    }

    static d70 byId(int id) {
        return id == x.c_2 ? x : e;
    }
}
