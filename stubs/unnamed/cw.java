// Stand-in, written for this program, for the kotlinx-coroutines class that R8 named cw in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: BufferOverflow.
package unnamed;

public enum cw {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
