/*
 * Combines several LoadingTrack objects into one, each paired with a list in a TrackEntry.
 * Position queries take minimums over the tracks and treat Long.MIN_VALUE from a track as having
 * no position. Loading is driven by the tracks furthest behind. The buffered position remembers
 * the last value seen from flagged tracks, so it can be reported again once none of them has one.
 */
package unnamed;

import java.util.List;

public final class CompositeTrack implements LoadingTrack {
    public final RegularImmutableList tracks;
    /**
     * Holds the last buffered position taken from flagged tracks; the starting value, one above
     * Long.MIN_VALUE, marks that none has been recorded yet.
     */
    public long lastBufferedPositionUs = -9223372036854775807L;

    public CompositeTrack(List list, List arrayList) {
        ListBuilder builder = IndexEntry.builder();
        // Both lists must have the same size, since entry i pairs list item i with arrayList item
        // i.
        MathUtils.checkArgument(list.size() == arrayList.size());
        for (int i = 0; i < list.size(); i++) {
            builder.add(new TrackEntry((LoadingTrack) list.get(i), (List) arrayList.get(i)));
        }
        this.tracks = builder.build();
    }

    @Override
    public final boolean continueLoading(LoadRequest loadRequest) {
        long nextLoadPositionUs;
        boolean z = false;
        boolean z2;
        // Repeats passes until no track reports progress, and the result is true if any pass made
        // progress. Each pass loads the tracks at the overall minimum next position, plus any
        // track at or behind the playback position. Example: with tracks at 1000 and 5000 and
        // playback at 2000, only the first track loads.
        do {
            nextLoadPositionUs = getNextLoadPositionUs();
            // Every track has ended, or there are none, so nothing more can load.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return z;
            }
            z2 = false;
            int i2 = 0;
            while (true) {
                RegularImmutableList regularImmutableList = this.tracks;
                if (i2 >= regularImmutableList.length) {
                    break;
                }
                long nextLoadPositionUs2 = ((TrackEntry) regularImmutableList.get(i2)).track.getNextLoadPositionUs();
                boolean z3 = nextLoadPositionUs2 != Long.MIN_VALUE && nextLoadPositionUs2 <= loadRequest.playbackPositionUs;
                if (nextLoadPositionUs2 == nextLoadPositionUs || z3) {
                    z2 |= ((TrackEntry) regularImmutableList.get(i2)).track.continueLoading(loadRequest);
                }
                i2++;
            }
            z |= z2;
        } while (z2);
        return z;
    }

    @Override
    public final long getBufferedPositionUs() {
        int i = 0;
        long j = Long.MAX_VALUE;
        long j2 = Long.MAX_VALUE;
        while (true) {
            RegularImmutableList regularImmutableList = this.tracks;
            if (i < regularImmutableList.length) {
                TrackEntry trackEntry = (TrackEntry) regularImmutableList.get(i);
                long bufferedPositionUs = trackEntry.track.getBufferedPositionUs();
                IndexEntry indexEntry = trackEntry.flags;
                if ((indexEntry.contains(1) || indexEntry.contains(2) || indexEntry.contains(4)) && bufferedPositionUs != Long.MIN_VALUE) {
                    j2 = Math.min(j2, bufferedPositionUs);
                }
                if (bufferedPositionUs != Long.MIN_VALUE) {
                    j = Math.min(j, bufferedPositionUs);
                }
                i++;
            } else {
                // A flagged minimum wins and is stored. Otherwise the stored flagged value is
                // returned before the overall minimum j, so after the flagged tracks end the
                // result stays at their last position. Long.MIN_VALUE comes back only when no
                // track has a position.
                if (j2 != Long.MAX_VALUE) {
                    this.lastBufferedPositionUs = j2;
                    return j2;
                }
                if (j != Long.MAX_VALUE) {
                    long j3 = this.lastBufferedPositionUs;
                    if (j3 != -9223372036854775807L) {
                        return j3;
                    }
                    return j;
                }
                return Long.MIN_VALUE;
            }
        }
    }

    @Override
    public final long getNextLoadPositionUs() {
        int i = 0;
        long j = Long.MAX_VALUE;
        while (true) {
            RegularImmutableList regularImmutableList = this.tracks;
            if (i < regularImmutableList.length) {
                long nextLoadPositionUs = ((TrackEntry) regularImmutableList.get(i)).track.getNextLoadPositionUs();
                if (nextLoadPositionUs != Long.MIN_VALUE) {
                    j = Math.min(j, nextLoadPositionUs);
                }
                i++;
            } else {
                // Long.MAX_VALUE means no track had a position, which is reported as
                // Long.MIN_VALUE.
                return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
            }
        }
    }

    @Override
    public final boolean isLoading() {
        for (int i = 0; i < this.tracks.length; i++) {
            if (((TrackEntry) this.tracks.get(i)).track.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void seekToUs(long j) {
        // Seeks through each TrackEntry rather than through its track directly.
        for (int i = 0; i < this.tracks.length; i++) {
            ((TrackEntry) this.tracks.get(i)).seekToUs(j);
        }
    }
}
