/*
 * Filter contract: reports whether it is available and tests single items.
 */
package unnamed;

public interface ItemFilter {
  public abstract boolean isAvailable();

  public abstract boolean accepts(FilterItem item);
}
