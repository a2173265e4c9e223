/*
 * Holds fixed ObjectIdentifier constants built from dotted strings. They are created in
 * declaration order when the interface is first initialized.
 */
package unnamed;

public interface OidRegistry {
    /**
     * Four identifiers are constructed here, but only the last is returned and kept.
     */
    ObjectIdentifier oidAlgorithm6 = createOidAlgorithm6();

    // Identifiers .2, .3 and .4 are created but not kept.
    static ObjectIdentifier createOidAlgorithm6() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        return new ObjectIdentifier("1.3.14.3.2.6");
    }

    ObjectIdentifier oidAlgorithm7 = new ObjectIdentifier("1.3.14.3.2.7");
    ObjectIdentifier oidAlgorithm8 = new ObjectIdentifier("1.3.14.3.2.8");
    ObjectIdentifier oidAlgorithm9 = new ObjectIdentifier("1.3.14.3.2.9");
    ObjectIdentifier oidAlgorithm17 = new ObjectIdentifier("1.3.14.3.2.17");
    ObjectIdentifier oidAlgorithm26 = new ObjectIdentifier("1.3.14.3.2.26");
    /**
     * The .27 identifier is built first, then dropped in favor of .29.
     */
    ObjectIdentifier oidAlgorithm29 = createOidAlgorithm29();

    // Identifier .27 is created but not kept.
    static ObjectIdentifier createOidAlgorithm29() {
        new ObjectIdentifier("1.3.14.3.2.27");
        return new ObjectIdentifier("1.3.14.3.2.29");
    }

    /**
     * This field exists only to run initialize during interface setup. It is always true.
     */
    boolean initialized = initialize();

    static boolean initialize() {
        // The identifier is constructed for its side effect and then discarded.
        new ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }
}
