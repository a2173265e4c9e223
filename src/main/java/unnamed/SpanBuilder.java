/*
 * Collects parsed entries. The current entry's text is gathered in tagName, rawText and valueText,
 * and flushEntry turns these into a ParsedEntry, appends it to entries and clears them for the
 * next entry.
 */
package unnamed;

import java.util.ArrayList;

public final class SpanBuilder {
    public String tagName;
    public String rawText;
    public StringBuilder valueText;
    public final StringBuilder buffer = new StringBuilder();
    public final ArrayList<ParsedEntry> entries = new ArrayList<>();
    public boolean pending = false;
    public StringBuilder currentText;
    public char delimiter;
    public int index = 1;

    public final void flushEntry() {
        // Nothing is emitted unless pending is set, so back-to-back flushes add at most one entry.
        if (!this.pending) {
            return;
        }
        String obj = StringCleaner.clean(this.rawText);
        StringBuilder sb = this.valueText;
        // With no value text collected, tertiary stays null.
        String obj2 = sb != null ? StringCleaner.clean(sb.toString()) : null;
        String str = this.tagName;
        ParsedEntry parsedEntry = new ParsedEntry();
        parsedEntry.primary = str;
        parsedEntry.secondary = obj;
        parsedEntry.tertiary = obj2;
        this.entries.add(parsedEntry);
        this.currentText = null;
        this.pending = false;
        this.tagName = null;
        this.rawText = null;
        this.valueText = null;
    }
}
