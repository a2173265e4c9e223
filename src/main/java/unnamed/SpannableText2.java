/*
 * A SpannableStringBuilder started from the given text, with no added behaviour.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class SpannableText2 extends SpannableStringBuilder {
    public SpannableText2(CharSequence charSequence) {
        super(charSequence);
    }
}
