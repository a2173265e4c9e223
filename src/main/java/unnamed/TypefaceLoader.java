/*
 * Resolves a Typeface for a named font or the default font, given a weight and a style.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceLoader {
  Typeface namedTypeface(NamedText namedText, WeightSpec weight, int style);
  
  Typeface defaultTypeface(WeightSpec weight, int style);
}
