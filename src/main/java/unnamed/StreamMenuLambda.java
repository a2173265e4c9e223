/*
 * Captures every argument of one StreamMenuContent call so the call can be replayed with a fresh
 * composer. The constructor copies each value into a final field unchanged. invoke forwards them
 * back in the same order, inserting the UiComposer it receives and three refreshed flag words just
 * before defaults. Since a replay reads only these fields, every replay passes the same arguments
 * apart from the composer and the flags.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeRemoval;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMode;

import java.util.List;

public final class StreamMenuLambda implements ComposableFunction2 {
	public final List entries;
	public final long state;
	public final EditModeState editModeState;
	public final boolean visible;
	public final boolean focused;
	public final ClickAction onClick;
	public final ClickAction onItemClick;
	public final ClickAction onItemLongClick;
	public final ComposableFunction2 onLongPress;
	public final ClickAction onHeaderClick;
	public final ClickAction onDismiss;
	public final UiModifier modifier;
	public final boolean enabled;
	public final Boolean selectedId;
	public final ClickAction onSelect;
	public final ComposableFunction3 topBar;
	public final ClickAction onDrag;
	public final List extras;
	public final HomeRemoval homeRemoval;
	public final ClickAction onRemove;
	public final int index;
	public final DockState dockState;
	public final StreamMode streamMode;
	public final Action1 onAction;
	public final ClickAction onOpen;
	public final ClickAction onClose;
	public final ClickAction onDrop;
	public final Action1 onModeChange;
	public final Action1 onDrainTick;
	public final IntWrapper intWrapper;
	public final ComposeSlot slot;
	/**
	 * Flag words are kept as the caller gave them; invoke runs each one through
	 * ChangedFlags.updateChangedFlags before forwarding it, while defaults goes on untouched.
	 */
	public final int changed;
	public final int changed1;
	public final int changed2;
	public final int defaults;
    
	/**
	 * Parameters land in fields one to one in declaration order, with list becoming entries and
	 * list2 becoming extras. Many neighbours share a type such as ClickAction, Action1 or List, so
	 * a swapped pair still compiles but rewires a callback.
	 */
	public StreamMenuLambda(final List list, final long state, final EditModeState editModeState, final boolean visible, final boolean focused, final ClickAction onClick, final ClickAction onItemClick, final ClickAction onItemLongClick, final ComposableFunction2 onLongPress, final ClickAction onHeaderClick, final ClickAction onDismiss, final UiModifier modifier, final boolean enabled, final Boolean selectedId, final ClickAction onSelect, final ComposableFunction3 topBar, final ClickAction onDrag, final List list2, final HomeRemoval homeRemoval, final ClickAction onRemove, final int index, final DockState dockState, final StreamMode streamMode, final Action1 onAction, final ClickAction onOpen,
                          final ClickAction onClose, final ClickAction onDrop, final Action1 onModeChange, final Action1 onDrainTick, final IntWrapper intWrapper, final ComposeSlot slot, final int changed, final int changed1, final int changed2, final int defaults) {
		super();
		this.entries = list;
		this.state = state;
		this.editModeState = editModeState;
		this.visible = visible;
		this.focused = focused;
		this.onClick = onClick;
		this.onItemClick = onItemClick;
		this.onItemLongClick = onItemLongClick;
		this.onLongPress = onLongPress;
		this.onHeaderClick = onHeaderClick;
		this.onDismiss = onDismiss;
		this.modifier = modifier;
		this.enabled = enabled;
		this.selectedId = selectedId;
		this.onSelect = onSelect;
		this.topBar = topBar;
		this.onDrag = onDrag;
		this.extras = list2;
		this.homeRemoval = homeRemoval;
		this.onRemove = onRemove;
		this.index = index;
		this.dockState = dockState;
		this.streamMode = streamMode;
		this.onAction = onAction;
		this.onOpen = onOpen;
		this.onClose = onClose;
		this.onDrop = onDrop;
        this.onModeChange = onModeChange;
        this.onDrainTick = onDrainTick;
		this.intWrapper = intWrapper;
		this.slot = slot;
		this.changed = changed;
		this.changed1 = changed1;
		this.changed2 = changed2;
		this.defaults = defaults;
	}
	
    /**
     * obj must be a UiComposer or the cast throws ClassCastException; obj2 is never read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        final UiComposer composer = (UiComposer)obj;
        // Only the first word has its lowest bit forced on before conversion, so a captured 0x6
        // goes in as 0x7 and a captured 0x7 is unchanged.
        final int changedFlags = ChangedFlags.updateChangedFlags(this.changed | 0x1);
        final int changedFlags1 = ChangedFlags.updateChangedFlags(this.changed1);
        final int changedFlags2 = ChangedFlags.updateChangedFlags(this.changed2);

        // The argument list must track StreamMenuContent's parameters exactly: the composer
        // follows slot, the three updated words follow the composer, and defaults comes last.
        StreamMenuKt.StreamMenuContent(this.entries, this.state, this.editModeState, this.visible, this.focused, this.onClick, this.onItemClick, this.onItemLongClick, this.onLongPress, this.onHeaderClick, this.onDismiss, this.modifier, this.enabled, this.selectedId, this.onSelect, this.topBar, this.onDrag, this.extras, this.homeRemoval, this.onRemove, this.index, this.dockState, this.streamMode, this.onAction, this.onOpen, this.onClose, this.onDrop, this.onModeChange, this.onDrainTick, this.intWrapper, this.slot, composer, changedFlags, changedFlags1, changedFlags2, this.defaults);
        // Whatever StreamMenuContent does, invoke always returns the shared unit value.
        return UnitResult.INSTANCE;
    }
}
