/*
 * Declares a single getter that returns the provider's content as a Function.
 */
package unnamed;

public interface ContentProvider {
    Function getContent();
}
