/*
 * Lazy line iterator: hasNext scans forward from lineStart to the next break and caches the line's
 * end, and next returns that slice and moves lineStart past the break. state records whether a
 * line is cached (1), still to be found (0) or the input is done (2).
 */
package unnamed;

import java.util.Iterator;

// Iterates over the lines of a char sequence, splitting on "\n", "\r" and "\r\n".
public final class LineSplitIterator implements Iterator, IteratorMarker {
    public final CharSequence input;
    // Length of the line break after the current line; negative once the input is exhausted.
    public int nextStart;
    public int lineStart;
    public int lineEnd;
    public int state;

    public LineSplitIterator(CharSequence charSequence) {
        this.input = charSequence;
    }

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            return i == 1;
        }
        int delimiterLength = this.nextStart;
        int nextDelimiterLength = 2;
        if (delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence charSequence = this.input;
        int end = charSequence.length();
        int index = this.lineStart;
        int length = charSequence.length();
        while (true) {
            // Reaching the end with no break yields the last line and marks the input done with
            // -1; for "a\n" the iterator returns "a" and then "", and empty input gives one empty
            // line.
            if (index >= length) {
                nextDelimiterLength = -1;
                break;
            }
            char charAt = charSequence.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                index++;
                continue;
            }
            int following;
            // A lone \r or \n counts as one character; \r followed by \n keeps the length of 2.
            if (charAt != '\r' || (following = index + 1) >= charSequence.length() || charSequence.charAt(following) != '\n') {
                nextDelimiterLength = 1;
            }
            end = index;
            break;
        }
        this.state = 1;
        this.nextStart = nextDelimiterLength;
        this.lineEnd = end;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Iterators.throwNoSuchElement();
            return null;
        }
        this.state = 0;
        int i = this.lineEnd;
        int i2 = this.lineStart;
        // Skips the break: for "ab\r\ncd", lineEnd 2 plus length 2 puts the next line at index 4.
        this.lineStart = this.nextStart + i;
        return this.input.subSequence(i2, i).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
