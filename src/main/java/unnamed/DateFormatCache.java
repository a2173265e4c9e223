/*
 * Formats nullable dates with a skeleton pattern through l44.m, passing it a LinkedHashMap kept
 * per instance as cache. All instances compare equal and share one hash code, since no state takes
 * part in equality.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class DateFormatCache {
   public final LinkedHashMap cache = new LinkedHashMap();

   public final String formatDate(Long date, Locale locale, boolean full) {
      String result;
      // A null date yields null rather than a string.
      if (date == null) {
         result = null;
      } else {
         String pattern;
         // full selects the skeleton with full month and weekday names; otherwise the abbreviated
         // month form is used.
         if (full) {
            pattern = "yMMMMEEEEd";
         } else {
            pattern = "yMMMd";
         }

         result = l44.m(date, pattern, locale, this.cache);
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof DateFormatCache)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 436998964;
   }
}
