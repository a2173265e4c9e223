/*
 * A character span whose updateDrawState leaves the TextPaint unchanged, so text under it draws as
 * before.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class NoUnderlineStyle extends CharacterStyle {
    public NoUnderlineStyle() {
        super();
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint tp) {
    }
}
