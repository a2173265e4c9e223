/*
 * Text-loggable timeline state: a list of entries and a millisecond counter that advanceTime moves
 * forward in whole seconds. toString prints each entry followed by a space, then the elapsed
 * value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class MutableTimeline {
    /**
     * Starts null, so items must be assigned before toString is called.
     */
    public ArrayList items = null;
    public int elapsedMillis = 0;

    public final void advanceTime() {
        // Each call adds exactly 1000 ms; three calls from zero give 3000.
        this.elapsedMillis += 1000;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            sb.append((TimelineEntry) it.next());
            sb.append(' ');
        }
        // The elapsed value follows an opening bracket and is closed with a closing bracket after
        // the entries.
        return TextBuilders.appendWrapped(sb.append('['), this.elapsedMillis, ']');
    }
}
