package unnamed;

import android.text.PrecomputedText;

/**
 * Matches character sequences that already are a {@link PrecomputedText}.
 */
public final class PrecomputedTextCheck extends om2 {
    
    @Override
    public final boolean j(final CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }

    public PrecomputedTextCheck(final int value) {
        super(value);
    }
}
