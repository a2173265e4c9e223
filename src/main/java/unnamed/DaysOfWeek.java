/*
 * Exposes the seven java.time DayOfWeek constants as one shared entries list, built once at class
 * load.
 */
package unnamed;

import java.time.DayOfWeek;

public abstract class DaysOfWeek {
    public static final EnumEntriesList DAYS = DismissedState.entriesOf(DayOfWeek.values());
}
