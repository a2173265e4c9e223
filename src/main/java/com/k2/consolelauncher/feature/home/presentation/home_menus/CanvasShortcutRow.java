/*
 * Composes the bottom shortcut row of the canvas menu inside a row scope. When showSettings is
 * true it first emits a settings StreamBarButton with a localized label, the theme's accent and
 * content colors, the onSettingsClick action and an icon bound to the dock state. The button shows
 * as selected when the dock state reports SETTINGS as selected. The StreamBarDock for the same
 * dock state follows in every case, so the dock keeps its place whether or not the button is
 * shown. When Compose reports no changed inputs, the whole body is skipped.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.R;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.feature.home.presentation.DockState;

import unnamed.ColorPalette;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposableLambdas;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import unnamed.RowScope;
import unnamed.StringResources;
import kotlin.Unit;

public final class CanvasShortcutRow implements Function3 {
    public final boolean showSettings;
    public final ColorPalette theme;
    public final DockState dockState;
    public final Function0 onSettingsClick;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        float rowSpacing = CanvasChromeKt.rowSpacing;
        // Forces a NullPointerException right away if the row scope is null.
        scope.getClass();
        // Only the flags in mask 0x11 are checked; the scope parameter is never compared. The body
        // therefore runs unless Compose reports no change and allows skipping, in which case the
        // else branch skips the group.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            boolean showSettings = this.showSettings;
            ColorPalette theme = this.theme;
            DockState dockState = this.dockState;
            // Both branches open a replace group so the group structure lines up whether or not
            // the settings button is shown.
            if (showSettings) {
                composer.startReplaceGroup(182656131);
                String label = StringResources.stringResource(R.string.menu_settings, composer);
                long accent = theme.accentColor;
                // Selection is read from the dock state on each recomposition rather than stored
                // here, so the button follows dock changes.
                boolean selected = dockState.isSelected(DockId.SETTINGS);
                long content = theme.contentColor;
                ComposableLambda icon = ComposableLambdas.composableLambda(-1562635704,
                        new CanvasChromeKt$CanvasShortcutRow$1$1$1$1(dockState), composer);
                StreamBarKt.StreamBarButton(label, accent, onSettingsClick, null, content, null, 0L, false, selected,
                        icon, composer, 805306368, 232);
                composer.endGroup(false);
            } else {
                // This empty group is the counterpart of the settings-button group above, so
                // switching showSettings swaps one group for another instead of shifting the
                // dock's slots.
                composer.startReplaceGroup(183145962);
                composer.endGroup(false);
            }
            // The dock is emitted after the optional button in both cases and uses the content
            // color, not the accent.
            StreamBarKt.StreamBarDock(dockState, theme.contentColor, null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public CanvasShortcutRow(boolean showSettings, ColorPalette theme, DockState dockState, Function0 onSettingsClick) {
        this.showSettings = showSettings;
        this.theme = theme;
        this.dockState = dockState;
        this.onSettingsClick = onSettingsClick;
    }
}
