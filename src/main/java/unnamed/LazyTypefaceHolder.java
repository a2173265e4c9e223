/*
 * Holds a typeface loader and calls SharedInit.ensure() every time an instance is constructed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LazyTypefaceHolder {
    public final TypefaceLoader loader;

    public LazyTypefaceHolder(TypefaceLoader loader) {
        this.loader = loader;
        new AtomicReference<>(null);
        SharedInit.ensure();
    }
}
