/*
 * Edit command that replaces the buffer's composing region with the given range, clamped to the
 * text length and ordered so start is not after end. Equality and hashing use both ends.
 */
package unnamed;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        int i = this.start;
        int i2 = this.end;
        boolean z = buffer.composingStart != -1;
        TextStore textStore = (TextStore) buffer.text;
        // Any existing composition is cleared first, so a collapsed range leaves the buffer with
        // no composing region at all.
        if (z) {
            buffer.composingStart = -1;
            buffer.composingEnd = -1;
        }
        // Example: start 8 and end 2 on a 5-character text clamp to 5 and 2, and setComposition(2,
        // 5) is called; start 3 and end 3 set nothing.
        int clamp = MathUtils.clamp(i, 0, textStore.length());
        int clamp2 = MathUtils.clamp(i2, 0, textStore.length());
        if (clamp != clamp2) {
            if (clamp < clamp2) {
                buffer.setComposition(clamp, clamp2);
            } else {
                buffer.setComposition(clamp2, clamp);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
        return this.start == setComposingRegionCommand.start && this.end == setComposingRegionCommand.end;
    }

    @Override
    public final int hashCode() {
        // Example: start 2 and end 5 hash to 2 * 31 + 5 = 67.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetComposingRegionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        return HashUtils.closeWith(sb, this.end, ')');
    }
}
