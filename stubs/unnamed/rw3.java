// Stand-in, written for this program, for the Kotlin class that R8 named rw3 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: an empty state object (a merged singleton).
package unnamed;

public final class rw3 {
}
