/*
 * Adapts a Boolean callback to ShortcutListKt.moveTile and holds the nineteen other values that
 * call needs. invoke unboxes its argument and forwards it with every captured field, then returns
 * UnitValue. A null argument throws NullPointerException and a non-Boolean one throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.ShortcutListType;
import com.k2.consolelauncher.feature.home.presentation.RowAnchor;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListSession;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex;

public final class ShortcutListCallback implements UnaryCallback {
    /**
     * Only picks a switch arm, and both arms make the same moveTile call, so its value does not
     * change what happens.
     */
    public final int branch;
    public final CoroutineScope layoutState;
    public final BrowseIndex browseIndex;
    public final DensityScope callbackHolder;
    public final RowAnchor rowAnchor;
    public final MutableState pressState;
    public final MutableState gestureState;
    public final View hostView;
    public final LayoutConfig layoutConfig;
    public final ShortcutListType shortcutType;
    public final ScopeFlowHolder scrollHandle;
    /**
     * Comes first in the constructor but is passed second to last to moveTile, just before the
     * unboxed flag.
     */
    public final int dragSortEnabled;
    public final ShortcutListSession session;
    public final Function0 onDismiss;
    public final Listener transitionSpec;
    public final UnaryCallback onSelect;
    public final Haptics haptics;
    public final float startOffset;
    public final float endOffset;
    public final SoundEffects soundEffects;

    /**
     * The int branch is the last parameter and dragSortEnabled the first, and several values are
     * stored under fields whose names follow no shared pattern with their types, so callers must
     * keep this exact order.
     */
    public ShortcutListCallback(int dragSortEnabled, ShortcutListSession shortcutListSession, Function0 function0, UnaryCallback unaryCallback, CoroutineScope coroutineScope, MutableState mutableState, Haptics haptics, View view, SoundEffects soundEffects, MutableState mutableState2, RowAnchor rowAnchor, ScopeFlowHolder scopeFlowHolder, ShortcutListType shortcutListType, BrowseIndex browseIndex, DensityScope densityScope, Listener listener, float f, float f2, LayoutConfig layoutConfig, int i) {
        this.branch = i;
        this.dragSortEnabled = dragSortEnabled;
        this.session = shortcutListSession;
        this.onDismiss = function0;
        this.onSelect = unaryCallback;
        this.layoutState = coroutineScope;
        this.gestureState = mutableState;
        this.haptics = haptics;
        this.hostView = view;
        this.soundEffects = soundEffects;
        this.pressState = mutableState2;
        this.rowAnchor = rowAnchor;
        this.scrollHandle = scopeFlowHolder;
        this.shortcutType = shortcutListType;
        this.browseIndex = browseIndex;
        this.callbackHolder = densityScope;
        this.transitionSpec = listener;
        this.startOffset = f;
        this.endOffset = f2;
        this.layoutConfig = layoutConfig;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.branch) {
            case 0:
                // Argument order differs from the constructor's: onDismiss and onSelect follow
                // session, then the scope, gesture state and haptics, and dragSortEnabled plus the
                // flag close the list.
                ShortcutListKt.moveTile(this.session, this.onDismiss, this.onSelect, this.layoutState, this.gestureState, this.haptics, this.hostView, this.soundEffects, this.pressState, this.rowAnchor, this.scrollHandle, this.shortcutType, this.browseIndex, this.callbackHolder, this.transitionSpec, this.startOffset, this.endOffset, this.layoutConfig, this.dragSortEnabled, booleanValue);
                return unitValue;
            default:
                ShortcutListKt.moveTile(this.session, this.onDismiss, this.onSelect, this.layoutState, this.gestureState, this.haptics, this.hostView, this.soundEffects, this.pressState, this.rowAnchor, this.scrollHandle, this.shortcutType, this.browseIndex, this.callbackHolder, this.transitionSpec, this.startOffset, this.endOffset, this.layoutConfig, this.dragSortEnabled, booleanValue);
                return unitValue;
        }
    }
}
