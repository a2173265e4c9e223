/*
 * Predicate that decides whether a single event Item is accepted.
 */
package unnamed;

public interface EventFilter {
    public boolean accepts(Item event);
}
