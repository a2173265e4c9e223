/*
 * A single-method contract that maps one object to another object.
 */
package unnamed;

public interface Transformer {
    public Object apply(Object obj);
}
