/*
 * Renders one of two groups of toggles inside a sheet page scope, chosen by kind. Kind 0 draws two
 * fixed toggles bound to the state's unplayedOnly and showHidden flags. Any other kind draws one
 * toggle per entry in state.types. For each toggle it resolves a label from a string resource and
 * keeps a click callback remembered in the composer, rebuilding it only when the actions or the
 * relevant state changes. It then passes the label, checked flag and callback to
 * FindSheetKt.FindToggle. When the composer reports nothing to run, it skips to the group end
 * instead.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState;
import com.k2.consolelauncher.feature.home.presentation.browse.FindTypeToggle;

import java.util.List;

public final class FindSheetContent implements ComposeLambda32 {
    /**
     * Selects the branch in invoke: 0 gives the two fixed toggles, and any other value gives the
     * per-type list.
     */
    public final int kind;
    public final FindSheetState state;
    public final FindSheetActions actions;

    public FindSheetContent(int kind, FindSheetActions actions, FindSheetState state) {
        this.kind = kind;
        this.state = state;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        SentinelValue defaultHolder = DefaultHolder.DEFAULT;
        boolean causeRestart = false;
        FindSheetActions actions = this.actions;
        FindSheetState state = this.state;
        PageScope scope = (PageScope) p1;
        UiComposer composer = (UiComposer) p2;
        switch (kind) {
            case 0: {
                int value = ((Integer) p3).intValue();
                float padding = FindSheetKt.sheetPadding;
                scope.getClass();
                // The first argument is true unless the mask's 0x11 bits equal exactly 16; for
                // example, 0x10 and 0x12 give false while 0x11 gives true. Together with the
                // lowest bit, this lets the composer decide between running the body and skipping
                // the group.
                if (composer.shouldExecute((value & 0x11) != 16 ? true : false, value & 1)) {
                    String toggleLabel = StringResources.stringResource(2131886838, (UiComposer)composer);
                    boolean checked = this.state.unplayedOnly;
                    // The non-short-circuit | makes both change checks run, so the callback is
                    // rebuilt when either the actions or the state changes.
                    boolean wasChanged = composer.changed((Object)this.actions) | composer.changedInstance((Object)this.state);
                    Object rememberedValue = composer.rememberedValue();
                    // A slot that still holds the DEFAULT sentinel means nothing was stored yet,
                    // so the callback is also created on the first pass.
                    if (wasChanged || rememberedValue == defaultHolder) {
                        rememberedValue = new FindSheetClickAction(4, actions, state);
                        composer.updateRememberedValue((Object)rememberedValue);
                    }
                    FindSheetKt.FindToggle(0, (NoArgCallback)rememberedValue, (UiComposer)composer, null, toggleLabel, (boolean)checked);
                    String secondLabel = StringResources.stringResource(2131886831, (UiComposer)composer);
                    boolean secondChecked = this.state.showHidden;
                    // Same rebuild-on-change test as above, giving the second toggle its own
                    // remembered callback.
                    boolean shouldDoInvalidate = composer.changed((Object)this.actions) | composer.changedInstance((Object)this.state);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (shouldDoInvalidate || rememberedValue2 == defaultHolder) {
                        rememberedValue2 = new FindSheetClickAction(2, actions, state);
                        composer.updateRememberedValue((Object)rememberedValue2);
                    }
                    FindSheetKt.FindToggle(0, (NoArgCallback)rememberedValue2, (UiComposer)composer, null, secondLabel, (boolean)secondChecked);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int flags = ((Integer) p3).intValue();
                float padding = FindSheetKt.sheetPadding;
                scope.getClass();
                // Same skip test as the kind-0 branch; the false case uses causeRestart, which is
                // false here.
                if (composer.shouldExecute((flags & 0x11) != 16 ? true : causeRestart, flags & 1)) {
                    // Toggles are drawn in the order of state.types, and the cast requires each
                    // element to be a FindTypeToggle.
                    for (FindTypeToggle FindTypeToggle: (List<FindTypeToggle>) state.types) {
                        int labelId;
                        // Each ordinal from 0 to 6 picks its own label resource; any other ordinal
                        // reaches CoroutineErrors.unreachable, and the method returns null.
                        switch (FindTypeToggle.type.ordinal()) {
                            case 0:
                                labelId = 2131886676;
                                break;
                            case 1:
                                labelId = 2131886677;
                                break;
                            case 2:
                                labelId = 2131886678;
                                break;
                            case 3:
                                labelId = 2131886679;
                                break;
                            case 4:
                                labelId = 2131886681;
                                break;
                            case 5:
                                labelId = 2131886682;
                                break;
                            case 6:
                                labelId = 2131886680;
                                break;
                            default:
                                CoroutineErrors.unreachable();
                                return null;
                        }
                        String string = StringResources.stringResource(labelId, (UiComposer)composer);
                        boolean enabled = FindTypeToggle.enabled;
                        // The check is keyed on the actions and this specific entry, so one entry
                        // changing rebuilds only that entry's callback.
                        boolean changed = composer.changed((Object)this.actions) | composer.changed((Object)FindTypeToggle);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed || rememberedValue3 == defaultHolder) {
                            // The callback captures the entry itself, so each toggle acts on its
                            // own type.
                            rememberedValue3 = new MultiActionLambda(12, actions, FindTypeToggle);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        FindSheetKt.FindToggle(0, (NoArgCallback)rememberedValue3, (UiComposer)composer, null, string, enabled);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
