/*
 * Holds a zero constant; loading it also initialises SchemaRegistry.
 */
package unnamed;

public abstract class ZeroConstants {
   public static final int ZERO;

   static {
      ZERO = 0;
      SchemaRegistry registry = SchemaRegistry.INSTANCE;
   }
}
