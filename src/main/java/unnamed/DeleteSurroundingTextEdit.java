/*
 * Deletes a fixed number of characters before the selection start and after the selection end of
 * an edit buffer, leaving the selected text itself in place.
 */
package unnamed;

public final class DeleteSurroundingTextEdit implements TextEditOperation {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextEdit(int i, int i2) {
        this.lengthBeforeCursor = i;
        this.lengthAfterCursor = i2;
        boolean z = true;
        // Both lengths must be non-negative. If either is negative, a message naming both values
        // goes to ArgumentChecks.fail.
        if (i < 0 || i2 < 0) {
            z = false;
        }
        if (!z) {
            ArgumentChecks.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + i + " and " + i2 + " respectively.");
        }
    }

    @Override
    public final void applyTo(EditBuffer buffer) {
        // Removes the range after the cursor first, then reads selectionStart fresh from the
        // buffer. Example: the selection is at 5, the text length is 6, and the lengths are 10
        // before and 3 after. The end 8 clamps to 6, so [5, 6) is deleted. The start -5 clamps to
        // 0, so [0, 5) is deleted.
        int i = buffer.selectionEnd;
        TextBuffer text = (TextBuffer) buffer.content;
        int end = i + this.lengthAfterCursor;
        // an overflowing sum falls back to the text length
        if (((i ^ end) & (this.lengthAfterCursor ^ end)) < 0) {
            end = text.length();
        }
        buffer.delete(buffer.selectionEnd, Math.min(end, text.length()));
        int i3 = buffer.selectionStart;
        int start = i3 - this.lengthBeforeCursor;
        // an overflowing difference falls back to zero
        if (((this.lengthBeforeCursor ^ i3) & (i3 ^ start)) < 0) {
            start = 0;
        }
        buffer.delete(Math.max(0, start), buffer.selectionStart);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextEdit)) {
            return false;
        }
        DeleteSurroundingTextEdit deleteSurroundingTextEdit = (DeleteSurroundingTextEdit) obj;
        if (this.lengthBeforeCursor != deleteSurroundingTextEdit.lengthBeforeCursor || this.lengthAfterCursor != deleteSurroundingTextEdit.lengthAfterCursor) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the same two lengths that equals compares.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteSurroundingTextCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return HashUtils.appendAndBuild(sb, this.lengthAfterCursor, ')');
    }
}
