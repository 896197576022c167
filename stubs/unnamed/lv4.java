// Stand-in, written for this program, for the Compose UI text class that R8 named lv4 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: TextDecoration.
package unnamed;

public class lv4 {
}
