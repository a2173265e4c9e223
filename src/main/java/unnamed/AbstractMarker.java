/*
 * Declares an empty abstract base class whose subclasses act as a CoroutineScope.
 */
package unnamed;

public abstract class AbstractMarker implements CoroutineScope {
}
