/*
 * Splits a count into tens and a remainder; for example, 25 gives wholeUnits 2 and remainder 5.
 */
package unnamed;

public final class TimeValue {
  public static final TimeValue INFINITE = new TimeValue(4611686018427387903L, true);
  public final long wholeUnits;
  public final long remainder;

  /**
   * The boolean argument is never read.
   */
  public TimeValue(long value, boolean ignored) {
    this.wholeUnits = value / 10L;
    this.remainder = value % 10L;
  }
}
