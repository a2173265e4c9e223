/*
 * Abstract base combining the ValueBinding and DelegateProvider contracts, with no members of its
 * own.
 */
package unnamed;

public abstract class AbstractBinding implements ValueBinding, DelegateProvider {
}
