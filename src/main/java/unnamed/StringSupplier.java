package unnamed;

/**
 * Gives the current text of a setting each time it is asked, such as the global reasoning effort
 * that ChatApiClient sends when a config names none of its own.
 */
public interface StringSupplier {
   Object get();
}
