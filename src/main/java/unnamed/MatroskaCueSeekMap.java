/*
 * Builds a seek table from the cue points of one track, and answers seek, seekability and duration
 * queries from it. The constructor reads each cue's time and cluster position. It derives each
 * entry's size and duration as the difference to the next cue. It drops trailing cues at or past
 * the total duration. seekPoints delegates to that table, or falls back to the stream start when
 * no cues existed.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class MatroskaCueSeekMap implements SeekPointSource {
    public final SparseArray cuePointsByTrack;
    public final long durationUs;
    public final int cueTrackIndex;
    public final CuePointTable seekTable;

    public MatroskaCueSeekMap(SparseArray cuePointsByTrack, long durationUs, int cueTrackIndex, long nextCueDurationUs, long segmentContentPosition) {
        CuePointTable table = null;
        this.cuePointsByTrack = cuePointsByTrack;
        this.durationUs = durationUs;
        this.cueTrackIndex = cueTrackIndex;
        // A missing or empty cue list leaves seekTable null, which seekPoints and isSeekable both
        // treat as unseekable.
        List list = (List) cuePointsByTrack.get(cueTrackIndex);
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            int[] sizes = new int[size];
            long[] offsets = new long[size];
            long[] durations = new long[size];
            long[] timesUs = new long[size];
            for (int i = 0; i < size; i++) {
                CuePoint cuePointEntry = (CuePoint) list.get(i);
                timesUs[i] = cuePointEntry.timeUs;
                offsets[i] = cuePointEntry.clusterPosition;
            }
            // For example, cluster offsets 100 and 400 give a size of 300, and cue times 0 and
            // 2,000,000 give a duration of 2,000,000.
            for (int i = 0; i < size - 1; i++) {
                int next = i + 1;
                sizes[i] = (int) (offsets[next] - offsets[i]);
                durations[i] = timesUs[next] - timesUs[i];
            }
            int last = size - 1;
            // Walks back past cues at or beyond durationUs, but never below index 0. For example,
            // times 0, 5s and 10s with an 8s duration stop at index 1.
            while (last > 0 && timesUs[last] >= durationUs) {
                last--;
            }
            // The last kept entry takes its size up to nextCueDurationUs plus
            // segmentContentPosition, and its duration up to durationUs, because it has no
            // following cue.
            sizes[last] = (int) (nextCueDurationUs + segmentContentPosition - offsets[last]);
            durations[last] = durationUs - timesUs[last];
            // Every array is cut to last + 1 entries, so the table never holds the dropped cues.
            if (last < size - 1) {
                Logs.warn("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
                int count = last + 1;
                sizes = Arrays.copyOf(sizes, count);
                offsets = Arrays.copyOf(offsets, count);
                durations = Arrays.copyOf(durations, count);
                timesUs = Arrays.copyOf(timesUs, count);
            }
            table = new CuePointTable(sizes, offsets, durations, timesUs);
        }
        this.seekTable = table;
    }

    @Override
    public final SeekPointPair seekPoints(long timeUs) {
        CuePointTable table = this.seekTable;
        if (table != null) {
            return table.seekPoints(timeUs);
        }
        // With no table, both seek points are the start point.
        ConstantSeekPoint start = ConstantSeekPoint.START;
        return new SeekPointPair(start, start);
    }

    @Override
    public final boolean isSeekable() {
        // Rechecks the same list that the constructor used, so this matches whether a table was
        // built.
        List list = (List) this.cuePointsByTrack.get(this.cueTrackIndex);
        return list != null && !list.isEmpty();
    }

    @Override
    public final long durationUs() {
        return this.durationUs;
    }
}
