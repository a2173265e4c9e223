/*
 * Renders the body of an alert dialog as a composable. It picks a wide or narrow layout from the
 * current window size, then sizes and decorates a themed surface. Every captured dialog slot is
 * handed to AlertDialogContent inside that surface. Two helpers are kept in the composer's
 * remembered slots: a semantics handler tied to the focus requester, and a key handler tied to the
 * shortcuts, actions and state. Each is rebuilt only when its inputs change.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs;

import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;

import unnamed.AlertDialogContent;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import unnamed.CoreUtils;
import unnamed.CustomActions;
import androidx.compose.ui.unit.Density;
import unnamed.DialogSettingsHandler;
import androidx.compose.ui.unit.Dp;
import unnamed.KeyEventModifiers;
import unnamed.LocalDensity;
import unnamed.LocalThemeTokens;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.PaddingValues;
import unnamed.Painter2;
import unnamed.ScopeContext;
import androidx.compose.foundation.ScrollState;
import unnamed.SemanticsModifier;
import unnamed.SizeModifier;
import unnamed.ThemeTokens2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Composable lambda that takes a Composer and an int of changed flags; its fields hold the values
 * captured from the dialog call.
 */
public final class AlertDialogSurface implements Function2 {
    public final Function2 $title;
    public final ScopeContext $focusRequester;
    public final ClDialogShortcuts $shortcuts;
    public final CustomActions $actions;
    public final MutableState $state;
    public final Function2 $body;
    public final boolean $dismissible;
    public final ScrollState $menu;
    public final Function2 $footerActions;
    public final boolean $scrollable;
    public final Function2 $footer;
    public final Function2 $bodyContent;
    public final ComposableLambda $contentWrapper;

    public AlertDialogSurface(Function2 title, ScopeContext focusRequester, ClDialogShortcuts shortcuts, CustomActions actions,
                       MutableState state, Function2 body, boolean dismissible, ScrollState menu,
                       Function2 footerActions, boolean scrollable, Function2 footer, Function2 bodyContent, ComposableLambda contentWrapper){
        this.$title = title;
        this.$focusRequester = focusRequester;
        this.$shortcuts = shortcuts;
        this.$actions = actions;
        this.$state = state;
        this.$body = body;
        this.$dismissible = dismissible;
        this.$menu = menu;
        this.$footerActions = footerActions;
        this.$scrollable = scrollable;
        this.$footer = footer;
        this.$bodyContent = bodyContent;
        this.$contentWrapper = contentWrapper;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = (Integer) p1;

        // Bits 0 and 1 of $changed report whether the inputs changed. When they equal 2 and the
        // composer allows skipping, the body is skipped, and skipToGroupEnd keeps the slot table
        // in step.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            long windowSize = ClLayoutKt.currentSizeDp($composer);
            Function2 title = $title;
            boolean tabletLayout;

            // Without a title the wide layout is never used. Each branch opens its own replace
            // group with a distinct key and closes it, so switching branches replaces the group
            // instead of misreading its slots.
            if (title != null) {
                $composer.startReplaceGroup(537060269);
                Density density = (Density) $composer.consume(LocalDensity.density);
                // The window size is packed in one long, with the width in the high 32 bits and
                // the height in the low 32 bits. For example, a width of 1200 and a height of 800
                // at density 1.5 give 800dp, which is at least 640; since 1200 > 800, the wide
                // layout is chosen.
                float widthDp = density.toDp((int) (windowSize >> 32));
                // Wide layout only in landscape and from 640dp of width
                tabletLayout = Dp.compare(widthDp, 640f) >= 0 && (int) (windowSize >> 32) > (int) (windowSize & 0xFFFFFFFFL);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-530999608);
                $composer.end(false);
                tabletLayout = false;
            }

            ClSurface dialogColor = ClTheme.tokensFrom($composer).surfaces.dialog;
            Painter2 dialogBrush = ((ThemeTokens2) $composer.consume(LocalThemeTokens.local)).brushes.dialog;

            // Maximum dialog width is 840 in the wide layout and 560 otherwise; the minimum is 280
            // in both.
            float h1 = tabletLayout ? 840.0F : 560.0F;

            Modifier surfaceModifier = SizeModifier.heightIn(
                    SizeModifier.widthIn(Modifier.Companion, 280.0F, h1),
                    0.0F, ClDialogsKt.dialogMaxHeight($composer), 1
            );

            ScopeContext menuItemFocusRequester = $focusRequester;
            boolean focusRecomposeKey = $composer.changed(menuItemFocusRequester);
            Object focusUpdater = $composer.rememberedValue();
            // Rebuilt only on first composition, when the slot still holds the empty marker, or
            // when the focus requester differs from the previous composition.
            if (focusRecomposeKey || focusUpdater == Composer.Companion.getEmpty()) {
                focusUpdater = new DialogSettingsHandler(menuItemFocusRequester, 0);
                $composer.updateRememberedValue(focusUpdater);
            }
            Modifier surfaceFocusable = SemanticsModifier.semantics(surfaceModifier, false, (Function1)(focusUpdater));

            ClDialogShortcuts shortcuts = $shortcuts;
            // changedInstance compares shortcuts by identity. The results are OR-ed, so any single
            // change rebuilds the key handler and it never acts on stale shortcuts, actions or
            // state.
            boolean attrs = $composer.changedInstance(shortcuts) | $composer.changed($actions);
            MutableState state = $state;
            attrs |= $composer.changed(state);
            Object keyHandler = $composer.rememberedValue();
            if (attrs || keyHandler == Composer.Companion.getEmpty()) {
                keyHandler = new ClDialogsKt$ClAlertDialog$1$1$1$1$2$1(shortcuts, $actions, state);
                $composer.updateRememberedValue(keyHandler);
            }
            Modifier surfaceFocusableWithKeys =
                    KeyEventModifiers.onKeyEvent(surfaceFocusable, (Function1)(keyHandler));

            // The surface gets the combined size, semantics and key modifiers plus 24 of padding
            // on each side. The content lambda is remembered under a fixed key, so it keeps its
            // identity across recompositions while receiving tabletLayout and all captured slots.
            ClSurfaceContainerKt.ClSurfaceContainer(dialogColor, dialogBrush, surfaceFocusableWithKeys, 0L, 0.0F,
                    new PaddingValues(24f, 24f, 24f, 24f),
                    CoreUtils.rememberComposableLambda(-786289109,
                            new AlertDialogContent(tabletLayout, $body, $title, $dismissible, $menu, $footerActions, $scrollable, $footer, $bodyContent, $contentWrapper),
                            $composer
                    ),
                    $composer, 1769472, 24);
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
