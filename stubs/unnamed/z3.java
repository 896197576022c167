// Stand-in, written for this program, for the Kotlin stdlib class that R8 named z3 in this build; only library code copied into SongMapper, which the program never reaches, uses it: AbstractCollection (only its identity is compared)
package unnamed;

public class z3 {
}
