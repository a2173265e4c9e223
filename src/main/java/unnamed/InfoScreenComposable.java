/*
 * Stores every argument of one InfoScreenKt.InfoScreenContent call so the call can run later from
 * a two-argument invoke that supplies the composer. The constructor only assigns fields. On
 * invoke, the field values are forwarded in constructor order, followed by the composer and three
 * int flag words. Only the two change-flag words are altered on the way: each passes through
 * ComposeFlags.updateChangedFlags, while defaults goes across as is. The call always returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.model.TopScreenSettings;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenState;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;

import java.time.ZoneId;

public final class InfoScreenComposable implements BinaryInvokable {
    public final long timestampMillis;
    public final ZoneId zoneId;
    public final InfoScreenState infoState;
    public final boolean use24Hour;
    public final TopScreenSettings settings;
    /**
     * First change-flag word; invoke sets its bit 0 before passing it to
     * ComposeFlags.updateChangedFlags.
     */
    public final int changed;
    public final NoArgCallback onAction;
    public final int changed1;
    public final boolean showHeader;
    public final TopViewState topViewState;
    public final boolean editable;
    public final ActionChain layout;
    public final boolean showBack;
    public final ComposeLambda32 onSelect;
    public final ButtonType leftButton;
    public final ButtonType rightButton;
    public final DockState dockState;
    public final boolean compact;
    public final boolean showFooter;
    public final ComposeLambda32 onLongPress;
    public final UnaryCallback onBack;
    /**
     * Passed to InfoScreenContent as stored, without the update applied to changed and changed1.
     */
    public final int defaults;

    public InfoScreenComposable(final InfoScreenState infoScreenState, final TopScreenSettings topScreenSettings, final boolean showHeader, final boolean showFooter, final boolean compact, final boolean showBack, final ButtonType leftButton, final ButtonType rightButton, final TopViewState topViewState, final DockState dockState, final ActionChain layout, final long timestampMillis, final ZoneId zoneId, final boolean use24Hour, final NoArgCallback onAction, final boolean editable, final ComposeLambda32 onSelect, final ComposeLambda32 onLongPress, final UnaryCallback onBack, final int changed, final int changed1, final int defaults) {
        this.infoState = infoScreenState;
        this.settings = topScreenSettings;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.compact = compact;
        this.showBack = showBack;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.topViewState = topViewState;
        this.dockState = dockState;
        this.layout = layout;
        this.timestampMillis = timestampMillis;
        this.zoneId = zoneId;
        this.use24Hour = use24Hour;
        this.onAction = onAction;
        this.editable = editable;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onBack = onBack;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a ComposeContext; any other type fails the cast with
        // ClassCastException.
        final ComposeContext composer = (ComposeContext) o;
        ((Integer) o2).getClass();
        // The second argument is only cast to Integer and null-checked, and its value goes
        // nowhere. The first flag word gets bit 0 forced on before the update, while changed1 is
        // updated as given; for example, changed 6 enters the update as 7.
        final int updated = ComposeFlags.updateChangedFlags(changed | 1);
        final int updated1 = ComposeFlags.updateChangedFlags(changed1);
        // Argument order must match InfoScreenContent's parameter list, since the many booleans
        // and lambdas of equal type would compile in any order.
        InfoScreenKt.InfoScreenContent(infoState, settings, showHeader, showFooter, compact, showBack, leftButton, rightButton, topViewState, dockState, layout, timestampMillis, zoneId, use24Hour, onAction, editable, onSelect, onLongPress, onBack, composer, updated, updated1, defaults);
        return UnitValue.INSTANCE;
    }
}
