/*
 * Immutable seven-field key for equality-based lookups. Times and duration must match exactly, x
 * and y are compared through PackedLong.areEqual, and the color space must be the same instance.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
  public final long startTime;
  public final long endTime;
  public final long x;
  public final long y;
  public final long duration;
  public final float[] values;
  public final ColorSpaceInfo colorSpace;

  public CacheKey(
      long startTime,
      long endTime,
      long x,
      long y,
      long duration,
      float[] values,
      ColorSpaceInfo colorSpace) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.x = x;
    this.y = y;
    this.duration = duration;
    this.values = values;
    this.colorSpace = colorSpace;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CacheKey cacheKey = (CacheKey) o;

    // the values array is compared by reference
    return startTime == cacheKey.startTime
        && endTime == cacheKey.endTime
        && duration == cacheKey.duration
        && PackedLong.areEqual(x, cacheKey.x)
        && PackedLong.areEqual(y, cacheKey.y)
        && (values == null ? cacheKey.values == null : values.equals(cacheKey.values))
        && colorSpace == cacheKey.colorSpace;
  }

  @Override
  public int hashCode() {
    // Each long is folded in through HashMix with multiplier 31, starting from the start time, so
    // changing the order of these steps changes every hash.
    int result = Long.hashCode(startTime) * 31;
    result = HashMix.mixLong(endTime, result, 31);
    result = HashMix.mixLong(duration, result, 31);
    result = HashMix.mixLong(x, result, 31);
    result = HashMix.mixLong(y, result, 31);
    // The array's content hash is used, with 0 for a null array; equal keys share one array
    // reference, so their content hashes match too. The running total is then multiplied by 31
    // before the color space hash is added.
    result = (result + (values != null ? Arrays.hashCode(values) : 0)) * 31;
    return colorSpace.hashCode() + result;
  }
}
