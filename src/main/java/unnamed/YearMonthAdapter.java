/*
 * Format adapter for a year and month. structure returns the given descriptor, emptyFields returns
 * the shared FieldValidation.EMPTY, and fromFields builds a YearMonthValue from the parsed fields.
 */
package unnamed;

public final class YearMonthAdapter extends FieldFormat {
   public final FormatStructure descriptor;

   public YearMonthAdapter(FormatStructure descriptor) {
      this.descriptor = descriptor;
   }

   @Override
   public final FormatStructure structure() {
      return this.descriptor;
   }

   @Override
   public final FieldContainer emptyFields() {
      return FieldValidation.EMPTY;
   }

   @Override
   public final Object fromFields(FieldContainer fields) {
      YearMonthFields parsed = (YearMonthFields)fields;
      Number year = parsed.year;
      // year and monthNumber are each checked by FieldValidation.requireField, with their field
      // names, before being unboxed.
      FieldValidation.requireField(year, "year");
      int yearValue = year.intValue();
      Number month = parsed.monthNumber;
      FieldValidation.requireField(month, "monthNumber");
      int monthValue = month.intValue();
      return new YearMonthValue(yearValue, monthValue);
   }
}
