/*
 * Declares a Function type invoked with two arguments, returning Object.
 */
package unnamed;

public interface BinaryInvokable extends Function {
    Object invoke(Object a1, Object a2);
}
