/*
 * Reads metadata samples from the stream, decodes them and delivers them to the player once
 * playback reaches their presentation time. render keeps at most one decoded sample in
 * pendingMetadata, reads new input only while that slot is empty, and flattens wrapped entries
 * through decodeMetadata. Delivery goes through the handler on the output looper (arriving in
 * handleMessage) when a looper was given, otherwise straight to renderMetadata, which merges the
 * entries into the player's media metadata and queues listener events. streamOffsetUs is shared by
 * onStreamChanged, onDisabled and getPresentationTimeUs, and must be set before any time
 * conversion.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * A renderer for metadata.
 */
public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

    public final SurfaceCallbacks output;
    public final Handler outputHandler;
    public final MetadataDecoderFactory metadataDecoderFactory;
    public final DecoderInputBuffer inputBuffer;

    public MetadataDecoder metadataDecoder;
    public boolean inputStreamEnded;
    public boolean outputStreamEnded;
    public long subsampleOffsetUs;
    public Metadata pendingMetadata;
    public long streamOffsetUs;

    public MetadataRenderer(SurfaceCallbacks output, Looper outputLooper) {
        // Track type 5 is metadata.
        super(5);
        this.output = output;
        outputHandler =
                outputLooper == null ? null : new Handler(outputLooper, /* callback= */ this);
        metadataDecoderFactory = MetadataDecoderFactory.DEFAULT;
        inputBuffer = new DecoderInputBuffer(/* bufferReplacementMode= */ 1);
        // -9223372036854775807L marks an unset time.
        streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public int supportsFormat(TrackFormat format) {
        if (metadataDecoderFactory.supportsFormat(format)) {
            // Formats the decoder factory accepts get a support value that depends on whether
            // cryptoType is 0; all others get all-zero capabilities.
            return BaseRenderer.createCapabilities(format.cryptoType == 0 ? 4 : 2, 0, 0, 0);
        } else {
            return BaseRenderer.createCapabilities(0, 0, 0, 0);
        }
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    @Override
    public boolean isReady() {
        // Always ready, because metadata never blocks playback.
        return true;
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining, boolean resetToKeyFrame) {
        // A seek drops any undelivered sample and reopens both stream-end flags so reading starts
        // again.
        pendingMetadata = null;
        inputStreamEnded = false;
        outputStreamEnded = false;
    }

    @Override
    public void onStreamChanged(
            TrackFormat[] formats, long startPositionUs, long offsetUs, PeriodId mediaPeriod) {
        TrackFormat format = formats[0];
        metadataDecoder = metadataDecoderFactory.createDecoder(format);
        Metadata pendingMetadata = this.pendingMetadata;
        if (pendingMetadata != null) {
            long presentationTimeUs = pendingMetadata.presentationTimeUs;
            // Rebases the pending sample onto the new offset. For example, old offset 1000, time
            // 500 and new offset 1200 give 300; an unchanged value keeps the same object.
            long presentationTimeDeltaUs = streamOffsetUs + presentationTimeUs - offsetUs;
            this.pendingMetadata =
                    presentationTimeUs != presentationTimeDeltaUs
                            ? new Metadata(presentationTimeDeltaUs, pendingMetadata.entries)
                            : pendingMetadata;
        }
        streamOffsetUs = offsetUs;
    }

    @Override
    public void onDisabled() {
        pendingMetadata = null;
        metadataDecoder = null;
        streamOffsetUs = -9223372036854775807L;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        boolean working = true;
        while (working) {
            // A new buffer is read only when nothing is pending, so a decoded sample waits here
            // until its time is reached.
            if (!inputStreamEnded && pendingMetadata == null) {
                inputBuffer.clear();
                ValueHolder3 formatHolder = this.formatHolder;
                formatHolder.clear();
                int result = readSource(formatHolder, inputBuffer, /* readFlags= */ 0);
                // -4: a buffer was read, -5: a format was read.
                if (result == -4) {
                    // Flag 4 marks the end of the stream.
                    if (inputBuffer.getFlag(4)) {
                        inputStreamEnded = true;
                    } else if (inputBuffer.timeUs >= lastResetPositionUs) {
                        inputBuffer.subsampleOffsetUs = subsampleOffsetUs;
                        inputBuffer.flip();
                        Metadata metadata = metadataDecoder.decode(inputBuffer);
                        if (metadata != null) {
                            ArrayList<MetadataEntry> entries = new ArrayList<>(metadata.entries.length);
                            decodeMetadata(metadata, entries);
                            if (!entries.isEmpty()) {
                                pendingMetadata = new Metadata(getPresentationTimeUs(inputBuffer.timeUs), entries.toArray(new MetadataEntry[0]));
                            }
                        }
                    }
                } else if (result == -5) {
                    TrackFormat format = (TrackFormat) formatHolder.secondary;
                    subsampleOffsetUs = format.subsampleOffsetUs;
                }
            }
            Metadata pending = pendingMetadata;
            // When a sample is delivered, the loop runs again so the next buffer can be read and,
            // if already due, delivered in the same call.
            if (pending != null && pending.presentationTimeUs <= getPresentationTimeUs(positionUs)) {
                Metadata metadata = pendingMetadata;
                Handler outputHandler = this.outputHandler;
                if (outputHandler != null) {
                    outputHandler.obtainMessage(1, metadata).sendToTarget();
                } else {
                    renderMetadata(metadata);
                }
                pendingMetadata = null;
                working = true;
            } else {
                working = false;
            }
            // The output ends only after the input ended and the last pending sample has been
            // delivered.
            if (inputStreamEnded && pendingMetadata == null) {
                outputStreamEnded = true;
            }
        }
    }

    @Override
    public boolean isEnded() {
        return outputStreamEnded;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            renderMetadata((Metadata) msg.obj);
            return true;
        }
        // Only message 1, sent by render, is expected; any other message throws.
        ErrorHelpers.throwIllegalState();
        return false;
    }

    public void renderMetadata(Metadata metadata) {
        SurfaceCallbacks output = this.output;
        PlayerImpl player = output.player;
        MediaMetadata mediaMetadata = player.staticAndDynamicMediaMetadata;
        EventListenerSet listeners = player.listeners;

        MediaMetadataBuilder mediaMetadataBuilder = mediaMetadata.buildUpon();
        for (int i = 0; i < metadata.entries.length; i++) {
            metadata.entries[i].populateMediaMetadata(mediaMetadataBuilder);
        }
        player.staticAndDynamicMediaMetadata = new MediaMetadata(mediaMetadataBuilder);
        MediaMetadata newMediaMetadata = player.buildUpdatedMediaMetadata();
        // The change event is queued only when the rebuilt media metadata differs from the
        // previous one; the raw metadata event is queued every time, and both are flushed
        // together.
        if (!newMediaMetadata.equals(player.mediaMetadata)) {
            player.mediaMetadata = newMediaMetadata;
            listeners.queueEvent(
                    14,
                    new ShortcutIndexAdapter(output, 17));
        }
        listeners.queueEvent(28, new ShortcutIndexAdapter(metadata, 18));
        listeners.flushEvents();
    }

    // internal methods.

    /** Unwraps entries that carry nested metadata and collects the plain entries. */
    public void decodeMetadata(Metadata metadata, ArrayList<MetadataEntry> decodedMetadata) {
        for (int i = 0; i < metadata.entries.length; i++) {
            MetadataEntry wrappedMetadata = metadata.entries[i];
            TrackFormat wrappedMetadataFormat = wrappedMetadata.getWrappedMetadataFormat();
            if (wrappedMetadataFormat != null && metadataDecoderFactory.supportsFormat(wrappedMetadataFormat)) {
                MetadataDecoder decoder = metadataDecoderFactory.createDecoder(wrappedMetadataFormat);
                byte[] wrappedMetadataBytes = wrappedMetadata.getWrappedMetadataBytes();
                inputBuffer.clear();
                inputBuffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
                inputBuffer.data.put(wrappedMetadataBytes);
                inputBuffer.flip();
                Metadata innerMetadata = decoder.decode(inputBuffer);
                if (innerMetadata != null) {
                    decodeMetadata(innerMetadata, decodedMetadata);
                }
            } else {
                decodedMetadata.add(wrappedMetadata);
            }
        }
    }

    public long getPresentationTimeUs(long positionUs) {
        // Both the position and the stream offset must be set, otherwise checkState fails. For
        // example, position 5,000,000 and offset 1,000,000 give 4,000,000.
        StateChecks.checkState(positionUs != -9223372036854775807L);
        StateChecks.checkState(streamOffsetUs != -9223372036854775807L);
        return positionUs - streamOffsetUs;
    }
}
