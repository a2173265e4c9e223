/*
 * Checked exception that carries only a message, handed to Exception unchanged.
 */
package unnamed;

public final class LoadException extends Exception {
   public LoadException(String msg) {
      super(msg);
   }
}
