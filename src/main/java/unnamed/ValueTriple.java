/*
 * Serializable value of three nullable objects. It is compared component by component with
 * Objects2.equal and printed as (first, second, third).
 */
package unnamed;

import java.io.Serializable;

public final class ValueTriple implements Serializable {
  public final Object first;
  public final Object second;
  public final Object third;

  public ValueTriple(Object first , Object second , Object third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ValueTriple)) {
      return false;
    } else {
      ValueTriple t = (ValueTriple) other;
      if (!Objects2.equal(this.first, t.first)) {
        return false;
      } else if (!Objects2.equal(this.second, t.second)) {
        return false;
      } else {
        return Objects2.equal(this.third, t.third);
      }
    }
  }

  @Override
  public int hashCode() {
    // Null components hash as 0 and are folded with a factor of 31. Component hashes 1, 2 and 3
    // give (1*31+2)*31+3 = 1026.
    int result = this.first == null ? 0 : this.first.hashCode();
    result = result * 31 + (this.second == null ? 0 : this.second.hashCode());
    result = result * 31 + (this.third == null ? 0 : this.third.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "(" + this.first + ", " + this.second + ", " + this.third + ")";
  }
}
