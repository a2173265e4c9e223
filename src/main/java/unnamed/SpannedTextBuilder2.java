package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link ContactRecord} from appended text together with its {@link ItemRecord}s.
 */
public final class SpannedTextBuilder2 implements Appendable {
    /**
     * Span positions are absolute offsets into builder, so every appended span is shifted by the
     * builder's length before the append.
     */
    public final StringBuilder builder = new StringBuilder(16);
    public final ArrayList<MutableItemRecord> spans;

    /**
     * Constructs a {@code SpannedTextBuilder2} with the {@code text} already appended into this
     * builder.
     */
    public SpannedTextBuilder2(ContactRecord text) {
        new ArrayList<>();
        this.spans = new ArrayList<>();
        new ArrayList<>();
        this.appendText(text);
    }

    /**
     * Appends {@code text} to this text builder. It will also append all {@link ItemRecord}s set
     * to {@code text}.
     */
    public final void appendText(ContactRecord record) {
        // Takes the length before appending; it is the offset applied to every incoming span.
        // Example: length 5 and a span 0..3 give 5..8.
        int offset = this.builder.length();
        this.builder.append(record.text);

        List spansList = record.items;
        // Text with no span list still gets its characters appended.
        if (spansList == null) return;
        int count = spansList.size();

        for (int index = 0; index < count; ++index) {
            ItemRecord sourceItem = (ItemRecord) spansList.get(index);
            Object value = sourceItem.value;
            int start = sourceItem.start;
            int innerOffset = sourceItem.end;
            String tag = sourceItem.tag;

            MutableItemRecord item = new MutableItemRecord(start + offset, innerOffset + offset, value, tag);
            MutableItemRecord newItem = item;
            this.spans.add(newItem);

        }
    }

    @Override
    public final Appendable append(char c) {
        builder.append(c);

        return this;
    }

    /**
     * Appends {@code sequence} to this text builder. It will also append all {@link ItemRecord}s
     * existing in it.
     */
    @Override
    public final Appendable append(CharSequence sequence) {
        if (sequence instanceof ContactRecord) {
            appendText((ContactRecord) sequence);
        } else {
            builder.append(sequence);
        }

        return this;
    }

    /**
     * Appends the given range of {@code csq} to this text builder, together with the
     * {@link ItemRecord}s returned for that range.
     */
    @Override
    public final Appendable append(CharSequence csq, int start, int end) {
        // For a ContactRecord, only spans that ItemRanges reports for start..end are copied, each
        // shifted by the current builder length.
        if (csq instanceof ContactRecord) {
            ContactRecord record = (ContactRecord) csq;
            int offset = this.builder.length();
            this.builder.append(record.text, start, end);

            List list = ItemRanges.itemsInRange(record, start, end, null);
            if (list == null) return this;

            int listSize = list.size();
            for (int index = 0; index < listSize; ++index) {
                ItemRecord spanItem = (ItemRecord) list.get(index);
                Object spanType = spanItem.value;
                int itemStart = spanItem.start + offset;
                int innerOffset = spanItem.end + offset;
                String title = spanItem.tag;

                MutableItemRecord orSpans = new MutableItemRecord(itemStart, innerOffset, spanType, title);

                MutableItemRecord added = orSpans;

                this.spans.add(added);
            }
        } else {
            builder.append(csq, start, end);
        }

        return this;
    }


    /**
     * Returns the newly created {@link ContactRecord} with {@link ItemRecord}s set and the
     * contents appended.
     */
    public final ContactRecord build() {
        String builderText = builder.toString();

        int spansSize = spans.size();
        ArrayList destination;
        destination = new ArrayList(spansSize);

        List<ItemRecord> mappedSpans = destination;
        int mappedSize = 0;
        int mappedIndex = spans.size();
        while (mappedSize < mappedIndex) {
            MutableItemRecord spanItem = spans.get(mappedSize++);


            // Integer.MIN_VALUE marks an open span, which is closed at the current end of the
            // text.
            int end = spanItem.end != Integer.MIN_VALUE ? spanItem.end : builder.length();
            if (end == Integer.MIN_VALUE) {
                Checks.fail("Item.end should be set first");
            }
            mappedSpans.add(new ItemRecord(spanItem.start, end, spanItem.value, spanItem.tag));
        }

        return new ContactRecord(builderText, mappedSpans);
    }
}
