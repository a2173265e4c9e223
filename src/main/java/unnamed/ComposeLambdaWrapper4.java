/*
 * Holds the arguments of one deferred composable call, chosen by kind, until a composer invokes it
 * with a changed mask. Each constructor stores its arguments in the five generic slots arg0 to
 * arg4, plus flag, changed and changedFlags. invoke casts the slots back and forwards them,
 * together with the composer, to the target function. Kind 2 builds its content through a cached
 * NoExtractLambda and then requests focus. Every other kind, including 4 and any kind above 5,
 * calls one function again with the saved flags.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.ClNoExtractUiKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSignInEmptyStateKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.shortcuts.presentation.RemoteBadgeKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;

import java.util.List;

public final class ComposeLambdaWrapper4 implements BinaryInvokable {
    /**
     * What each slot holds depends on kind. Each constructor's slot layout must match the casts in
     * the matching case of invoke, or invoke throws ClassCastException.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * The changed mask saved from the original call. Every case except 2 passes it on with its low
     * bit set.
     */
    public final int changed;
    /**
     * Passed unchanged to whatever invoke calls.
     */
    public final int changedFlags;
    public final boolean flag;
    /**
     * Selects the case in invoke. The typed constructors fix 0, 1, 2, 3 and 5. Only the general
     * constructor can produce 4 or a value that falls to the default case.
     */
    public final int kind;

    /**
     * Kind 0 layout: callback in arg0, modifier in arg1, quadruple in arg2, shape in arg3 and
     * content in arg4. Case 0 reads these for DrawContextHelper.draw.
     */
    public ComposeLambdaWrapper4(NoArgCallback callback, ActionChain modifier, boolean flag, LongQuadruple quadruple, OutlineShape shape, BinaryInvokable content, int changed, int changedFlags) {
        this.kind = 0;
        this.arg0 = callback;
        this.arg1 = modifier;
        this.flag = flag;
        this.arg2 = quadruple;
        this.arg3 = shape;
        this.arg4 = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 layout for the top bar scaffold. leading goes to arg4 and trailing to arg3, the
     * reverse of their parameter order, which is what case 1 reads.
     */
    public ComposeLambdaWrapper4(TopViewState topViewState, M3HomeMetrics m3HomeMetrics, ActionChain modifier, BinaryInvokable leading, boolean flag, BinaryInvokable trailing, int changed, int changedFlags) {
        this.kind = 1;
        this.arg0 = topViewState;
        this.arg2 = m3HomeMetrics;
        this.arg1 = modifier;
        this.arg4 = leading;
        this.flag = flag;
        this.arg3 = trailing;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 layout: callback in arg0 and focusListener in arg1. Case 2 does not use changed and
     * changedFlags itself; it hands them to NoExtractLambda.
     */
    public ComposeLambdaWrapper4(FocusListener focusListener, String title, String subtitle, boolean flag, NoArgCallback callback, MutableValue state, int changed, int changedFlags) {
        this.kind = 2;
        this.arg1 = focusListener;
        this.arg2 = title;
        this.arg3 = subtitle;
        this.flag = flag;
        this.arg0 = callback;
        this.arg4 = state;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 layout for the pause empty state, using the same slot order as the general
     * constructor below.
     */
    public ComposeLambdaWrapper4(FontSpec fontSpec, String title, String message, List list, ActionChain modifier, boolean flag, int changed, int changedFlags) {
        this.kind = 3;
        this.arg0 = fontSpec;
        this.arg2 = title;
        this.arg3 = message;
        this.arg4 = list;
        this.arg1 = modifier;
        this.flag = flag;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 5 layout for a settings menu row, using the same slot order as the general constructor
     * below.
     */
    public ComposeLambdaWrapper4(String title, String subtitle, ActionChain modifier, String value, boolean flag, ComposableLambda2 trailing, int changed, int changedFlags) {
        this.kind = 5;
        this.arg0 = title;
        this.arg2 = subtitle;
        this.arg1 = modifier;
        this.arg3 = value;
        this.flag = flag;
        this.arg4 = trailing;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Slot order is first→arg0, second→arg2, third→arg3, modifier→arg1 and fourth→arg4, which is
     * what case 4 and the default case read. An unexpected kind lands in the default case, which
     * casts arg0 to SectionScope.
     */
    public ComposeLambdaWrapper4(Object first, Object second, Object third, ActionChain modifier, boolean flag, Object fourth, int changed, int changedFlags, int kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg1 = modifier;
        this.flag = flag;
        this.arg4 = fourth;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * composerValue must be a UiComposer and changedValue a boxed Integer. Every case returns
     * UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                NoArgCallback callback = (NoArgCallback) this.arg0;
                ActionChain modifier = (ActionChain) this.arg1;
                LongQuadruple quadruple = (LongQuadruple) this.arg2;
                OutlineShape shape = (OutlineShape) this.arg3;
                BinaryInvokable content = (BinaryInvokable) this.arg4;
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                UnitValue unit = UnitValue.INSTANCE;
                // Sets bit 0 of the saved mask and then normalizes it; for example, a saved
                // changed of 6 becomes 7 before ChangedFlags.updateChangedFlags. The incoming
                // changedValue plays no part in this value.
                int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
                DrawContextHelper.draw(callback, modifier, this.flag, quadruple, shape, content, composer, updateChangedFlags, this.changedFlags);
                return unit;
            }
            case 1: {
                TopViewState topViewState = (TopViewState) this.arg0;
                M3HomeMetrics m3HomeMetrics = (M3HomeMetrics) this.arg2;
                ActionChain modifier = (ActionChain) this.arg1;
                BinaryInvokable leading = (BinaryInvokable) this.arg4;
                BinaryInvokable trailing = (BinaryInvokable) this.arg3;
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                UnitValue unit = UnitValue.INSTANCE;
                int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
                M3TopBarKt.M3TopBarScaffold(topViewState, m3HomeMetrics, modifier, leading, this.flag, trailing, composer, updateChangedFlags, this.changedFlags);
                return unit;
            }
            case 2: {
                FocusListener focusListener = (FocusListener) this.arg1;
                String title = (String) this.arg2;
                String subtitle = (String) this.arg3;
                NoArgCallback callback = (NoArgCallback) this.arg0;
                MutableValue state = (MutableValue) this.arg4;
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                UnitValue unit = UnitValue.INSTANCE;
                // The first argument is false only when the low two bits of the incoming mask are
                // exactly 2. For example, 6 (binary 110) gives 2 and so false, while 7 gives 3 and
                // so true. When shouldExecute returns false, the rest of the group is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ViewController controller = (ViewController) composer.consume(UiLocals.viewController);
                    // The NoExtractLambda captures all the kind-2 data plus the ViewController
                    // read from UiLocals. It passes through CoreUtils.rememberCachedState with a
                    // fixed integer key and the composer before ClNoExtractUi receives it.
                    ClNoExtractUiKt.ClNoExtractUi(CoreUtils.rememberCachedState(471080232, new NoExtractLambda(title, subtitle, this.flag, callback, controller, focusListener, state, this.changed, this.changedFlags), composer), composer, 6);
                    // Uses the same focusListener that the lambda above captured, with a fixed
                    // changed value of 6.
                    ClKeysKt.ClFocusOnOpen(focusListener, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                FontSpec fontSpec = (FontSpec) this.arg0;
                String title = (String) this.arg2;
                String message = (String) this.arg3;
                List list = (List) this.arg4;
                ActionChain modifier = (ActionChain) this.arg1;
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                UnitValue unit = UnitValue.INSTANCE;
                int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
                PauseSignInEmptyStateKt.PauseEmptyState(fontSpec, title, message, list, modifier, this.flag, composer, updateChangedFlags, this.changedFlags);
                return unit;
            }
            case 4: {
                ClIcon clIcon = (ClIcon) this.arg0;
                String label = (String) this.arg2;
                String detail = (String) this.arg3;
                ActionChain modifier = (ActionChain) this.arg1;
                ActionChain badgeModifier = (ActionChain) this.arg4;
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                UnitValue unit = UnitValue.INSTANCE;
                int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
                RemoteBadgeKt.drawRemoteBadge(clIcon, label, detail, modifier, this.flag, badgeModifier, composer, updateChangedFlags, this.changedFlags);
                return unit;
            }
            case 5: {
                String title = (String) this.arg0;
                String subtitle = (String) this.arg2;
                ActionChain modifier = (ActionChain) this.arg1;
                String value = (String) this.arg3;
                ComposableLambda2 trailing = (ComposableLambda2) this.arg4;
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                UnitValue unit = UnitValue.INSTANCE;
                int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
                SettingsRowsKt.menuRow(title, subtitle, modifier, value, this.flag, trailing, composer, updateChangedFlags, this.changedFlags);
                return unit;
            }
            // Reached for any kind outside 0 to 5, including negative values. The slots are read
            // as a section scope, content, section info, modifier and header.
            default: {
                SectionScope scope = (SectionScope) this.arg0;
                ComposableLambda2 content = (ComposableLambda2) this.arg2;
                SectionInfo info = (SectionInfo) this.arg3;
                ActionChain modifier = (ActionChain) this.arg1;
                BinaryInvokable header = (BinaryInvokable) this.arg4;
                UiComposer composer = (UiComposer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                UnitValue unit = UnitValue.INSTANCE;
                int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
                SectionKt.section(scope, content, info, modifier, this.flag, header, composer, updateChangedFlags, this.changedFlags);
                return unit;
            }
        }
    }
}
