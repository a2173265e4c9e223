/*
 * A WorkRecord built from an id, details and a tag set, adding nothing of its own.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class WorkInfoSnapshot extends WorkRecord {
    public WorkInfoSnapshot(UUID uuid, WorkDetails details, Set<String> tags) {
        super(uuid, details, tags);
    }
}
