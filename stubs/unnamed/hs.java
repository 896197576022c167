// Stand-in, written for this program, for the Compose class that R8 named hs in this build; only library code copied into SongMapper, which the program never reaches, uses it: a remembered value object
package unnamed;

public class hs {
}
