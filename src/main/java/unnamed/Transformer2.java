/*
 * A single-method contract that turns a transform input into a transform result.
 */
package unnamed;

public interface Transformer2 {
    TransformResult transform(TransformInput input);
}
