/*
 * Accepts file names by prefix, with the prefix chosen by kind.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final int kind;

    public PrefixFilenameFilter(int kind) {
        this.kind = kind;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.kind) {
            case 0:
                return str.startsWith("aqs.");
            case 1:
                return str.startsWith(".ae");
            case 2:
                return str.startsWith("event");
        }
        // Kinds above 2 accept event-prefixed names that do not end in an underscore, so "event_"
        // is rejected here while kind 2 accepts it.
        return str.startsWith("event") && !str.endsWith("_");
    }
}
