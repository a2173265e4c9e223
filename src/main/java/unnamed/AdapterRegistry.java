/*
 * Declares a lookup of CodedMessageInfo adapters by Class, with a separate existence check.
 */
package unnamed;

public interface AdapterRegistry {

    boolean hasAdapter(Class type);

    CodedMessageInfo getAdapter(Class type);
}
