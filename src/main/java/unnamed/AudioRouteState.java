/*
 * Mutable record of an audio route: a fixed AudioFormat plus device, mode, flags and indices. The
 * first constructor starts with AudioAttributesHolder.INSTANCE as the mode, priority 0 and both
 * indices at -1. The second constructor copies every field from another instance.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioRouteState {
    public final AudioFormat config;
    public AudioAttributesHolder routeMode;
    public AudioDeviceInfo device;
    public boolean enabled;
    public int priority;
    public int selectedIndex;
    public boolean active;
    public int pendingIndex;

    public AudioRouteState(AudioFormat config) {
        this.config = config;
        this.routeMode = AudioAttributesHolder.INSTANCE;
        this.priority = 0;
        this.selectedIndex = -1;
        this.pendingIndex = -1;
    }

    /**
     * The copy is shallow, so the config, routeMode and device references are shared with the
     * source.
     */
    public AudioRouteState(AudioRouteState other) {
        this.config = other.config;
        this.routeMode = other.routeMode;
        this.device = other.device;
        this.enabled = other.enabled;
        this.priority = other.priority;
        this.selectedIndex = other.selectedIndex;
        this.active = other.active;
        this.pendingIndex = other.pendingIndex;
    }
}
