// Stand-in, written for this program, for the activity class that R8 named h6 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ActivityResultContract.SynchronousResult.
package unnamed;

public final class h6 {
    public final Object value;

    public h6(Object value) {
        this.value = value;
    }
}
