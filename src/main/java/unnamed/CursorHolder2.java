/*
 * Wraps one regex match over an input text. It exposes the match's group list, built lazily and
 * cached, and its span as a range. It steps to the following match by running the same pattern
 * again from just past the current match.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class CursorHolder2 {
    public final Matcher matcher;
    public final CharSequence input;
    public final MultiViewCollection nextMatchFinder;
    public RowArray matchList;

    public CursorHolder2(Matcher matcher, CharSequence text) {
        // Calling getClass() on a null text throws a NullPointerException before any field is set.
        text.getClass();

        this.matcher = matcher;
        this.input = text;
        this.nextMatchFinder = new MultiViewCollection(this, 1);
    }

    public final List getMatches() {
        // The list is built on the first request and the same instance is returned afterwards.
        if (this.matchList == null) {
            this.matchList = new RowArray(this);
        }

        RowArray list = this.matchList;
        list.getClass();
        return (List) list;

    }

    public final IntRange getRange() {
        Matcher matcher = this.matcher;
        int start = matcher.start();
        matcher = this.matcher;
        // Matcher.end() is one past the last matched character, so the range ends before it.
        return FloatMath.rangeUntil(start, matcher.end());
    }

    public final CursorHolder2 findNext() {
        Matcher matcher = this.matcher;
        // An empty match advances by one so the search cannot stall.
        int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        // Once the next start lies beyond the input's length, null signals that there are no more
        // matches.
        if (nextIndex <= this.input.length()) {
            // A fresh matcher over the same pattern is used, so this holder's matcher keeps its
            // current match.
            Matcher nextMatcher = this.matcher.pattern().matcher(this.input);
            nextMatcher.getClass();
            return MatcherUtils.matchFrom(nextMatcher, nextIndex, this.input);
        } else {
            return null;
        }
    }
}
