/*
 * Represents a null result. Every instance hashes to -1, prints as NULL and matches any other
 * NullValue. The class registers itself once when it is loaded.
 */
package unnamed;

public abstract class NullValue extends ResultNode {
   static {
      new TypeRegistration(NullValue.class, 10);
   }

   @Override
   public final int hashCode() {
      return -1;
   }

   @Override
   public final String toString() {
      return "NULL";
   }

   @Override
   public final boolean matches(ResultNode other) {
      return other instanceof NullValue;
   }
}
