/*
 * Static helpers that forward single values to Android's media metrics builders. Every helper
 * takes PlaybackMetrics.Builder except setAudioSampleRate, which takes TrackChangeEvent.Builder.
 * The eight setters discard the builder's return, while withPlayerName and withPlayerVersion
 * return it for chaining and write fixed strings.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class PlaybackMetricsBuilders {

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytesRead) {
        builder.setNetworkBytesRead(networkBytesRead);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped) {
        builder.setVideoFramesDropped(videoFramesDropped);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
        builder.setVideoFramesPlayed(videoFramesPlayed);
    }

    /**
     * Stream source and DRM type take the platform's integer constants; the values are passed
     * through unchecked.
     */
    public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }

    /**
     * The player name and version are constants here, so every metrics record built through these
     * helpers reports the same player identity.
     */
    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long networkTransferDurationMillis) {
        builder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int audioSampleRate) {
        builder.setAudioSampleRate(audioSampleRate);
    }

    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.9.1");
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int audioUnderrunCount) {
        builder.setAudioUnderrunCount(audioUnderrunCount);
    }
}
