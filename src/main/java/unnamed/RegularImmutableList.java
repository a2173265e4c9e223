/*
 * Wraps an array and a count as an immutable list view over slots 0 to length - 1; the array is
 * kept as passed, not copied, and slots past length are never read through this list.
 */
package unnamed;

import java.util.Objects;

/** An immutable list of the first {@code length} elements of an array. */
public final class RegularImmutableList extends IndexEntry {
  /**
   * Shared empty instance backed by a zero-length array.
   */
  public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

  public final transient Object[] elements;
  public final transient int length;

  public RegularImmutableList(Object[] elements, int size) {
    this.elements = elements;
    this.length = size;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final boolean i() {
    return false;
  }

  @Override
  public final int copyIntoArray(Object[] dst, int dstOff) {
    System.arraycopy(elements, 0, dst, dstOff, length);
    // Returns the next free index in dst: dstOff 2 with length 3 copies into slots 2 to 4 and
    // returns 5.
    return dstOff + length;
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final int g() {
    return length;
  }

  @Override
  public final Object get(int index) {
    // Bounds are checked against length, not against the array size, so extra array slots stay
    // unreachable.
    IndexChecks.checkIndex(index, length);
    Object result = elements[index];
    // A null element throws NullPointerException instead of being returned.
    return Objects.requireNonNull(result);
  }
}
