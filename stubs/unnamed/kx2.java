// Stand-in, written for this program, for the Compose UI class that R8 named kx2 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: a clip-path part.
package unnamed;

public interface kx2 {
}
