/*
 * Loading this class passes a ReaderSupplier(2) to AndroidContexts.install; it declares no
 * members.
 */
package unnamed;

public final class ReaderInitializer {
    static {
        AndroidContexts.install(
            new ReaderSupplier(2)
        );
    }
}
