/*
 * Value object for an SCTE-35 splice insert command, holding the program splice PTS, its playback
 * position and an unmodifiable view of the component list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SpliceInsertCommand extends by7 {
    public final List c;
    public final long programSplicePlaybackPositionUs;
    public final long programSplicePts;

    public SpliceInsertCommand(long programSplicePts, long programSplicePlaybackPositionUs, List components) {
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        // Collections.unmodifiableList wraps rather than copies, so the view reflects later
        // changes made through the caller's list.
        this.c = Collections.unmodifiableList(components);
    }

    public final String toString() {
        // The component list is left out of this text.
        StringBuilder sb = new StringBuilder("SCTE-35 SpliceInsertCommand { programSplicePts=");
        sb.append(this.programSplicePts);
        sb.append(", programSplicePlaybackPositionUs= ");
        return HashUtils.appendWithSuffix(this.programSplicePlaybackPositionUs, " }", sb);
    }
}
