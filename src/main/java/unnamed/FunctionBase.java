package unnamed;

/**
 * Root of the program's function types (TriFunction and the like): Kotlin's kotlin.Function under
 * the name the files use.
 */
public interface FunctionBase extends kotlin.Function<Object> {
}
