/*
 * Sits between a caller's timeline and an inner period: positions going in have offsetUs
 * subtracted and positions coming out have it added, while sentinels pass through untouched.
 * Sample streams handed out are wrapped in OffsetSampleStream and unwrapped before reaching the
 * inner period. The inner period reports to this object, which forwards to the callback stored by
 * prepare, so prepare must run before any callback.
 */
package unnamed;

// Wraps a media period and shifts every position it receives or reports by a fixed offset.
public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    public final MediaPeriod wrapped;
    /**
     * Example: with offsetUs 1,000,000, a seek to 5,000,000 reaches the inner period as 4,000,000,
     * and its answer of 4,000,000 comes back as 5,000,000.
     */
    public final long offsetUs;

    public MediaPeriodCallback callback;


    public OffsetMediaPeriod(MediaPeriod mediaPeriod, long offset) {
        this.wrapped = mediaPeriod;
        this.offsetUs = offset;
    }

    @Override
    public void prepare(MediaPeriodCallback callback, long positionUs) {
        // Stored before the inner prepare so a callback made during that call already finds it;
        // this object, not the caller's callback, is what the inner period sees.
        this.callback = callback;
        long j = offsetUs;
        wrapped.prepare(this, positionUs - j);
    }

    @Override
    public void maybeThrowPrepareError() {
        wrapped.maybeThrowPrepareError();
    }


    @Override
    public TrackGroupArray getTrackGroups() {
        return wrapped.getTrackGroups();
    }

    @Override
    public long selectTracks(
            TrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs) {
        SampleStream[] unwrappedStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            OffsetSampleStream offsetStream = (OffsetSampleStream) streams[i];
            // Every non-null slot must be an OffsetSampleStream, or this cast throws
            // ClassCastException.
            unwrappedStreams[i] = offsetStream != null ? offsetStream.stream : null;
        }
        long wrappedPositionUs =
                wrapped.selectTracks(
                        selections,
                        mayRetainStreamFlags,
                        unwrappedStreams,
                        streamResetFlags,
                        positionUs - offsetUs);
        for (int i = 0; i < streams.length; i++) {
            SampleStream unwrappedStream = unwrappedStreams[i];
            if (unwrappedStream == null) {
                streams[i] = null;
            } else if (streams[i] == null || ((OffsetSampleStream) streams[i]).stream != unwrappedStream) {
                streams[i] = new OffsetSampleStream(unwrappedStream, offsetUs);
            }
        }
        return wrappedPositionUs + offsetUs;
    }

    @Override
    public void discardBuffer(long positionUs) {
        wrapped.discardBuffer(positionUs - offsetUs);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        wrapped.reevaluateBuffer(positionUs - offsetUs);
    }

    @Override
    public boolean continueLoading(LoadingInfo loadingInfo) {
        // The info is rebuilt so that only the playback position is shifted; speed and last
        // rebuffer time are copied as they are.
        LoadingInfoBuilder builder = new LoadingInfoBuilder(0);
        long playbackPositionUs = loadingInfo.playbackPositionUs;
        builder.playbackSpeed = loadingInfo.playbackSpeed;
        builder.lastRebufferRealtimeMs = loadingInfo.lastRebufferRealtimeMs;
        builder.playbackPositionUs = playbackPositionUs - offsetUs;
        LoadingInfo unwrappedLoadingInfo = new LoadingInfo(builder);
        return wrapped.continueLoading(unwrappedLoadingInfo);
    }

    @Override
    public boolean isLoading() {
        return wrapped.isLoading();
    }

    @Override
    public long readDiscontinuity() {
        long positionUs = wrapped.readDiscontinuity();
        // The sentinel is returned unchanged, since adding the offset would turn it into an
        // ordinary position.
        return positionUs == -9223372036854775807L ? -9223372036854775807L : positionUs + offsetUs;
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = wrapped.getBufferedPositionUs();
        // Long.MIN_VALUE is passed on as is instead of being shifted.
        return bufferedPositionUs == Long.MIN_VALUE
                ? Long.MIN_VALUE
                : bufferedPositionUs + offsetUs;
    }

    @Override
    public long seekToUs(long positionUs) {
        return wrapped.seekToUs(positionUs - offsetUs) + offsetUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return wrapped.getAdjustedSeekPositionUs(positionUs - offsetUs, seekParameters) + offsetUs;
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = wrapped.getNextLoadPositionUs();
        return nextLoadPositionUs == Long.MIN_VALUE
                ? Long.MIN_VALUE
                : nextLoadPositionUs + offsetUs;
    }


    @Override
    public void onContinueLoadingRequested(MediaPeriod source) {
        // Reports this wrapper as the source, so the outer callback only sees the offset-adjusted
        // period.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public void onContinueLoadingRequestedCallback(SequenceableLoader source) {
        callback.onContinueLoadingRequestedCallback(this);
    }
}
