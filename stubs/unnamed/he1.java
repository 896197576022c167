// Stand-in, written for this program, for the kotlinx-coroutines class that R8 named he1 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: FusibleFlow.
package unnamed;

public interface he1 extends a71 {
    a71 m(uz0 context, int capacity, cw onBufferOverflow);
}
