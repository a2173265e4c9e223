/*
 * Abstract checked exception base with no fields or methods of its own.
 */
package unnamed;

public abstract class ContentException extends Exception {
}
