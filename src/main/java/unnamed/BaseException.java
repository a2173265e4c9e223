/*
 * Abstract checked exception type with no members of its own, extending Exception.
 */
package unnamed;

public abstract class BaseException extends Exception {
}
