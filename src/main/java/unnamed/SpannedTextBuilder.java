/*
 * Builds text in a StringBuilder while keeping spans apart in a stack of entries, each holding its
 * object, start, end and flags. Appending a CharSequence copies any spans it carries, shifted by
 * the text length at that moment, while appending single chars adds text only. subSequence turns
 * the stack back into a SpannableStringBuilder holding the spans that overlap the requested range,
 * or returns a plain slice when none do. Spans can also be added directly by range, with arrays of
 * span objects flattened.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SpannedTextBuilder implements Appendable, CharSequence {
    /**
     * Used as a stack: push puts the newest entry at the head, so readers reverse it or iterate
     * descending to get insertion order.
     */
    public final ArrayDeque<SpanEntry> spans = new ArrayDeque<>(8);
    public final StringBuilder text;

    public SpannedTextBuilder() {
        StringBuilder sb = new StringBuilder("");
        this.text = sb;
        copySpans(0, "");
    }

    public static void addSpanIfInRange(SpannedTextBuilder spannedTextBuilder, Object obj, int i, int i2) {
        if (obj != null) {
            int length = spannedTextBuilder.text.length();
            // The range must be non-empty and lie inside the current text; otherwise the span is
            // dropped without error, as with 3..3 or 0..length+1.
            if (i2 > i && i >= 0 && i2 <= length) {
                addSpanRecursive(spannedTextBuilder, obj, i, i2);
            }
        }
    }

    public static void addSpanRecursive(SpannedTextBuilder spannedTextBuilder, Object obj, int i, int i2) {
        if (obj != null) {
            // Arrays, including nested ones, are unpacked so that each non-array element becomes
            // its own entry over the same range.
            if (obj.getClass().isArray()) {
                Object[] objArr = (Object[]) obj;
                int length = objArr.length;
                int index = 0;
                while (index < length) {
                    Object element = objArr[index];
                    index++;
                    addSpanRecursive(spannedTextBuilder, element, i, i2);
                }
                return;
            }
            // Spans added directly always get flags 33, unlike copied spans, which keep their
            // source flags.
            spannedTextBuilder.spans.push(new SpanEntry(obj, i, i2, 33));
        }
    }

    /**
     * Adds text only; no spans are copied for a char.
     */
    public final void appendChar(char c) {
        this.text.append(c);
    }

    @Override
    public final Appendable append(CharSequence charSequence) {
        StringBuilder sb = this.text;
        // Spans are copied before the append so the offset is the old length: appending a Spanned
        // "cd" with a span at 0..1 to "ab" records the span at 2..3.
        copySpans(sb.length(), charSequence);
        sb.append(charSequence);
        return this;
    }

    @Override
    public final char charAt(int i) {
        return this.text.charAt(i);
    }

    public final void copySpans(int i, CharSequence charSequence) {
        boolean reversed;
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            // For ReversedSpannableBuilder the spans are pushed last to first and read through
            // SpannableStringBuilder, which requires that type to extend it.
            if (spanned instanceof ReversedSpannableBuilder) {
                reversed = true;
            } else {
                reversed = false;
            }
            Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
            int length = 0;
            if (spans != null) {
                length = spans.length;
            }
            if (length > 0) {
                ArrayDeque<SpanEntry> arrayDeque = this.spans;
                if (reversed) {
                    for (int index = length - 1; index >= 0; index--) {
                        Object span = spans[index];
                        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) spanned;
                        arrayDeque.push(new SpanEntry(span, spannableStringBuilder.getSpanStart(span) + i, spannableStringBuilder.getSpanEnd(span) + i, spannableStringBuilder.getSpanFlags(span)));
                    }
                    return;
                }
                for (int index = 0; index < length; index++) {
                    Object span = spans[index];
                    arrayDeque.push(new SpanEntry(span, spanned.getSpanStart(span) + i, spanned.getSpanEnd(span) + i, spanned.getSpanFlags(span)));
                }
            }
        }
    }

    @Override
    public final Appendable append(char c) {
        this.text.append(c);
        return this;
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        List list;
        StringBuilder sb = this.text;
        int length = sb.length();
        // An empty, reversed or out-of-range request gets no spans and falls through to the plain
        // StringBuilder slice, which returns empty text for equal bounds and throws for
        // out-of-range ones.
        if (i2 <= i || i < 0 || i2 > length) {
            list = Collections.EMPTY_LIST;
        } else {
            ArrayDeque<SpanEntry> arrayDeque = this.spans;
            // The whole-text case copies every entry and reverses the list to oldest-first, with
            // no filtering.
            if (i == 0 && length == i2) {
                ArrayList arrayList = new ArrayList(arrayDeque);
                Collections.reverse(arrayList);
                list = Collections.unmodifiableList(arrayList);
            } else {
                ArrayList matching = new ArrayList(0);
                // Descending iteration runs from oldest to newest, so later spans are set after
                // earlier ones.
                Iterator<SpanEntry> descendingIterator = arrayDeque.descendingIterator();
                while (descendingIterator.hasNext()) {
                    SpanEntry next = descendingIterator.next();
                    int spanStart = next.start;
                    // Keep spans that start inside, end inside, or cover the whole range
                    if (spanStart < i || spanStart >= i2) {
                        int spanEnd = next.end;
                        if ((spanEnd > i2 || spanEnd <= i) && (spanStart >= i || spanEnd <= i2)) {
                            continue;
                        }
                    }
                    matching.add(next);
                }
                list = Collections.unmodifiableList(matching);
            }
        }
        // When no spans overlap, the result is a plain slice rather than a Spanned.
        if (list.isEmpty()) {
            return sb.subSequence(i, i2);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb.subSequence(i, i2));
        int length2 = spannableStringBuilder.length();
        for (SpanEntry entry : (List<SpanEntry>) list) {
            // The start is clipped to the slice; the end keeps the original span end relative to the
            // slice and is capped at the slice length, so a span 2..8 sliced at 4..6 maps to 0..2.
            int max = Math.max(0, entry.start - i);
            spannableStringBuilder.setSpan(entry.span, max, Math.min(length2, entry.end - i), entry.flags);
        }
        return spannableStringBuilder;
    }

    @Override
    public final String toString() {
        return this.text.toString();
    }

    @Override
    public final Appendable append(CharSequence charSequence, int i, int i2) {
        // Slices first so that only the appended part's spans are copied, with positions relative
        // to that slice.
        CharSequence subSequence = charSequence.subSequence(i, i2);
        StringBuilder sb = this.text;
        copySpans(sb.length(), subSequence);
        sb.append(subSequence);
        return this;
    }

    @Override
    public final int length() {
        return this.text.length();
    }
}
