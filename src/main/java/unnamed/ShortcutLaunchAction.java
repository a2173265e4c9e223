/*
 * One Function0 runs one of three actions chosen by kind, with its inputs held untyped in arg0 to
 * arg4 plus flag. Kind 0 turns a canvas menu page, kind 1 plays a sound cue and launches a
 * shortcut, and any other kind reattaches a tracked node to its scopes and restarts the jobs of
 * its entries. Each branch casts the args to its own types, so they must be supplied in the order
 * and types the chosen kind expects.
 */
package unnamed;

import android.view.View;

import com.k2.consolelauncher.core.domain.SfxCue;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.components.LaunchSourceComposeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasPaging;
import com.k2.consolelauncher.shortcuts.domain.FolderEntity;
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.ui.theme.ClMotion;

public final class ShortcutLaunchAction implements Function0 {

    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final boolean flag;

    /**
     * Builds the page-turn action, kind 0, with arguments in the order turnPage takes them.
     */
    public ShortcutLaunchAction(boolean flag, ViewModelHolder holder, CanvasPaging paging, CoroutineScope scope, ClMotion motion, MutableState state) {
        this.kind = 0;
        this.arg0 = holder;
        this.arg1 = paging;
        this.arg2 = scope;
        this.arg3 = motion;
        this.arg4 = state;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                SoundEffects soundEffects = (SoundEffects) arg0;
                ShortcutViewState state = (ShortcutViewState) arg1;
                ShortcutCallbacks callbacks = (ShortcutCallbacks) arg2;
                ItemCoordinates[] coords = (ItemCoordinates[]) arg3;
                View view = (View) arg4;
                // Folders and platforms open with the Maximize cue; every other entity plays
                // Launch.
                SfxCue cue = state.entity instanceof FolderEntity || state.entity instanceof PlatformEntity
                        ? SfxCue.Maximize : SfxCue.Launch;
                soundEffects.play(cue, 1.0f);
                boolean isPrivileged = flag;
                // A launch source is built from the first coordinate entry only when that entry is
                // set; otherwise the shortcut launches with a null source.
                callbacks.interactionCallbacks.launchWithSource(
                        state.id, coords[0] != null ? LaunchSourceComposeKt.launchSourceFor(coords[0], view, isPrivileged) : null);
                return UnitValue.INSTANCE;
            }
            default: {
                ScopeState reusableScope = (ScopeState) arg0;
                TrackedNode slotReusePolicy = (TrackedNode) arg1;
                DensityScope subcomposeLayoutScope = (DensityScope) arg2;
                ScopeState root = (ScopeState) arg3;
                IntHolder itemsToPreCompose = (IntHolder) arg4;
                boolean isLookingAhead = flag;

                // The node's own scope is updated with false, while each entry below passes true.
                reusableScope.update(slotReusePolicy.key, slotReusePolicy, subcomposeLayoutScope, false);
                slotReusePolicy.currentState = reusableScope;
                slotReusePolicy.rootState = root;

                // Only the first size slots of the buffer are read, and null slots are skipped.
                ObjectBuffer precomposeMap = slotReusePolicy.entries;
                int handled = 0;
                if (precomposeMap != null) {
                    TrackedEntry[] keys = (TrackedEntry[]) precomposeMap.content;
                    int size = precomposeMap.size;
                    for (int i = 0; i < size; i++) {
                        TrackedEntry precomp = keys[i];
                        if (precomp != null) {
                            ObjectBuffer activeSlots = precomp.children;
                            ScopeState scope = precomp.state;
                            // Status 3 entries are updated and get a fresh EntryTask. Status 1
                            // entries move to status 4, are released from StateRegistry before the
                            // update, and get an EntryChildrenTask over their children. Entries
                            // with any other status are left as they are.
                            if (precomp.status == 3) {
                                scope.update(precomp.key, slotReusePolicy, subcomposeLayoutScope, true);
                                // Each handled entry ORs its scope flags into the total, e.g.
                                // flags 1 and 2 give 3.
                                handled |= scope.flags;

                                ModifierNode m = slotReusePolicy.node;
                                // The lookahead flag only selects the task's last argument: 1 in
                                // lookahead and 0 otherwise.
                                if (isLookingAhead) {
                                    CoroutineScope scopeX2 = m.getCoroutineScope();
                                    // The entry's previous job is cancelled before its reference
                                    // is overwritten by the new one.
                                    Disposable2 prev = precomp.job;
                                    if (prev != null) {
                                        prev.cancel(null);
                                    }
                                    precomp.job = ComposeUtilsKt.asyncInScopeWithDefaults(scopeX2, null, null,
                                            new EntryTask(precomp, null, 1), 3);
                                } else {
                                    CoroutineScope scope1 = m.getCoroutineScope();
                                    Disposable2 prev = precomp.job;
                                    if (prev != null) {
                                        prev.cancel(null);
                                    }
                                    precomp.job = ComposeUtilsKt.asyncInScopeWithDefaults(scope1, null, null,
                                            new EntryTask(precomp, null, 0), 3);
                                }
                            } else if (precomp.status == 1) {
                                // The status changes to 4 before the scope is released and updated
                                // again.
                                precomp.status = 4;
                                StateRegistry.INSTANCE.release(scope);
                                scope.update(precomp.key, slotReusePolicy, subcomposeLayoutScope, true);
                                handled |= scope.flags;

                                ModifierNode m2 = slotReusePolicy.node;
                                if (isLookingAhead) {
                                    CoroutineScope scopeY2 = m2.getCoroutineScope();
                                    Disposable2 prev = precomp.job;
                                    if (prev != null) {
                                        prev.cancel(null);
                                    }
                                    precomp.job = ComposeUtilsKt.asyncInScopeWithDefaults(scopeY2, null, null,
                                            new EntryChildrenTask(precomp, activeSlots, null, 1), 3);
                                } else {
                                    CoroutineScope scope2 = m2.getCoroutineScope();
                                    Disposable2 prev = precomp.job;
                                    if (prev != null) {
                                        prev.cancel(null);
                                    }
                                    precomp.job = ComposeUtilsKt.asyncInScopeWithDefaults(scope2, null, null,
                                            new EntryChildrenTask(precomp, activeSlots, null, 0), 3);
                                }
                            }
                        }
                    }
                }

                // Reports the combined flags of every handled entry through the holder; the value
                // is 0 when there are no entries.
                itemsToPreCompose.value = handled;
                return UnitValue.INSTANCE;
            }
            case 0:
                // The page-turn call receives the negation of flag.
                CanvasMenuKt.turnPage(
                        (ViewModelHolder) arg0,
                        (CanvasPaging) arg1,
                        (CoroutineScope) arg2,
                        (ClMotion) arg3,
                        (MutableState) arg4,
                        !flag
                );
                return UnitValue.INSTANCE;
        }
    }

    /**
     * General constructor; kind picks the branch in invoke, and each arg must match the cast that
     * branch applies.
     */
    public ShortcutLaunchAction(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, boolean flag, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flag = flag;
    }
}
