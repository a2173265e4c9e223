/*
 * Abstract root for interval values, serialized through IntervalSerializer. It shares a companion,
 * a base duration of 1 scaled by 1000 three times, and a one-day baseUnit. formatWithCount leaves
 * unitName bare for a count of 1 and otherwise prefixes the count, so 3 and "DAY" give "3-DAY".
 */
package unnamed;

@SerialAnnotation(with=IntervalSerializer.class)
public abstract class Interval {

    public static final IntervalCompanion Companion = new IntervalCompanion();
    public static final TimeBuilder baseDuration = new TimeBuilder(1L).scaledBy(1000).scaledBy(1000).scaledBy(1000);
    public static final DurationInDays baseUnit;

    static {
        baseDuration.scaledBy(60).scaledBy(60);
        baseUnit = new DurationInDays(1);
        new DurationInDays(Math.multiplyExact(1, 7));
        new DurationInUnits(1);
        new DurationInUnits(Math.multiplyExact(1, 3));
        int yearUnits;
        new DurationInUnits(yearUnits = Math.multiplyExact(1, 12));
        new DurationInUnits(Math.multiplyExact(yearUnits, 100));
    }

  public static String formatWithCount(int count, String unitName) {
    return count == 1 ? unitName : count + "-" + unitName;
  }
}
