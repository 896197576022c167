// Stand-in for the library receiver of the copied lambdas in SongQueries cases 0, 1 and 5-7 (each
// resolves an int argument), written for this program. No program path reaches those cases.
package unnamed;

public interface IdResolver {
    Object resolve(int argument);

    Object resolveOther(int argument);

    /** Reads the value on its own (DispatchingLambda kind 26). */
    Object readValue();
}
