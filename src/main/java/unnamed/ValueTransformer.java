/*
 * Single-method contract that turns an input object into a result provider, given load options and
 * a resource loader.
 */
package unnamed;

public interface ValueTransformer {
    ResultProvider transform(Object obj, LoadOptions options, ResourceLoader loader);
}
