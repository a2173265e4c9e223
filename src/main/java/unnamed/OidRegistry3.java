/*
 * Interface constants whose initializers build a run of h0 identifiers under the 1.3.6.1.4.1.11591
 * arc. Only two are kept, in ROOT_OIDS and SMART_CARD_OIDS. A third initializer returns true once
 * its identifiers are built. The fields initialize in declaration order when the interface does,
 * so the three factory methods run once, top to bottom.
 */
package unnamed;

public interface OidRegistry3 {
    h0 ROOT_OIDS = createRootOids();
    h0 SMART_CARD_OIDS = createSmartCardOids();
    /**
     * Holding initialize()'s result makes that method run during interface initialization; the
     * value is true whenever it completes.
     */
    boolean initialized = initialize();

    // Most identifiers below are created without being stored.
    static h0 createRootOids() {
        new h0("1.3.6.1.4.1.11591.1");
        new h0("1.3.6.1.4.1.11591.2");
        new h0("1.3.6.1.4.1.11591.2.1");
        new h0("1.3.6.1.4.1.11591.2.1.1");
        new h0("1.3.6.1.4.1.11591.3");
        new h0("1.3.6.1.4.1.11591.12");
        // ROOT_OIDS receives only this last identifier, the one ending in 12.2.
        return new h0("1.3.6.1.4.1.11591.12.2");
    }

    static h0 createSmartCardOids() {
        new h0("1.3.6.1.4.1.11591.13");
        // SMART_CARD_OIDS receives the identifier ending in 13.2, the parent of the ones built in
        // initialize().
        return new h0("1.3.6.1.4.1.11591.13.2");
    }

    static boolean initialize() {
        new h0("1.3.6.1.4.1.11591.13.2.1");
        new h0("1.3.6.1.4.1.11591.13.2.2");
        new h0("1.3.6.1.4.1.11591.13.2.3");
        new h0("1.3.6.1.4.1.11591.13.2.4");
        new h0("1.3.6.1.4.1.11591.13.2.21");
        new h0("1.3.6.1.4.1.11591.13.2.22");
        new h0("1.3.6.1.4.1.11591.13.2.23");
        new h0("1.3.6.1.4.1.11591.13.2.24");
        new h0("1.3.6.1.4.1.11591.13.2.41");
        new h0("1.3.6.1.4.1.11591.13.2.42");
        new h0("1.3.6.1.4.1.11591.13.2.43");
        new h0("1.3.6.1.4.1.11591.13.2.44");
        new h0("1.3.6.1.4.1.11591.14");
        new h0("1.3.6.1.4.1.11591.14.1");
        // Only this identifier has r called on it, with "1", and the result is discarded.
        new h0("1.3.6.1.4.1.11591.15").r("1");
        return true;
    }
}
