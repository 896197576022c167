// Stand-in, written for this program, for the Compose UI text class that R8 named tb4 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: Shadow.
package unnamed;

public class tb4 {
}
