/*
 * Composable body for one notification list entry, chosen by the entry's variant. A Row draws one
 * notification through NotificationRow, with a focus requester and a focus callback keyed by the
 * item key. A Collapsed stack draws stackedCard with expand, press and two focus handlers. A
 * Header draws the stack header with a collapse handler. Each callback is cached in the composer's
 * remembered slots and rebuilt only when its inputs change or on first composition.
 */
package com.k2.consolelauncher.core.presentation.notifications;

import com.k2.consolelauncher.core.domain.DeviceNotification;

import unnamed.ActionChain;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import unnamed.ComposerErrors;
import java.lang.Object;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import unnamed.LambdaDispatcher2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import unnamed.StackExpandAction;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NotificationRowContent implements Function2 {
    public final NotificationEntry entry;
    public final NotificationActions actions;
    public final long time;
    public final ActionChain rowModifier;
    public final RowFocus focus;
    public final ShownEntry shown;
    public final MutableState renderContent;

    public NotificationRowContent(NotificationEntry entry, NotificationActions actions, long time, ActionChain rowModifier, RowFocus focus, ShownEntry shown, MutableState renderContent) {
        this.entry = entry;
        this.actions = actions;
        this.time = time;
        this.rowModifier = rowModifier;
        this.focus = focus;
        this.shown = shown;
        this.renderContent = renderContent;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        float rowSpacing = NotificationListKt.rowSpacing;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            NotificationEntry entry = this.entry;
            boolean isRow = entry instanceof NotificationEntry.Row;
            NotificationActions actions = this.actions;
            long time = this.time;
            ActionChain rowModifier = this.rowModifier;
            RowFocus focus = this.focus;
            // The composer returns this sentinel for a slot that was never written, so comparing
            // against it detects first composition.
            Object empty = Composer.Companion.getEmpty();
            if (isRow) {
                composer.startReplaceGroup(-780753588);
                NotificationEntry.Row row = (NotificationEntry.Row) entry;
                DeviceNotification item = row.item;
                ActionChain revealModifier;
                // Rows inside a stack get the stack reveal modifier. Other rows get the empty
                // Modifier but still open and close a group, so both branches leave one group at
                // this position.
                if (row.inStack) {
                    composer.startReplaceGroup(-780750266);
                    revealModifier = NotificationStackCardKt.stackReveal(composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-780749663);
                    composer.endGroup(false);
                    revealModifier = Modifier.Companion;
                }
                // The reveal modifier is chained after the caller's rowModifier.
                ActionChain modifier = rowModifier.then(revealModifier);
                // The requester is looked up by the notification key, the same key
                // NotificationDismissAction kind 0 reports focus under, so requesting and tracking
                // focus refer to one entry.
                FocusRequester itemState = focus.rowStateFor(row.item.key);
                // The non-short-circuit | makes both changed checks run, and each one reads its
                // own slot even when the first is already true.
                boolean invalid = composer.changedInstance(focus) | composer.changedInstance(entry);
                Object onFocusChange = composer.rememberedValue();
                // The handler is rebuilt when focus or entry changed or on first composition, then
                // written back so later recompositions reuse it.
                if (invalid || onFocusChange == empty) {
                    onFocusChange = new NotificationDismissAction(0, focus, entry);
                    composer.updateRememberedValue(onFocusChange);
                }
                // The shown entry's leaving flag is passed through to the row.
                NotificationRowKt.NotificationRow(item, actions, time, modifier, itemState, (Function1) onFocusChange, this.shown.leaving, composer, 8);
                composer.endGroup(false);
            } else {
                boolean isCollapsed = entry instanceof NotificationEntry.Collapsed;
                MutableState renderContent = this.renderContent;
                if (isCollapsed) {
                    composer.startReplaceGroup(1566918338);
                    NotificationStack stack = ((NotificationEntry.Collapsed) entry).stack;
                    String packageName = stack.packageName;
                    // The expand handler depends on renderContent and the package name; the Header
                    // branch builds the same action with kind 1 from the same inputs.
                    boolean expandInvalid = composer.changed(renderContent) | composer.changed(packageName);
                    Object expandValue = composer.rememberedValue();
                    if (expandInvalid || expandValue == empty) {
                        expandValue = new StackExpandAction(packageName, renderContent, 0);
                        composer.updateRememberedValue(expandValue);
                    }
                    Function0 onExpand = (Function0) expandValue;
                    // The press handler captures entry and actions and is rebuilt if either
                    // changes.
                    boolean pressInvalid = composer.changedInstance(entry) | composer.changed(actions);
                    Object pressValue = composer.rememberedValue();
                    if (pressInvalid || pressValue == empty) {
                        pressValue = new LambdaDispatcher2(26, entry, actions);
                        composer.updateRememberedValue(pressValue);
                    }
                    Function0 onPress = (Function0) pressValue;
                    // Stack focus keys are prefixed package names: for package p, the card uses
                    // "stack:p" and its dismiss control "stackDismiss:p". StackFocusAction kinds 0
                    // and 1 build the same strings.
                    FocusRequester stackState = focus.rowStateFor("stack:".concat(packageName));
                    boolean stackFocusInvalid = composer.changedInstance(focus) | composer.changed(packageName);
                    Object stackFocusValue = composer.rememberedValue();
                    if (stackFocusInvalid || stackFocusValue == empty) {
                        stackFocusValue = new StackFocusAction(focus, packageName, 0);
                        composer.updateRememberedValue(stackFocusValue);
                    }
                    Function1 onStackFocus = (Function1) stackFocusValue;
                    FocusRequester dismissState = focus.rowStateFor("stackDismiss:".concat(packageName));
                    boolean dismissFocusInvalid = composer.changedInstance(focus) | composer.changed(packageName);
                    Object dismissFocusValue = composer.rememberedValue();
                    if (dismissFocusInvalid || dismissFocusValue == empty) {
                        dismissFocusValue = new StackFocusAction(focus, packageName, 1);
                        composer.updateRememberedValue(dismissFocusValue);
                    }
                    // Collapsed cards receive rowModifier alone, without a reveal modifier.
                    NotificationStackCardKt.stackedCard(stack, time, onExpand, onPress, rowModifier, stackState, onStackFocus, dismissState, (Function1) dismissFocusValue, composer, 0);
                    composer.endGroup(false);
                } else {
                    // An entry that is not a Row, Collapsed or Header ends composition with the
                    // composer's invalid-branch error.
                    if (!(entry instanceof NotificationEntry.Header)) {
                        throw ComposerErrors.invalidBranch(-780754312, composer, false);
                    }
                    composer.startReplaceGroup(1567799296);
                    NotificationStack stack = ((NotificationEntry.Header) entry).stack;
                    String packageName = stack.packageName;
                    boolean collapseInvalid = composer.changed(renderContent) | composer.changed(packageName);
                    Object collapseValue = composer.rememberedValue();
                    if (collapseInvalid || collapseValue == empty) {
                        collapseValue = new StackExpandAction(packageName, renderContent, 1);
                        composer.updateRememberedValue(collapseValue);
                    }
                    Function0 onCollapse = (Function0) collapseValue;
                    // Headers always get the reveal modifier, unlike Collapsed cards.
                    ActionChain revealModifier = NotificationStackCardKt.stackReveal(composer);
                    // The header's less control uses "stackLess:" plus the package name, matching
                    // StackFocusAction kind 2.
                    FocusRequester lessState = focus.rowStateFor("stackLess:".concat(packageName));
                    boolean lessFocusInvalid = composer.changedInstance(focus) | composer.changed(packageName);
                    Object lessFocusValue = composer.rememberedValue();
                    if (lessFocusInvalid || lessFocusValue == empty) {
                        lessFocusValue = new StackFocusAction(focus, packageName, 2);
                        composer.updateRememberedValue(lessFocusValue);
                    }
                    NotificationStackCardKt.renderHeader(stack, onCollapse, revealModifier, lessState, (Function1) lessFocusValue, composer, 0);
                    composer.endGroup(false);
                }
            }
        } else {
            // Skipping keeps the previously composed content unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
