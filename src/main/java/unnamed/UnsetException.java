/*
 * Checked exception that wraps a cause under a fixed marker message and has a constant code of 0.
 */
package unnamed;

public final class UnsetException extends Exception {
   public static final int DEFAULT_CODE = 0;

   public UnsetException(Exception cause) {
      super(" @UNSET", cause);
   }
}
