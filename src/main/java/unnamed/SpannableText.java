/*
 * Holds a text format, a text style and a list of spans in final fields set once by the
 * constructor.
 */
package unnamed;

import android.widget.TextView;

import java.util.List;

public final class SpannableText {

    public final ScopeType textFormat;
    public final StyleSource textStyle;
    public final List spans;

    public SpannableText(final ScopeType text, final StyleSource type, final List spans) {
        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
        this.textFormat = text;
        this.textStyle = type;
        this.spans = spans;
    }

}
