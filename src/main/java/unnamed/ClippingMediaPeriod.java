/*
 * Wraps another media period and keeps what it reports inside the window from startUs to endUs,
 * where an endUs of Long.MIN_VALUE means no upper bound. Most calls pass straight to the wrapped
 * period, and any positions that come back are clamped into the window. prepare registers this
 * object as the wrapped period's listener, so the wrapped period's events are re-sent with this
 * period as their source. selectTracks swaps each ClippingSampleStream for its inner stream on the
 * way in and wraps the streams again on the way out. A discontinuity at startUs can be held back,
 * and the next readDiscontinuity call reports it once.
 */
package unnamed;

public final class ClippingMediaPeriod implements Event2, Listener4 {
    /**
     * When set, this error stops onEvent from forwarding, and maybeThrowPrepareError throws it
     * before checking the wrapped period.
     */
    public ClippingException pendingError;
    public final Event2 mediaPeriod;
    public Listener4 callback;
    /**
     * Position that readDiscontinuity reports once; -9223372036854775807L means nothing is
     * pending, which is the test isPendingInitialDiscontinuity makes.
     */
    public long pendingInitialDiscontinuityPositionUs;
    /**
     * Wrappers in the slots last handed back by selectTracks; seekToUs clears their eosReported
     * flags.
     */
    public ClippingSampleStream[] sampleStreams;
    public long startUs;
    /**
     * Last position reported by readDiscontinuity, kept so the same clamped value is not reported
     * twice.
     */
    public long lastDiscontinuityPositionUs;
    /**
     * Long.MIN_VALUE here turns off every upper clamp in this class.
     */
    public long endUs;

    @Override
    public final long readDiscontinuity() {
        long j;
        long j2;
        // The pending position is cleared before the recursive call, so that call takes the other
        // branch and reads the wrapped period; a result from the wrapped period wins, otherwise
        // the held position is returned.
        if (isPendingInitialDiscontinuity()) {
            long j3 = this.pendingInitialDiscontinuityPositionUs;
            this.pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
            j2 = j3;
            this.lastDiscontinuityPositionUs = j3;
            j = readDiscontinuity();
            return j != -9223372036854775807L ? j : j2;
        }
        j = this.mediaPeriod.readDiscontinuity();
        if (j == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        // Clamps into the window: with startUs 1000 and endUs 5000, a wrapped value of 500 becomes
        // 1000 and a value of 7000 becomes 5000.
        j2 = this.startUs;
        long j4 = this.endUs;
        if (j < j2) {
            j = j2;
        }
        if (j4 != Long.MIN_VALUE && j > j4) {
            j = j4;
        }
        // A clamped value equal to the last report returns the none marker instead, so repeated
        // clamping to the same edge is reported only once.
        if (j != this.lastDiscontinuityPositionUs) {
            this.lastDiscontinuityPositionUs = j;
            return j;
        }
        return -9223372036854775807L;
    }

    @Override
    public final long seekToUs(long j) {
        long max;
        // A seek drops any held initial discontinuity and lets every stream report end of stream
        // again.
        this.pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
        for (ClippingSampleStream clippingSampleStream : this.sampleStreams) {
            if (clippingSampleStream != null) {
                clippingSampleStream.eosReported = false;
            }
        }
        long seekToUs = this.mediaPeriod.seekToUs(j);
        long j2 = this.startUs;
        long j3 = this.endUs;
        // Example: with startUs 2000 and endUs 10000, a wrapped seek that lands at 1500 returns
        // 2000.
        long max2 = Math.max(seekToUs, j2);
        if (j3 == Long.valueOf(Long.MIN_VALUE).longValue()) {
            max = max2;
        } else {
            max = Math.min(max2, j3);
        }
        return max;
    }

    @Override
    public final void discardBuffer(long j) {
        this.mediaPeriod.discardBuffer(j);
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.mediaPeriod.getNextLoadPositionUs();
        // Long.MIN_VALUE from the wrapped period, or any position at or past endUs, is returned as
        // Long.MIN_VALUE; with endUs 5000, a position of 5000 yields Long.MIN_VALUE and 4999 is
        // returned as is.
        if (nextLoadPositionUs != Long.MIN_VALUE) {
            long j = this.endUs;
            if (j == Long.MIN_VALUE || nextLoadPositionUs < j) {
                return nextLoadPositionUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void onEvent(Event2 mediaPeriod) {
        // Completion is forwarded with this wrapper as the source; callback.getClass fails fast if
        // prepare has not stored a callback yet.
        if (this.pendingError != null) {
            return;
        }
        Listener4 callback = this.callback;
        callback.getClass();
        callback.onEvent(this);
    }

    @Override
    public final boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public final void reevaluateBuffer(long j) {
        this.mediaPeriod.reevaluateBuffer(j);
    }

    @Override
    public final void maybeThrowPrepareError() {
        try {
            // Either error is rethrown unchecked through sneakyThrow, so the method declares no
            // checked exceptions.
            ClippingException clippingException = this.pendingError;
            if (clippingException != null) {
                throw clippingException;
            }
            this.mediaPeriod.maybeThrowPrepareError();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
        // Same end-of-window rule as getNextLoadPositionUs, applied to the buffered position.
        if (bufferedPositionUs != Long.MIN_VALUE) {
            long j = this.endUs;
            if (j == Long.MIN_VALUE || bufferedPositionUs < j) {
                return bufferedPositionUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void onError(Message2 message2) {
        // Forwarded with this wrapper, not the reporting period, as the source.
        Event2 event2 = (Event2) message2;
        Listener4 callback = this.callback;
        callback.getClass();
        callback.onError(this);
    }

    public final boolean isPendingInitialDiscontinuity() {
        return this.pendingInitialDiscontinuityPositionUs != -9223372036854775807L;
    }

    @Override
    public final boolean continueLoading(TimedFloatSample timedFloatSample) {
        return this.mediaPeriod.continueLoading(timedFloatSample);
    }

    public ClippingMediaPeriod(Event2 event2, boolean z, long j, long j2) {
        this.mediaPeriod = event2;
        this.sampleStreams = new ClippingSampleStream[0];
        // With the flag set, startUs itself is held as the initial discontinuity.
        this.pendingInitialDiscontinuityPositionUs = z ? j : -9223372036854775807L;
        this.lastDiscontinuityPositionUs = -9223372036854775807L;
        this.startUs = j;
        this.endUs = j2;
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final long getAdjustedSeekPositionUs(long j, SeekParameters seekParameters) {
        long constrainValue;
        long j2 = this.startUs;
        // A request at exactly startUs returns at once, with no tolerance adjustment.
        if (j == j2) {
            return j2;
        }
        // The before-tolerance gets bounds 0 and the distance back to startUs, and the
        // after-tolerance gets bounds 0 and the distance forward to endUs, or Long.MAX_VALUE when
        // there is no end.
        long constrainValue2 = RangeUtils.constrainValue(seekParameters.toleranceBeforeUs, 0L, j - j2);
        long j3 = seekParameters.toleranceAfterUs;
        long j4 = this.endUs;
        if (j4 == Long.MIN_VALUE) {
            constrainValue = Long.MAX_VALUE;
        } else {
            constrainValue = j4 - j;
        }
        constrainValue = RangeUtils.constrainValue(j3, 0L, constrainValue);
        // The caller's SeekParameters object is reused when neither tolerance changed.
        if (!(constrainValue2 == seekParameters.toleranceBeforeUs && constrainValue == seekParameters.toleranceAfterUs)) {
            seekParameters = new SeekParameters(constrainValue2, constrainValue);
        }
        return this.mediaPeriod.getAdjustedSeekPositionUs(j, seekParameters);
    }

    @Override
    public final void prepare(Listener4 listener4, long j) {
        // The callback must be stored before the wrapped prepare runs, because that call may
        // report back through onEvent or onError, and both read the callback.
        this.callback = listener4;
        this.mediaPeriod.prepare(this, j);
    }

    @Override
    public final long selectTracks(EditableSource[] editableSourceArr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j) {
        // Each incoming entry must be null or a ClippingSampleStream; each is unwrapped into a
        // copy that the wrapped period may change.
        this.sampleStreams = new ClippingSampleStream[sampleStreamArr.length];
        SampleStream[] sampleStreamArr2 = new SampleStream[sampleStreamArr.length];
        int i = 0;
        int i2 = 0;
        while (i2 < sampleStreamArr.length) {
            ClippingSampleStream[] clippingSampleStreamArr = this.sampleStreams;
            ClippingSampleStream clippingSampleStream = (ClippingSampleStream) sampleStreamArr[i2];
            clippingSampleStreamArr[i2] = clippingSampleStream;
            sampleStreamArr2[i2] = clippingSampleStream != null ? clippingSampleStream.sampleStream : null;
            i2++;
        }
        long selectTracks = this.mediaPeriod.selectTracks(editableSourceArr, zArr, sampleStreamArr2, zArr2, j);
        long j3 = this.endUs;
        // The returned position is the later of the wrapped result and the requested j, capped at
        // endUs.
        long max = Math.max(selectTracks, j);
        if (!(j3 == Long.MIN_VALUE || max <= j3)) {
            max = j3;
        }
        long j2;
        // A pending initial discontinuity is kept when the selection starts before the requested
        // position or a selected format fails the MIME check; otherwise it is cleared.
        if (isPendingInitialDiscontinuity()) {
            j2 = -9223372036854775807L;
            if (selectTracks < j) {
                j2 = max;
            } else if (selectTracks != 0) {
                for (EditableSource editableSource : editableSourceArr) {
                    if (editableSource != null) {
                        TrackFormat spans = editableSource.getSpans();
                        if (!MimeTypeUtils.areCompatible(spans.sampleMimeType, spans.codecs)) {
                            j2 = max;
                            break;
                        }
                    }
                }
            }
        } else {
            j2 = -9223372036854775807L;
        }
        this.pendingInitialDiscontinuityPositionUs = j2;
        // Rewraps the wrapped period's streams: an unchanged inner stream keeps its wrapper, a new
        // one gets a fresh wrapper, and an empty slot stays null; the result overwrites the
        // caller's array.
        while (i < sampleStreamArr.length) {
            if (sampleStreamArr2[i] == null) {
                this.sampleStreams[i] = null;
            } else {
                ClippingSampleStream[] clippingSampleStreamArr2 = this.sampleStreams;
                ClippingSampleStream clippingSampleStream2 = clippingSampleStreamArr2[i];
                if (clippingSampleStream2 == null || clippingSampleStream2.sampleStream != sampleStreamArr2[i]) {
                    clippingSampleStreamArr2[i] = new ClippingSampleStream(this, sampleStreamArr2[i]);
                }
            }
            sampleStreamArr[i] = this.sampleStreams[i];
            i++;
        }
        return max;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
