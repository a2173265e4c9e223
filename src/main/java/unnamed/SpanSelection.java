/*
 * Value object holding an item layout with per-item span sizes and expanded flags, all of the same
 * length, plus a wrap flag. The constructor checks the lengths and clones both arrays, so later
 * changes to the caller's arrays do not affect it. equals and hashCode compare the array contents,
 * not the array references.
 */
package unnamed;

import java.util.Arrays;

public final class SpanSelection {
  public final ItemLayout layout;
  public final boolean wrapEnabled;
  public final int[] spanSizes;
  public final boolean[] expanded;

  public final int size;

  static {
    ArgChecks.check(0);
    ArgChecks.check(1);
    ArgChecks.check(3);
    ArgChecks.check(4);
  }

  public SpanSelection(
      ItemLayout layout, boolean wrapEnabled, int[] spanSizes, boolean[] expanded) {
    this.size = layout.length;
    boolean sizesMatch = false;
    // Both arrays must have exactly layout.length entries; the result is handed to
    // MathUtils.check.
    if (size == spanSizes.length && size == expanded.length) {
      sizesMatch = true;
    }

    MathUtils.check(sizesMatch);
    this.layout = layout;
    // Wrapping is kept only for two or more items; with zero or one item it is stored as false
    // even when requested.
    this.wrapEnabled = wrapEnabled && size > 1;
    this.spanSizes = (int[])spanSizes.clone();
    this.expanded = (boolean[])expanded.clone();
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other != null) {
      Class<?> otherClass = other.getClass();
      Class<?> ownClass = SpanSelection.class;
      // Exact class equality is required, so an instance of any subclass never equals this one.
      if (ownClass.equals(otherClass)) {
        SpanSelection that = (SpanSelection)other;
        if (this.wrapEnabled == that.wrapEnabled
            && this.layout.equals(that.layout)
            && Arrays.equals(this.spanSizes, that.spanSizes)
            && Arrays.equals(this.expanded, that.expanded)) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the layout, the wrap flag and then the content hashes of both arrays with multiplier
    // 31, the same fields that equals compares.
    int layoutHash = this.layout.hashCode();
    int result = layoutHash * 31 + (this.wrapEnabled ? 1 : 0);
    int combined = (result * 31 + Arrays.hashCode(this.spanSizes)) * 31;
    int expandedHash = Arrays.hashCode(this.expanded);
    return combined + expandedHash;
  }
}
