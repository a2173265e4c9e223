/*
 * Config value holding a list of TimeSegment entries. The constructor rejects a list in which a
 * segment starts before the previous one ends. Equality, hash code and text form come from the
 * list alone.
 */
package unnamed;

import java.util.ArrayList;

/** Configuration that the input frames of a media item are in slow motion. */

public final class SlowMotionSegments implements ConfigValue {
  public final ArrayList segments;

  /**
   * Creates an instance. The given segments must not overlap.
   */
  public SlowMotionSegments(ArrayList segments) {
    this.segments = segments;
    boolean hasOverlap = false;
    if (!segments.isEmpty()) {
      // Only neighbours are compared, in list order. [0,100] then [100,200] passes because
      // touching ends are allowed; [0,100] then [50,200] fails. An empty or single-element list
      // always passes.
      long previousEndTimeMs = ((TimeSegment) segments.get(0)).endTimeMs;
      for (int i = 1; i < segments.size(); i++) {
        if (((TimeSegment) segments.get(i)).startTimeMs < previousEndTimeMs) {
          hasOverlap = true;
          break;
        }
        previousEndTimeMs = ((TimeSegment) segments.get(i)).endTimeMs;
      }
    }
    MathUtils.checkArgument(!hasOverlap);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SlowMotionSegments that = (SlowMotionSegments) o;
    return this.segments.equals(that.segments);
  }

  @Override
  public int hashCode() {
    return this.segments.hashCode();
  }

  @Override
  public String toString() {
    return "SlowMotion: segments=" + segments;
  }
}
