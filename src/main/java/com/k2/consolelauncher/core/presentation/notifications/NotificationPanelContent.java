/*
 * Composable lambda that renders one notification list entry by wrapping the row content from
 * NotificationRowContent. That content is remembered as a composable lambda capturing the entry,
 * actions, time, modifier, focus, shown entry and renderContent state. When paused on tab 0, it
 * runs inside a provider that sets LocalPauseReturnFocusKey to null; otherwise it is invoked
 * directly.
 */
package com.k2.consolelauncher.core.presentation.notifications;

import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;

import unnamed.ActionChain;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import unnamed.ContextOps;
import unnamed.CoreUtils;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class NotificationPanelContent implements Function2 {
    public final boolean paused;
    public final int tab;
    public final NotificationEntry entry;
    public final NotificationActions actions;
    public final long time;
    public final ActionChain rowModifier;
    public final RowFocus focus;
    public final ShownEntry shown;
    public final MutableState renderContent;

    public NotificationPanelContent(boolean paused, int tab, NotificationEntry entry, NotificationActions actions, long time, ActionChain rowModifier, RowFocus focus,
            ShownEntry shown, MutableState renderContent) {
        this.paused = paused;
        this.tab = tab;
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
        // The low two bits of changed equal to 2 mean the inputs are unchanged, and the composer
        // may then skip the body and jump to the group end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ComposableLambda rowContent = CoreUtils.rememberComposableLambda(960080345, new NotificationRowContent(this.entry, this.actions, this.time, this.rowModifier, this.focus, this.shown, this.renderContent), composer);
            // On the first tab while paused, the row is rendered inside a local provider.
            if (this.paused && this.tab == 0) {
                // Each branch uses its own replace-group key, so switching between them replaces
                // that group's slots instead of reusing them.
                composer.startReplaceGroup(-27001498);
                ContextOps.provideLocal(PausePagePartsKt.LocalPauseReturnFocusKey.provides(null), rowContent, composer, 56);
            } else {
                composer.startReplaceGroup(-26998879);
                rowContent.invoke(composer, Integer.valueOf(6));
            }
            // Closes whichever replace group the branch opened.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
