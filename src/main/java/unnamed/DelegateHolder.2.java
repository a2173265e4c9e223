/*
 * Wraps one DelegateSource as a JsonElement2, fixed at construction.
 */
package unnamed;

public final class DelegateHolder implements JsonElement2 {

  public final DelegateSource delegate;

  public DelegateHolder(final DelegateSource delegate) {
    this.delegate = delegate;
  }
}
