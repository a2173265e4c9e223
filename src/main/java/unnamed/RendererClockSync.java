/*
 * Combines a standalone clock with at most one clock supplied by a renderer. enable adopts a
 * renderer's clock and hands it the standalone clock's current parameters, and a second, different
 * clock raises PlaybackFailure. Parameter reads prefer the adopted renderer clock. Timestamps and
 * readiness follow useStandalone, which starts true.
 */
package unnamed;

public final class RendererClockSync implements ProgressSource {
    public MediaRenderer playing;
    public ProgressSource activeClock;
    public boolean started;
    public final ParametersListener listener;
    public final StandaloneClock standaloneClock;
    public boolean useStandalone;

    public RendererClockSync(ParametersListener listener, TimeSource timeSource) {
        this.listener = listener;
        this.standaloneClock = new StandaloneClock(timeSource);
        this.useStandalone = true;
    }

    public final void enable(MediaRenderer renderer) throws PlaybackFailure {
        ProgressSource clock = renderer.getClock();
        // A renderer without its own clock, or re-enabling the clock already adopted, changes
        // nothing.
        if (clock == null || clock == this.activeClock) {
            return;
        }
        if (this.activeClock != null) {
            throw new PlaybackFailure(2, new IllegalStateException("Multiple renderer media clocks enabled."), 1000);
        }
        this.activeClock = clock;
        this.playing = renderer;
        ((RendererClock) clock).setAnchor((PlaybackParameters) this.standaloneClock.parameters);
    }

    @Override
    public final PlaybackParameters getAnchor() {
        ProgressSource progressSource = this.activeClock;
        return progressSource != null ? progressSource.getAnchor() : (PlaybackParameters) this.standaloneClock.parameters;
    }

    @Override
    public final long getTimestamp() {
        // When useStandalone is false, activeClock must already be set.
        return this.useStandalone ? this.standaloneClock.getTimestamp() : this.activeClock.getTimestamp();
    }

    @Override
    public final boolean isReady() {
        if (this.useStandalone) {
            this.standaloneClock.getClass();
            // The standalone clock always reports not ready.
            return false;
        }
        ProgressSource progressSource = this.activeClock;
        progressSource.getClass();
        return progressSource.isReady();
    }

    @Override
    public final void setAnchor(PlaybackParameters playbackParameters) {
        ProgressSource progressSource = this.activeClock;
        if (progressSource != null) {
            progressSource.setAnchor(playbackParameters);
            // The active clock may adjust the parameters, so the value it accepted is read back
            // and copied to the standalone clock, keeping both in step.
            playbackParameters = this.activeClock.getAnchor();
        }
        this.standaloneClock.setAnchor(playbackParameters);
    }
}
