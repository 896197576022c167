/*
 * Function of three arguments that returns one result through transform.
 */
package unnamed;

public interface TriFunction extends FunctionBase {
   Object transform(Object first, Object second, Object third);
}
