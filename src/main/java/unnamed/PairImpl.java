/*
 * Immutable pair that equals any PairMatcher whose first and second match its own under null-aware
 * equality.
 */
package unnamed;

public final class PairImpl implements PairMatcher {
  public final Object first;
  public final Object second;

  public PairImpl(final Object first, final Object second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public Object second() {
    return this.second;
  }

  @Override
  public Object first() {
    return this.first;
  }

  @Override
  public boolean equals(final Object other) {
    // Any PairMatcher implementation counts, not only PairImpl, and the comparison goes through
    // its accessor methods.
    return other instanceof PairMatcher
        && Objects2.areEqual(this.first, ((PairMatcher)other).first())
        && Objects2.areEqual(this.second, ((PairMatcher)other).second());
  }

  @Override
  public int hashCode() {
    Object first = this.first;
    // A null component hashes as 0 and first is weighted by 31; for example, (null, "a") hashes to
    // "a".hashCode().
    int result = (first != null ? first.hashCode() : 0) * 31;
    Object second = this.second;
    return result + (second != null ? second.hashCode() : 0);
  }
}
