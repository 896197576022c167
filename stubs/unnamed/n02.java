// Stand-in, written for this program, for the Compose UI class that R8 named n02 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: a DrawScope block.
package unnamed;

public interface n02 {
}
