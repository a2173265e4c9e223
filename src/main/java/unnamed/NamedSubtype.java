/*
 * Passes two strings and a descriptor straight to its supertype.
 */
package unnamed;

public final class NamedSubtype extends NamedSupertype {
   public NamedSubtype(String primary, String secondary, TypeDescriptor descriptor) {
      super(primary, secondary, descriptor);
   }
}
