package unnamed;

/**
 * Filter used to accept or reject items.
 */
public interface ItemPredicate<T> {

    /**
     * Returns {@code true} if item is acceptable.
     */
    boolean apply(T t);
}
