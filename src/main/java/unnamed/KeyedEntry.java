/*
 * Declares a gj1 subtype whose instances also expose a key of type fj1.
 */
package unnamed;

public interface KeyedEntry extends gj1 {
    fj1 getKey();
}
