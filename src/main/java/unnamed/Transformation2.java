/*
 * Single-method interface that maps one Transformable to another.
 */
package unnamed;

public interface Transformation2 {
    Transformable transform(Transformable value);
}
