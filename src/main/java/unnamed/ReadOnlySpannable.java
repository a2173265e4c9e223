/*
 * Abstract base that declares Spannable and leaves every Spannable method to subclasses.
 */
package unnamed;

import android.text.Spannable;

public abstract class ReadOnlySpannable implements Spannable {}
