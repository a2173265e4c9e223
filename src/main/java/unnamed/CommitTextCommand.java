/*
 * Edit command that inserts committed text into an EditBuffer and then places a collapsed cursor
 * relative to the inserted text. The text replaces the active composing region when one exists, or
 * else the current selection. Equality, hashing and the string form all use the text and the
 * requested cursor offset.
 */
package unnamed;

public final class CommitTextCommand implements EditCommand {
    public final ContactRecord record;
    public final int newCursorPosition;

    public CommitTextCommand(ContactRecord record, int newCursorPosition) {
        this.record = record;
        this.newCursorPosition = newCursorPosition;
    }

    public CommitTextCommand(String text, int newCursorPosition) {
        this(new ContactRecord(text), newCursorPosition);
    }

    @Override
    public final void apply(EditBuffer buffer) {
        // A composingStart of -1 means no composing region is active.
        if (buffer.composingStart != -1) {
            buffer.replace(buffer.composingStart, buffer.composingEnd, record.text);
        } else {
            buffer.replace(buffer.selectionStart, buffer.selectionEnd, record.text);
        }
        int selectionStart = buffer.selectionStart;
        int selectionEnd = buffer.selectionEnd;
        // A selection that is not collapsed after the replace gives a base position of -1.
        int cursorPosition = selectionStart == selectionEnd ? selectionEnd : -1;
        int offset = newCursorPosition;
        // Positive offsets count from the cursor, and zero or negative offsets count from the
        // start of the inserted text. With the cursor at 5 after committing "abc", an offset of 1
        // gives 5, 2 gives 6, and 0 gives 2.
        int newCursorPosition = offset > 0 ? (cursorPosition + offset) - 1 : (cursorPosition + offset) - record.text.length();
        // The result is clamped to 0..length of the editable, so offsets past either end land on
        // that end.
        int coercedCursorPosition = RangeUtils.coerceIn(newCursorPosition, 0, ((TextSourceImpl) buffer.editable).length());
        buffer.setSelection(coercedCursorPosition, coercedCursorPosition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand commitTextCommand = (CommitTextCommand) obj;
        return Objects2.equal(record.text, commitTextCommand.record.text)
                && newCursorPosition == commitTextCommand.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return (record.text.hashCode() * 31) + newCursorPosition;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CommitTextCommand(text='");
        sb.append(record.text);
        sb.append("', newCursorPosition=");
        return HashUtils.closeWith(sb, newCursorPosition, ')');
    }
}
