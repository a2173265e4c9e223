/*
 * Stands in for a media period that is created later through a SessionHandle, so callers can hold
 * and prepare it before the real Period exists. createPeriod builds the inner period at the
 * pending seek position, or at startPositionUs when none is set. If prepare was already called,
 * createPeriod prepares the new period at once; a later prepare prepares it directly. The inner
 * period reports to this object, which forwards onPrepared and onContinueLoadingRequested to the
 * outer callback with itself as the source.
 */
package unnamed;

public final class MediaPeriodWrapper implements Period, PeriodCallback {
    public final PeriodId source;
    public final Allocator allocator;
    public final long startPositionUs;
    public Period period;
    public PeriodCallback callback;
    public long pendingSeekUs;
    public SessionHandle factory;

    public MediaPeriodWrapper(PeriodId periodId, Allocator allocator, long startPositionUs) {
        this.source = periodId;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        // -9223372036854775807L means no pending seek is set; the methods then use startPositionUs
        // or the passed position instead.
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public final boolean isLoading() {
        BufferedLoader loader = this.period;
        return loader != null && loader.isLoading();
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs) {
        long adjustedUs;
        long pendingUs = this.pendingSeekUs;
        // The pending position replaces positionUs only when one is set and positionUs equals
        // startPositionUs. Example with start 0 and pending 5000000: positionUs 0 becomes 5000000,
        // while 2000000 stays 2000000. The pending value is cleared either way, so it is applied
        // at most once.
        if (pendingUs == -9223372036854775807L || positionUs != this.startPositionUs) {
            adjustedUs = positionUs;
        } else {
            adjustedUs = pendingUs;
        }
        this.pendingSeekUs = -9223372036854775807L;
        Period current = this.period;
        String platform = PlatformInfo.DEVICE_INFO;
        // Like the other plain delegates, this uses period without a null check, so createPeriod
        // must have run first. Only isLoading, continueLoading, prepare and maybeThrowPrepareError
        // handle a null period.
        return current.selectTracks(selections, retainFlags, streams, resetFlags, adjustedUs);
    }

    @Override
    public final long adjustSeekPosition(long positionUs, SeekParameters seekParameters) {
        Period current = this.period;
        String platform = PlatformInfo.DEVICE_INFO;
        return current.adjustSeekPosition(positionUs, seekParameters);
    }

    @Override
    public final long seekTo(long positionUs) {
        Period current = this.period;
        String platform = PlatformInfo.DEVICE_INFO;
        return current.seekTo(positionUs);
    }

    @Override
    public final long readDiscontinuity() {
        Period current = this.period;
        String platform = PlatformInfo.DEVICE_INFO;
        return current.readDiscontinuity();
    }

    @Override
    public final void onPrepared(Period prepared) {
        PeriodCallback periodCallback = this.callback;
        String platform = PlatformInfo.DEVICE_INFO;
        // The wrapper is passed instead of the inner period, so the outer callback sees this
        // object as the prepared period.
        periodCallback.onPrepared(this);
    }

    @Override
    public final void prepare(PeriodCallback callback, long positionUs) {
        // The callback is stored even while period is null, so createPeriod can prepare the inner
        // period later.
        this.callback = callback;
        Period current = this.period;
        if (current != null) {
            long preparePositionUs = this.pendingSeekUs;
            if (preparePositionUs == -9223372036854775807L) {
                preparePositionUs = this.startPositionUs;
            }
            current.prepare(this, preparePositionUs);
        }
    }

    @Override
    public final TrackGroups getTrackGroups() {
        Period current = this.period;
        String platform = PlatformInfo.DEVICE_INFO;
        return current.getTrackGroups();
    }

    @Override
    public final void onContinueLoadingRequested(BufferedLoader loader) {
        PeriodCallback periodCallback = this.callback;
        String platform = PlatformInfo.DEVICE_INFO;
        periodCallback.onContinueLoadingRequested(this);
    }

    public final void createPeriod(PeriodId id) {
        long positionUs = this.pendingSeekUs;
        if (positionUs == -9223372036854775807L) {
            positionUs = this.startPositionUs;
        }
        SessionHandle sessionHandle = this.factory;
        // factory must be set before createPeriod is called, or getClass throws
        // NullPointerException.
        sessionHandle.getClass();
        Period created = this.period = sessionHandle.createPeriod(id, this.allocator, positionUs);
        if (this.callback != null) {
            created.prepare(this, positionUs);
        }
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        BufferedLoader loader = this.period;
        return loader != null && loader.continueLoading(loadingInfo);
    }

    @Override
    public final long getBufferedPosition() {
        BufferedLoader loader = this.period;
        String platform = PlatformInfo.DEVICE_INFO;
        return loader.getBufferedPosition();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        BufferedLoader loader = this.period;
        String platform = PlatformInfo.DEVICE_INFO;
        loader.reevaluateBuffer(positionUs);
    }

    @Override
    public final long getNextLoadPosition() {
        BufferedLoader loader = this.period;
        String platform = PlatformInfo.DEVICE_INFO;
        return loader.getNextLoadPosition();
    }

    @Override
    public final void maybeThrowPrepareError() {
        // Errors come from the inner period if it exists, otherwise from the factory. With neither
        // set, nothing is thrown.
        Period current = this.period;
        if (current != null) {
            current.maybeThrowPrepareError();
            return;
        }
        SessionHandle sessionHandle = this.factory;
        if (sessionHandle != null) {
            sessionHandle.maybeThrowError();
        }
    }

    @Override
    public final void discardBuffer(long positionUs) {
        Period current = this.period;
        String platform = PlatformInfo.DEVICE_INFO;
        current.discardBuffer(positionUs);
    }
}
