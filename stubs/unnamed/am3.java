// Stand-in, written for this program, for the Compose class that R8 named am3 in this build; only library code copied into SongMapper, which the program never reaches, uses it: a marker object
package unnamed;

public final class am3 {
}
