/*
 * Captured call to streamBar. The constructor stores every argument, and each invoke replays the
 * call with the composer it is given.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMode;

import java.util.List;

public final class StreamBarContent2 implements BinaryInvokable {
    public final DockState dockState;
    public final boolean showLabel;
    public final boolean compact;
    public final StreamMode streamMode;
    public final Function0 secondaryAction;
    public final UnaryCallback primaryAction;
    public final Function0 tertiaryAction;
    public final Function0 quaternaryAction;
    public final ActionChain modifier;
    public final Function0 trailingAction;
    public final ComposeLambda32 slotContent;
    public final List items;
    public final boolean enabled;

    public StreamBarContent2(DockState dockState, boolean showLabel, boolean compact, StreamMode streamMode, UnaryCallback primaryAction, Function0 secondaryAction, Function0 tertiaryAction, Function0 quaternaryAction, ActionChain modifier, Function0 trailingAction, ComposeLambda32 slotContent, List items, boolean enabled, int i) {
        this.dockState = dockState;
        this.showLabel = showLabel;
        this.compact = compact;
        this.streamMode = streamMode;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.quaternaryAction = quaternaryAction;
        this.modifier = modifier;
        this.trailingAction = trailingAction;
        this.slotContent = slotContent;
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer;
        int changedFlags;
        composer = (Composer) first;
        ((Integer) second).getClass();
        // The Integer passed as second is only cast and null-checked above; its value is never
        // used, and the flags are built fresh by ChangedFlags.update(1) on each call.
        changedFlags = ChangedFlags.update(1);
        // Arguments reach streamBar in the same order as in the constructor, primaryAction before
        // secondaryAction, with the composer and the flags last.
        StreamBarKt.streamBar(this.dockState, this.showLabel, this.compact, this.streamMode, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.quaternaryAction, this.modifier, this.trailingAction, this.slotContent, this.items, this.enabled, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
