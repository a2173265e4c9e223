/*
 * Finds user-perceived character boundaries in a text by passing following and preceding straight
 * to a java.text character BreakIterator, which is set up on the text's String form.
 */
package unnamed;

import java.text.BreakIterator;

public final class CharacterBoundaryIterator extends Objects2 {
    public final BreakIterator iterator;

    public CharacterBoundaryIterator(CharSequence text) {
        super(24);
        iterator = BreakIterator.getCharacterInstance();
        iterator.setText(text.toString());
    }

    @Override
    public final int following(int pos) {
        return iterator.following(pos);
    }

    @Override
    public final int preceding(int pos) {
        return iterator.preceding(pos);
    }
}
