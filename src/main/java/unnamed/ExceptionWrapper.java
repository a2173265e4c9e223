/*
 * A subclass of lz9 whose constructor only passes its pz9 parent to the superclass.
 */
package unnamed;

public final class ExceptionWrapper extends lz9 {
   public ExceptionWrapper(pz9 parent) {
      super(parent);
   }
}
