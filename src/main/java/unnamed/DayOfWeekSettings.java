/*
 * Adds nullable Integer getter and setter pairs for a day of week, a first day and a last day to
 * the date field settings it extends.
 */
package unnamed;

public interface DayOfWeekSettings extends DateFieldSettings {
    public Integer getDayOfWeek();

    public Integer getFirstDay();

    public Integer getLastDay();

    public void setDayOfWeek(Integer value);

    public void setFirstDay(Integer value);

    public void setLastDay(Integer value);
}
