/*
 * Setters that edit the TextSettings held by SessionBase: each calls copyOnWrite first and only
 * then writes the new value into instance, an order every setter here keeps.
 */
package unnamed;

public final class TextSettingsBridge extends SessionBase {
    public final void setDuration(long duration) {
        copyOnWrite();
        ((TextSettings) instance).setDuration(duration);
    }

    public final void setSubtitle(String subtitle) {
        copyOnWrite();
        ((TextSettings) instance).setSubtitle(subtitle);
    }

    public final void setTitle(String title) {
        copyOnWrite();
        ((TextSettings) instance).setTitle(title);
    }

    public TextSettingsBridge(RemoteSessionHandle remoteSessionHandle) {
        super(remoteSessionHandle);
    }
}
