// Stand-in, written for this program, for the Compose library class that R8 named bb3 in this build: a painter from painterResource.
package unnamed;

public final class bb3 {
    public final Painter painter;

    public bb3(Painter painter) {
        this.painter = painter;
    }
}
