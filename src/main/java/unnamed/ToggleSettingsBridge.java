/*
 * Boolean setters that edit the ToggleSettings held by SessionBase. Each calls copyOnWrite before
 * writing into instance, so a new setter should keep that order.
 */
package unnamed;

public final class ToggleSettingsBridge extends SessionBase {
    public final void setEnabled(boolean value) {
        copyOnWrite();
        ((ToggleSettings) instance).setEnabled(value);
    }

    public final void setExpanded(boolean value) {
        copyOnWrite();
        ((ToggleSettings) instance).setExpanded(value);
    }

    public final void setLocked(boolean value) {
        copyOnWrite();
        ((ToggleSettings) instance).setLocked(value);
    }

    public final void setMuted(boolean value) {
        copyOnWrite();
        ((ToggleSettings) instance).setMuted(value);
    }

    public final void setPinned(boolean value) {
        copyOnWrite();
        ((ToggleSettings) instance).setPinned(value);
    }

    public final void setSelected(boolean value) {
        copyOnWrite();
        ((ToggleSettings) instance).setSelected(value);
    }

    public final void setVisible(boolean value) {
        copyOnWrite();
        ((ToggleSettings) instance).setVisible(value);
    }

    /**
     * The session handle goes straight to SessionBase; this class keeps no state of its own.
     */
    public ToggleSettingsBridge(RemoteSessionHandle remoteSessionHandle) {
        super(remoteSessionHandle);
    }
}
