package unnamed;

import java.util.ArrayList;

/** [java.util.ArrayList] created with an initial capacity. */
public final class PresizedArrayList extends ArrayList {

    /** Creates an [ArrayList] presized to [capacity]. */
    public PresizedArrayList(int capacity) {
        super(capacity);
    }
}
