/*
 * KeyedElement subtype whose shared Default key is HolderKey.INSTANCE.
 */
package unnamed;

public interface ConstantHolder extends KeyedElement {

    public static final HolderKey Default = HolderKey.INSTANCE;
}
