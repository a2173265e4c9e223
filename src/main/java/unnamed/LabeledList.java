/*
 * Pairs a label with the list reference passed in, stored as given; DEFAULT_FLAGS is a constant
 * zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LabeledList {
    public static final int DEFAULT_FLAGS;
    public final String label;
    public final List items;

    public LabeledList(final String label, final List items) {
        this.label = label;
        this.items = items;
    }

    static {
        DEFAULT_FLAGS = 0;
        Collections.unmodifiableList(new ArrayList<Object>());
    }
}
