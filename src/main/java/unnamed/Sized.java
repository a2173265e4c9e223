/*
 * Single-method contract for anything that can report an element count.
 */
package unnamed;

public interface Sized {

    int size();
}
