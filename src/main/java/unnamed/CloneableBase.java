/*
 * Empty abstract base whose only role is to mark its subclasses as Cloneable.
 */
package unnamed;

public abstract class CloneableBase implements Cloneable {
}
