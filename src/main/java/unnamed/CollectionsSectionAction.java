/*
 * Two-argument callback that renders the collections section, passing on the UI state and the two
 * callbacks captured at construction. The first argument must be a UiComposer and the second an
 * Integer.
 */
package unnamed;

import com.k2.consolelauncher.rommsettings.CollectionsUiState;
import com.k2.consolelauncher.rommsettings.RommCollectionsSectionKt;

/**
 * Renders RommCollectionsSection with the captured state and callbacks.
 */
public final class CollectionsSectionAction implements BinaryInvokable {
    public final int mode;
    public final CollectionsUiState uiState;
    public final BinaryInvokable onAction;
    public final NullaryCallback onSelect;

    public CollectionsSectionAction(CollectionsUiState uiState, BinaryInvokable onAction, NullaryCallback onSelect, int unused, int mode) {
        this.mode = mode;
        this.uiState = uiState;
        this.onAction = onAction;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The fields are copied into locals so that each branch below works from the same captured
        // values.
        int mode = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        NullaryCallback onSelect = this.onSelect;
        BinaryInvokable onAction = this.onAction;
        CollectionsUiState uiState = this.uiState;
        UiComposer composer = (UiComposer) arg1;
        ((Integer) arg2).getClass();
        switch (mode) {
            case 0:
                // Each mode makes the same call, with changed flags from
                // ChangedFlags.changedBits(1) rather than the incoming integer, and each returns
                // the shared UnitValue instance.
                RommCollectionsSectionKt.RommCollectionsSection(uiState, onAction, onSelect, composer, ChangedFlags.changedBits(1));
                return unitValue;
            default:
                RommCollectionsSectionKt.RommCollectionsSection(uiState, onAction, onSelect, composer, ChangedFlags.changedBits(1));
                return unitValue;
        }
    }
}
