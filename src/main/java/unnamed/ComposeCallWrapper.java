/*
 * Holds the arguments of one TextDialog call so that the call can be replayed with a new composer.
 * invoke casts the scope to the composer and sets the low bit of the saved changed flags. It then
 * forwards every saved value, plus defaultBits unchanged, to TextDialog.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.OtherKt;

public final class ComposeCallWrapper implements BinaryInvokable {
    public final String title;
    public final Action1 content;
    public final ClickAction trailing;
    public final String subtitle;
    public final String contentDescription;
    public final boolean enabled;
    public final int style;
    public final int tint;
    public final String testTag;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Arguments are stored by position, not by name: icon goes to content, colors to trailing,
     * testTag to contentDescription, gap to enabled and count to changedBits, so callers must pass
     * values in field order.
     */
    public ComposeCallWrapper(
        String title, Action1 icon, ClickAction colors, String subtitle,
        String testTag, boolean gap, int fillWidth, int content,
        String trailing, int count, int sub
    ){
        this.title = title;
        this.content = icon;
        this.trailing = colors;
        this.subtitle = subtitle;
        this.contentDescription = testTag;
        this.enabled = gap;
        this.style = fillWidth;
        this.tint = content;
        this.testTag = trailing;
        this.changedBits = count;
        this.defaultBits = sub;
    }

    @Override public final Object invoke(Object scope, Object changed) {
        ComposeHost composer = (ComposeHost)scope;
        ((Integer)changed).intValue();
        // Bit 1 is forced on in the saved flags before ChangedFlags.update derives the value
        // passed on, so it is set even when changedBits was 0.
        int updatedBits = ChangedFlags.update(changedBits | 1);

        OtherKt.TextDialog(title, content, trailing, subtitle, contentDescription, enabled, style, tint, testTag, composer, updatedBits, defaultBits);
        return UnitValue.value;
   }
}
